/*
 * Shows the app's menu as a list and opens the matching screen when an option is tapped. On view
 * creation the fragment sets up the RecyclerView and its click handler, then asks the presenter
 * for data. The presenter answers through the view contract callbacks: it fills the list, shows or
 * hides the loading animation, or reports an error in a dialog. The presenter is built lazily, so
 * the first call in onViewCreated creates it once the fragment has a context.
 */
package com.veldara.nomasxt.presentation.views.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.veldara.nomasxt.R
import com.veldara.nomasxt.domain.resolver.StringsResolver
import com.veldara.nomasxt.presentation.contracts.ListViewContract
import com.veldara.nomasxt.presentation.general.Constants
import com.veldara.nomasxt.presentation.general.GenericMethodsView
import com.veldara.nomasxt.presentation.models.MenuOptionsUI
import com.veldara.nomasxt.presentation.presenters.MenuPresenter
import com.veldara.nomasxt.presentation.resolver.CommonStringsResolver
import com.veldara.nomasxt.presentation.views.contact_us.ContactUsActivity
import com.veldara.nomasxt.presentation.views.faq.FaqActivity
import com.veldara.nomasxt.presentation.views.help.HelpActivity
import com.veldara.nomasxt.presentation.views.my_profile.MyProfileActivity
import com.veldara.nomasxt.presentation.views.terms_and_conditions.TermsAndConditionsActivity

class MenuFragment : Fragment(), ListViewContract.View, GenericMethodsView {

    /**
     * Stays null until onCreateView runs, so the progress callbacks use safe calls and do nothing
     * before the view exists.
     */
    private var progressBar: LottieAnimationView? = null
    private var menuList: ArrayList<MenuOptionsUI> = arrayListOf()
    /**
     * Created with the fragment, not the view, so the same adapter is reattached each time the
     * view is recreated.
     */
    private val menuListAdapter = MenuListAdapter()
    private val presenter by lazy {
        val stringsResolver: StringsResolver = CommonStringsResolver(requireContext())
        MenuPresenter(this, stringsResolver)
    }

    companion object {
        @JvmStatic
        fun newInstance() = MenuFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_menu, container, false)
        progressBar = view.findViewById(R.id.lottie_loading)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and the fragment share one list instance until loadListView swaps it.
        menuListAdapter.list = menuList
        view.findViewById<RecyclerView>(R.id.rv_menu_list).run {
            layoutManager = LinearLayoutManager(activity)
            adapter = menuListAdapter
            // A fresh LinearLayoutManager is vertical by default, so the dividers go between rows.
            with(
                DividerItemDecoration(
                    context, LinearLayoutManager(activity).orientation
                )
            ) {
                this.setDrawable(
                    resources.getDrawable(
                        R.drawable.divider_menu, null
                    )
                )
                addItemDecoration(this)
            }
        }

        // The tapped option's name is passed on as the title of the screen it opens; any id not
        // listed opens terms and conditions.
        menuListAdapter.onItemClick = {
            when (it.id) {
                Constants.MENU_OPTION_MY_PROFILE -> callMyProfileView(it.name)
                Constants.MENU_OPTION_CONTACT_US -> callContactUsView(it.name)
                Constants.MENU_OPTION_FAQ -> callFAQView(it.name)
                Constants.MENU_OPTION_TERMS_AND_CONDITIONS -> callTCView(it.name)
                Constants.MENU_OPTION_REPORT_INCIDENTS -> callIncidentesView(it.name)
                Constants.MENU_OPTION_SUGGESTIONS -> callSuggestionsView(it.name)
                else -> callTCView(it.name)
            }
        }

        presenter.getData()
    }

    override fun loadListView(list: List<Any>) {
        // Empties the old list, which the adapter still holds, before both references move to the
        // new one.
        menuList.clear()
        // The unchecked cast needs the presenter to pass an ArrayList; another List type throws
        // ClassCastException here.
        menuList = list as ArrayList<MenuOptionsUI>
        menuListAdapter.list = menuList
        menuListAdapter.notifyDataSetChanged()
    }

    override fun showProgressBar() {
        progressBar?.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        progressBar?.visibility = View.GONE
    }

    override fun showError(errorTitle: String, errorMessage: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(errorTitle)
        builder.setMessage(errorMessage)
        // The button has an empty handler, so tapping it only dismisses the dialog.
        builder.setPositiveButton(android.R.string.yes) { _, _ -> }
        builder.show()
    }

    private fun callMyProfileView(title: String) {
        MyProfileActivity.launch(requireContext(), title)
    }
    private fun callContactUsView(title: String) {
        ContactUsActivity.launch(requireContext(), title)
    }
    private fun callFAQView(title: String) {
        FaqActivity.launch(requireContext(), title)
    }
    private fun callTCView(title: String) {
        TermsAndConditionsActivity.launch(requireContext(), title)
    }
    private fun callIncidentesView(title: String) {
        HelpActivity.launchIncidence(requireContext(), title)
    }
    private fun callSuggestionsView(title: String) {
        HelpActivity.launchSuggestions(requireContext(), title)
    }
}
