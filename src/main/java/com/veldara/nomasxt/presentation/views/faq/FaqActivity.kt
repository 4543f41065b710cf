/*
 * Shows a titled, divided list of FAQ entries read from the local Realm store. launch passes the
 * toolbar title through the intent, and onCreate reads it back. onCreate then sets up the
 * RecyclerView with a vertical layout, a divider and a FaqListAdapter. Finally it asks the
 * presenter, which has this activity as its view, for data. loadListView, the view contract
 * callback, swaps the adapter's list and redraws it.
 */
package com.veldara.nomasxt.presentation.views.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.data.executor.JobExecutor
import com.example.data.executor.UiExecutor
import com.example.data.local.RealmProviderCache
import com.veldara.nomasxt.R
import com.veldara.nomasxt.data.local.RealmLocalDataSource
import com.veldara.nomasxt.data.repository.PropertiesDataRepository
import com.veldara.nomasxt.domain.models.response.FaqCatalogResponse
import com.veldara.nomasxt.domain.usecases.properties.GetLocalFaqCatalogUseCase
import com.veldara.nomasxt.presentation.contracts.ListViewContract
import com.veldara.nomasxt.presentation.general.BaseActivity
import com.veldara.nomasxt.presentation.presenters.FaqPresenter

class FaqActivity: BaseActivity(), ListViewContract.View {

    companion object{
        const val TITLE_VIEW = "TITLE_VIEW"

        /**
         * Starts the screen from any Context; the title travels under TITLE_VIEW and becomes the
         * toolbar title in onCreate.
         */
        fun launch(context: Context, title: String) {
            Intent(context, FaqActivity::class.java)
                .also{
                    it.putExtra(TITLE_VIEW, title)
                    context.startActivity(it)
                }
        }
    }

    // Presenter backed only by the local (Realm) data source; no remote source is used here.
    private val faqPresenter : FaqPresenter by lazy {
        // These delegated locals are all built inside the presenter's lazy block, which first runs
        // at the getData call in onCreate, so each is created once per activity.
        val realmLocalDataSource : RealmLocalDataSource by lazy {
            RealmLocalDataSource(RealmProviderCache())
        }
        val propertiesDataRepository : PropertiesDataRepository by lazy {
            PropertiesDataRepository(null,realmLocalDataSource)
        }
        val getLocalFaqCatalogUseCase : GetLocalFaqCatalogUseCase = GetLocalFaqCatalogUseCase(
            propertiesDataRepository,
            JobExecutor(),
            UiExecutor()
        )
        FaqPresenter(this, getLocalFaqCatalogUseCase)
    }

    private var faqListRv : RecyclerView? = null
    private lateinit var listAdapter: FaqListAdapter;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq)
        // Falls back to an empty title when the intent has no extras or no TITLE_VIEW key, for
        // example when it was started without launch.
        val title = if (intent.extras != null &&
            intent.extras!!.containsKey(TITLE_VIEW)) intent.extras!!.getString(
            TITLE_VIEW)!! else  ""

        super.configToolBar(title)

        faqListRv = findViewById(R.id.faq_list_rv)
        faqListRv?.layoutManager = LinearLayoutManager(faqListRv?.context)

        listAdapter = FaqListAdapter()

        // The fresh LinearLayoutManager is used only for its default vertical orientation, so
        // dividers are drawn between rows, matching the layout manager set above.
        val dividerItemDecoration =  DividerItemDecoration(
            faqListRv?.context,
            LinearLayoutManager(faqListRv?.context).orientation
        )
        dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.divider_menu, null))
        faqListRv?.addItemDecoration(dividerItemDecoration)
        faqListRv?.adapter = listAdapter

        // Must stay after listAdapter is assigned, because loadListView writes to the lateinit
        // adapter and reaching it earlier would throw UninitializedPropertyAccessException.
        faqPresenter.getData()
    }


    override fun loadListView(list: List<Any>) {
        // Replaces the whole list rather than merging into it, and notifyDataSetChanged rebinds
        // every visible row.
        listAdapter.list = list as ArrayList<FaqCatalogResponse>
        listAdapter.notifyDataSetChanged()
    }

}
