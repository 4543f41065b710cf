/*
 * Builds the main screen from the bottom navigation menu: the menu's item count sets how many
 * pages the pager has, and two listeners keep pager and menu in step both ways. Swiping to a page
 * checks the matching menu item and copies its title into the toolbar, and tapping an item moves
 * the pager to the same index. After this wiring it registers the application's shared phone-state
 * listener for call-state changes, but only if the phone-state permission is already granted.
 */
package com.veldara.nomasxt.presentation.views.inicio

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.veldara.nomasxt.databinding.ActivityMainBinding
import com.veldara.nomasxt.presentation.AppDelegate
import com.veldara.nomasxt.presentation.general.BaseActivity
import com.veldara.nomasxt.presentation.resolver.PermissionsResolver
import com.veldara.nomasxt.presentation.views.about_us.AboutFragment
import com.veldara.nomasxt.presentation.views.contactsreport.ContactReportFragment
import com.veldara.nomasxt.presentation.views.menu.MenuFragment
import com.veldara.nomasxt.presentation.views.reports.ReportsFragment

/**
 * Main screen: the four tabs (reports, contacts, menu, about) in a pager under a bottom
 * navigation whose items follow the pages in the same order; the toolbar shows the item's title.
 */
class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val menu = binding.navView.menu
        // The title of item 0 is set here because the page listener below reacts only to later
        // page changes.
        configToolBar(menu.getItem(0).title.toString())

        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager,
                BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = menu.size()

            // Every position from 3 up gives the about tab, so the order of these branches must
            // match the order of the menu items.
            override fun getItem(position: Int): Fragment = when (position) {
                0 -> ReportsFragment.newInstance()
                1 -> ContactReportFragment.newInstance()
                2 -> MenuFragment.newInstance()
                else -> AboutFragment.newInstance()
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                menu.getItem(position).isChecked = true
                binding.tvToolbarTitle.text = menu.getItem(position).title
            }
        })
        binding.navView.setOnItemSelectedListener { item ->
            for (position in 0 until menu.size()) {
                if (menu.getItem(position) == item) binding.viewPager.currentItem = position
            }
            // Returning true lets the navigation show the tapped item as selected.
            true
        }

        // Calls are watched once the phone permissions that the start asked for are granted.
        if (PermissionsResolver(this).checkSelfPermission(Manifest.permission.READ_PHONE_STATE)) {
            (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                .listen((application as AppDelegate).phoneState, PhoneStateListener.LISTEN_CALL_STATE)
        }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }
}
