package com.veldara.nomasxt.presentation

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.veldara.nomasxt.BackendRule
import com.veldara.nomasxt.R
import com.veldara.nomasxt.presentation.views.notification_viewer_player.NotificationImageFragment
import com.veldara.nomasxt.presentation.views.notification_viewer_player.NotificationPlayerFragment
import com.veldara.nomasxt.presentation.views.notification_viewer_player.NotificationViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationViewerActivityTest {
    @get:Rule
    val backend = BackendRule()

    private fun open(vararg extras: Pair<String, String>): NotificationViewerActivity {
        startProviders()
        val intent = Intent(app, NotificationViewerActivity::class.java)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        return Robolectric.buildActivity(NotificationViewerActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTitleBodyLinkAndImage() {
        val activity = open("title" to "Alerta", "body" to "Nueva modalidad de extorsión", "readMoreUrl" to "https://aviso.example/",
            "mediaType" to "image", "image" to backend.server.url + "files/alert.png")

        assertEquals("Alerta", activity.findViewById<TextView>(R.id.tv_notification_title).text.toString())
        assertEquals("Nueva modalidad de extorsión", activity.findViewById<TextView>(R.id.tv_notification_body).text.toString())
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fl_notif_viewer)
        assertTrue(fragment is NotificationImageFragment)
        waitUntil { fragment!!.requireView().findViewById<ImageView>(R.id.iv_notification_image).drawable != null }

        activity.findViewById<TextView>(R.id.tv_read_more_link).performClick()
        assertEquals("https://aviso.example/", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun hidesWhatIsAbsentAndPlaysAudio() {
        val activity = open("mediaType" to "audio", "image" to backend.server.url + "files/alert.png")

        listOf(R.id.tv_notification_title, R.id.tv_notification_body, R.id.tv_read_more_link)
            .forEach { assertEquals(View.GONE, activity.findViewById<View>(it).visibility) }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fl_notif_viewer) is NotificationPlayerFragment)
    }
}
