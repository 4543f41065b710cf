/*
 * Checks that MainActivity keeps its bottom navigation, its ViewPager and its toolbar title in
 * step in both directions: tapping an item shows its page and title, and moving the pager selects
 * the matching item. It also checks that the about tab shows the version text built from the
 * stored database version, and that its link opens the about URL.
 */
package com.veldara.nomasxt.presentation

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veldara.nomasxt.BackendRule
import com.veldara.nomasxt.R
import com.veldara.nomasxt.presentation.resolver.PreferenceLocalDataSource
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun eachTabShowsItsPageAndTitleAndSwipingSelectsItsItem() {
        val main = openTab(R.id.navigation_reports)
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        val title = main.findViewById<TextView>(R.id.tv_toolbar_title)
        assertEquals(text(R.string.title_tab_reports), title.text.toString())

        // The pairs are in page order, so each pair's index is the page its item must show.
        val tabs = listOf(R.id.navigation_reports to R.string.title_tab_reports, R.id.navigation_contacts to R.string.title_tab_contacts,
            R.id.navigation_menu to R.string.title_tab_menu, R.id.navigation_about to R.string.title_tab_about)
        // Starting on reports (page 0) and going 3, 2, 1, 0 makes every click change the page,
        // including the last one back to page 0.
        for ((page, tab) in tabs.withIndex().reversed()) {
            main.findViewById<View>(tab.first).performClick()
            assertEquals(page, pager.currentItem)
            assertEquals(text(tab.second), title.text.toString())
        }
        // Moving the pager as a swipe would, to page 2, must select the menu item and its title.
        pager.currentItem = 2
        assertEquals(R.id.navigation_menu, nav.selectedItemId)
        assertEquals(text(R.string.title_tab_menu), title.text.toString())
    }

    @Test
    fun aboutTabShowsVersionNameCodeAndDbVersionAndOpensTheAboutLink() {
        // DB version 7 is stored before the tab opens, so "1.0-1-7" reads as version name 1.0,
        // version code 1 and the stored 7.
        PreferenceLocalDataSource(app).saveDBVersion(7).blockingAwait()
        val main = openTab(R.id.navigation_about)
        assertEquals("Versión: 1.0-1-7", main.findViewById<TextView>(R.id.tv_version).text.toString())

        main.findViewById<TextView>(R.id.tv_link_about).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The link opens a view intent on url_about_us.
        assertEquals(Uri.parse(text(R.string.url_about_us)), started.data)
    }
}
