/*
 * Shows the device contacts as a searchable list. Once the view exists it sets up the adapter and
 * search box, then asks for permission to read contacts on Android 6 and later before the
 * presenter fetches data. The presenter reports back through loadListView, the progress calls and
 * showError. loadListView keeps a snapshot of the loaded contacts in originalContactsList, and
 * each change to the search text rebuilds the adapter's list from that snapshot and redraws it.
 */
package com.veldara.nomasxt.presentation.views.contactsreport

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.example.data.executor.JobExecutor
import com.example.data.executor.UiExecutor
import com.veldara.nomasxt.R
import com.veldara.nomasxt.data.repository.ContactsDataRepository
import com.veldara.nomasxt.domain.usecases.contacts.GetContactsUseCase
import com.veldara.nomasxt.presentation.contracts.ListViewContract
import com.veldara.nomasxt.presentation.general.GenericMethodsView
import com.veldara.nomasxt.presentation.managers.DeviceDataSourceManager
import com.veldara.nomasxt.presentation.models.ContactResponseUI
import com.veldara.nomasxt.presentation.presenters.ContactsPresenter
import com.veldara.nomasxt.presentation.views.contactdetailreport.ContactDetailReportActivity

class ContactReportFragment : Fragment(), ListViewContract.View, GenericMethodsView,
        SearchView.OnQueryTextListener {

    private lateinit var listAdapter: ContactListAdapter
    private var progressBar: LottieAnimationView? = null
    private lateinit var sv_contacts: SearchView
    /**
     * This is a separate copy of the last loaded list. search clears the adapter's list, so
     * filtering must start from this copy rather than from the adapter's own list.
     */
    private val originalContactsList = ArrayList<ContactResponseUI>()
    /**
     * Built on first use, which needs the fragment attached because it reads context for the
     * content resolver. The fragment serves as both the list view and the generic view.
     */
    private val contactsPresenter by lazy {
        ContactsPresenter(this,
                          this,
                          GetContactsUseCase(
                                  ContactsDataRepository(
                                          DeviceDataSourceManager(
                                                  context!!.contentResolver)),
                                  JobExecutor(),
                                  UiExecutor()))
    }

    private var contactsListRv: RecyclerView? = null
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_contact_list, container, false)
        // Keeps the search box open with its hint and drops focus. It is stored for onViewCreated,
        // which runs after this method.
        view.findViewById<SearchView>(R.id.sv_contacts).apply {
            onActionViewExpanded()
            isIconified = false
            queryHint = "Buscar"
            clearFocus()
            sv_contacts = this
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.contacts_list_rv).apply {
            layoutManager = LinearLayoutManager(activity)
            // A tap on a contact row opens that contact's detail screen.
            listAdapter = ContactListAdapter(onItemClick = {
                ContactDetailReportActivity.launch(activity, it)
            })
            adapter = listAdapter
            addItemDecoration(DividerItemDecoration(context, LinearLayoutManager(activity).orientation))
            contactsListRv = this
        }
        progressBar = view.findViewById(R.id.lottie_loading)
        sv_contacts.setOnQueryTextListener(this)
        // Runs last because loading can end in loadListView, which needs listAdapter to be set
        // above.
        initView()
    }

    private fun initView() {
        // Permisos en tiempo de ejecución
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionChecker.checkSelfPermission(
                            context!!,
                            Manifest.permission.READ_CONTACTS
                    ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Si la aplicación no tiene permiso, le solicitamos que tiene que darle permisos
                requestPermissions(
                        arrayOf(Manifest.permission.READ_CONTACTS),
                        PERMISSIONS_REQUEST_READ_CONTACTS
                )
                // Fetching waits for onRequestPermissionsResult.
                return
            }
        }
        contactsPresenter.getData()
    }

    override fun loadListView(list: List<Any>) {
        // Every entry, header or not, with a null or empty msisdn is dropped before display. The
        // result is then copied into the snapshot used by search.
        listAdapter.list = (list as ArrayList<ContactResponseUI>)
                .filter { it.msisdn.isNullOrEmpty().not() } as ArrayList<ContactResponseUI>
        listAdapter.notifyDataSetChanged()
        originalContactsList.clear()
        originalContactsList.addAll(listAdapter.list)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSIONS_REQUEST_READ_CONTACTS -> {
                // A denied or cancelled request gives an empty or denied result, so nothing is
                // loaded and the list stays empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Si me dieron permisos porque le di a afirmar entonces llamamos al metodo que
                    // obtiene los datos de los contactos
                    contactsPresenter.getData()
                }
                return
            }
        }
    }

    /**
     * Refills the adapter's list in place without notifying, so callers redraw afterwards. A blank
     * query restores every snapshot entry. Otherwise the query is upper-cased and matched as a
     * substring of searchCriteria, so "ana" keeps only entries whose searchCriteria contains
     * "ANA".
     */
    private fun search(s: String?) {
        listAdapter.list.clear()
        if (s.isNullOrBlank()) {
            listAdapter.list.addAll(originalContactsList)
        } else {
            listAdapter.list.addAll(originalContactsList.filter { it.searchCriteria.contains(s.toUpperCase()) })
        }
    }

    override fun showProgressBar() {
        progressBar?.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        progressBar?.visibility = View.GONE
    }

    override fun showError(errorTitle: String, errorMessage: String) {
        // The single button only closes the dialog.
        AlertDialog.Builder(requireContext()).apply {
            setTitle(errorTitle)
            setMessage(errorMessage)
            setPositiveButton(R.string.positive_answer) { _, _ -> }
        }.show()
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        search(query)
        listAdapter.notifyDataSetChanged()
        // Returning true tells SearchView that the query was handled here.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Each keystroke filters the list again, so it tracks the text as it is typed.
        search(newText)
        listAdapter.notifyDataSetChanged()
        return true
    }

    companion object {
        /**
         * Para obtener los permisos
         */
        const val PERMISSIONS_REQUEST_READ_CONTACTS = 100

        /**
         * Creates the fragment with no arguments.
         */
        @JvmStatic
        fun newInstance() = ContactReportFragment()
    }
}
