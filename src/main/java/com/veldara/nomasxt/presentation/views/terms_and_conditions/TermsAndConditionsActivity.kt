/*
 * Displays a fixed terms layout whose toolbar title comes from the TITLE_VIEW extra that launch
 * sets. Tapping the link text opens R.string.url_about_us with ACTION_VIEW.
 */
package com.veldara.nomasxt.presentation.views.terms_and_conditions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.veldara.nomasxt.R
import com.veldara.nomasxt.databinding.ActivityTermsAndConditionsBinding
import com.veldara.nomasxt.presentation.general.BaseActivity

/**
 * Shows the terms and conditions under the given title; the link opens the about page.
 */
class TermsAndConditionsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTermsAndConditionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A launch without the extra gives an empty title.
        configToolBar(intent.getStringExtra(TITLE_VIEW) ?: "")
        binding.tvLinkAbout.setOnClickListener {
            // The URL string is parsed as it stands, and the view intent leaves the choice of app
            // to the system.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_about_us))))
        }
    }

    companion object {
        const val TITLE_VIEW = "TITLE_VIEW"

        fun launch(context: Context, title: String) {
            context.startActivity(Intent(context, TermsAndConditionsActivity::class.java).putExtra(TITLE_VIEW, title))
        }
    }
}
