/*
 * Shows a fixed layout under a toolbar whose text comes from the launching intent; launch is the
 * entry point shown here, and it puts the title under the TITLE_VIEW extra.
 */
package com.veldara.nomasxt.presentation.views.contact_us

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.veldara.nomasxt.databinding.ActivityContactUsBinding
import com.veldara.nomasxt.presentation.general.BaseActivity

/**
 * Shows how to reach the service, under the menu option's title.
 */
class ContactUsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityContactUsBinding.inflate(layoutInflater).root)
        // A launch without the extra gives a null string, which becomes an empty title.
        configToolBar(intent.getStringExtra(TITLE_VIEW) ?: "")
    }

    companion object {
        const val TITLE_VIEW = "TITLE_VIEW"

        fun launch(context: Context, title: String) {
            context.startActivity(Intent(context, ContactUsActivity::class.java).putExtra(TITLE_VIEW, title))
        }
    }
}
