/*
 * Checks the push-notice path from a received data message to the screen that shows it.
 * FirebaseMessagingServiceManager turns the Bundle's keys into a notification whose large icon
 * comes from the image URL on the backend server. The notification's content intent starts at
 * SplashActivity, and launchApp goes through the start to NotificationViewerActivity. The viewer
 * shows the title and body, picks the image or player fragment from mediaType, and opens
 * readMoreUrl from its link. The second test opens the viewer directly with only audio and an
 * image, to check which views it hides and that recreating the screen keeps a single player.
 */
package com.veldara.nomasxt.presentation

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.veldara.nomasxt.BackendRule
import com.veldara.nomasxt.R
import com.veldara.nomasxt.notifications.managers.FirebaseMessagingServiceManager
import com.veldara.nomasxt.presentation.views.notification_viewer_player.NotificationImageFragment
import com.veldara.nomasxt.presentation.views.notification_viewer_player.NotificationPlayerFragment
import com.veldara.nomasxt.presentation.views.notification_viewer_player.NotificationViewerActivity
import com.veldara.nomasxt.presentation.views.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNoticeTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun aMessageIsNotifiedAndItsNotificationOpensTheViewerThroughTheStart() {
        startProviders()
        // The message's data payload: text fields, a read-more URL, the notice type, the media
        // kind and an image served by BackendRule's server.
        val data = Bundle().apply {
            putString("title", "Alerta")
            putString("body", "Nueva modalidad de extorsión")
            putString("readMoreUrl", "https://aviso.example/")
            putString("notificationType", "1")
            putString("mediaType", "image")
            putString("image", backend.server.url + "files/alert.png")
        }
        // As the messaging library hands the app a message that it received for it.
        Robolectric.buildService(FirebaseMessagingServiceManager::class.java).create().get().onMessageReceived(RemoteMessage(data))

        // Exactly one notification is posted; single throws on none or more than one.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The icon is already set once onMessageReceived has returned, with no wait in between.
        assertNotNull(notification.getLargeIcon())
        val intent = shadowOf(notification.contentIntent).savedIntent
        // Tapping the notification opens the start screen, not the viewer itself.
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)

        // Launched with that intent, the app's start passes on to the viewer.
        val viewer = launchApp(intent) as NotificationViewerActivity
        assertEquals("Alerta", viewer.findViewById<TextView>(R.id.tv_notification_title).text.toString())
        assertEquals("Nueva modalidad de extorsión", viewer.findViewById<TextView>(R.id.tv_notification_body).text.toString())
        val fragment = viewer.supportFragmentManager.findFragmentById(R.id.fl_notif_viewer)
        // mediaType "image" selects the image fragment.
        assertTrue(fragment is NotificationImageFragment)
        // The image loads after the fragment is shown, so the test waits for a drawable.
        waitUntil { fragment!!.requireView().findViewById<ImageView>(R.id.iv_notification_image).drawable != null }
        viewer.findViewById<TextView>(R.id.tv_read_more_link).performClick()
        // The read-more link starts an activity on readMoreUrl.
        assertEquals("https://aviso.example/", shadowOf(viewer).nextStartedActivity.dataString)
    }

    @Test
    fun theViewerHidesWhatIsAbsentAndPlaysAudio() {
        // The intent has no title, body or readMoreUrl, so their views must be hidden.
        val intent = Intent(app, NotificationViewerActivity::class.java)
            .putExtra("mediaType", "audio").putExtra("image", backend.server.url + "files/alert.png")
        val screen = Robolectric.buildActivity(NotificationViewerActivity::class.java, intent).setup()
        val viewer = screen.get()

        listOf(R.id.tv_notification_title, R.id.tv_notification_body, R.id.tv_read_more_link)
            .forEach { assertEquals(View.GONE, viewer.findViewById<View>(it).visibility) }
        // mediaType "audio" selects the player fragment, even though an image is present.
        assertTrue(viewer.supportFragmentManager.findFragmentById(R.id.fl_notif_viewer) is NotificationPlayerFragment)
        // Turning the phone keeps one player.
        assertEquals(1, screen.recreate().get().supportFragmentManager.fragments.count { it is NotificationPlayerFragment })
    }
}
