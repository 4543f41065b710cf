/*
 * Inflates the about screen, wires a link that opens a URL from a string resource, and shows a
 * version string supplied by the presenter. The presenter is built lazily with its use case and
 * repository, so it needs the fragment attached to a context before first use.
 */
package com.veldara.nomasxt.presentation.views.about_us

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.veldara.nomasxt.R
import com.veldara.nomasxt.data.repository.BlackListDataRepository
import com.veldara.nomasxt.domain.usecases.blacklist.GetDBVersionUseCase
import com.veldara.nomasxt.presentation.contracts.AboutContract
import com.veldara.nomasxt.presentation.presenters.AboutPresenter
import com.veldara.nomasxt.presentation.resolver.CommonStringsResolver
import com.veldara.nomasxt.presentation.resolver.PreferenceLocalDataSource

class AboutFragment : Fragment(), AboutContract.View {
    /**
     * Lazy, so requireContext() runs only once a context exists; the repository gets null for its
     * first two arguments and just a preference data source.
     */
    private val presenter by lazy {
        AboutPresenter(CommonStringsResolver(requireContext()),
            GetDBVersionUseCase(
                BlackListDataRepository(
                    null,
                    null,
                    PreferenceLocalDataSource(
                        this.requireContext()
                    )
                )
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        val view = inflater.inflate(R.layout.fragment_about, container, false)

        view.findViewById<TextView>(R.id.tv_link_about).setOnClickListener {
            // Opens the URL stored in R.string.url_about_us through an ACTION_VIEW intent.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_about_us))))
        }
        // First read of presenter, so the lazy construction runs here while the fragment is
        // attached and requireContext() succeeds.
        view.findViewById<TextView>(R.id.tv_version).text = "Versión: ${presenter.getVersion()}"
        return view
    }

    companion object {
        /**
         * Also exposes newInstance as a static Java method; no arguments Bundle is set.
         */
        @JvmStatic
        fun newInstance(): AboutFragment = AboutFragment()
    }
}
