package com.veldara.nomasxt.presentation

import android.Manifest
import android.app.KeyguardManager
import android.app.NotificationManager
import android.os.SystemClock
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.widget.TextView
import com.veldara.nomasxt.BackendRule
import com.veldara.nomasxt.R
import com.veldara.nomasxt.domain.models.request.ReportNumberInfoRequest
import com.veldara.nomasxt.presentation.views.inicio.MainActivity
import com.veldara.nomasxt.presentation.views.number_alert.NumberAlertActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTelecomManager

/** The phone's TelecomManager, which Robolectric leaves without calls to end: it notes the end. */
@Implements(TelecomManager::class)
class EndingTelecomManager : ShadowTelecomManager() {
    @Implementation
    override fun endCall(): Boolean {
        callsEnded++
        return true
    }

    companion object {
        var callsEnded = 0
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [EndingTelecomManager::class])
class CallsTest {
    @get:Rule
    val backend = BackendRule()

    private val telephony get() = shadowOf(app.getSystemService(TelephonyManager::class.java))
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * The phone's call state, as Android hands it to an app that may read the call log: with the
     * caller's number in every state (Robolectric's setCallState drops it once the call ends).
     */
    private fun phone(state: Int, number: String) =
        telephony.listener.onCallStateChanged(state, number)

    @Before
    fun watchCalls() {
        EndingTelecomManager.callsEnded = 0
        (app as AppDelegate).alertImageUrl = backend.server.url + "files/alert.png"
        startProviders()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        localData.saveBlackListNumber(listOf("5550000101")).blockingAwait()
        localData.localReportNumber(ReportNumberInfoRequest("7", "+52 (55) 1234 5678", "EXTORSION", "01/12/2026", "000001")).blockingAwait()
    }

    @Test
    fun aReportedCallerRaisesTheAlertThatHangingUpClears() {
        val ringing = SystemClock.uptimeMillis()
        phone(TelephonyManager.CALL_STATE_RINGING, "5512345678")
        // Once the alert's delay has passed, it waits for its image while the collector runs on
        // every tenth step: the image takes over twenty steps of the looper's clock to load.
        var step = 0
        waitUntil {
            if (SystemClock.uptimeMillis() - ringing > 1500 && step++ % 10 == 0) System.gc()
            notifications.getNotification("blockedNum", 0) != null
        }
        val alert = shadowOf(notifications.getNotification("blockedNum", 0).fullScreenIntent).savedIntent
        assertEquals(NumberAlertActivity::class.java.name, alert.component!!.className)
        assertEquals("+52 (55) 1234 5678", alert.getStringExtra(NumberAlertActivity.PHONE_NUMBER))
        // The alert comes over a locked screen; Robolectric's unlocked keyguard fails the dismiss
        // request that the screen makes without a callback.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val screen = open(alert)
        assertEquals("+52 (55) 1234 5678", screen.findViewById<TextView>(R.id.tv_alert_number).text.toString())

        phone(TelephonyManager.CALL_STATE_IDLE, "5512345678")
        assertNull(notifications.getNotification("blockedNum", 0))
        assertTrue(screen.isFinishing)
        assertEquals(0, EndingTelecomManager.callsEnded)

        // With its image out of reach, the next alert comes without it.
        (app as AppDelegate).alertImageUrl = backend.server.url + "files/missing.png"
        phone(TelephonyManager.CALL_STATE_RINGING, "5512345678")
        waitUntil { notifications.getNotification("blockedNum", 0) != null }
    }

    @Test
    fun aBlacklistedCallerIsHungUpAndAnUnlistedOneIsLeftAlone() {
        phone(TelephonyManager.CALL_STATE_RINGING, "5550000101")
        waitUntil { EndingTelecomManager.callsEnded == 1 }
        phone(TelephonyManager.CALL_STATE_IDLE, "5550000101")

        phone(TelephonyManager.CALL_STATE_RINGING, "5599990000")
        // Longer than an alert takes to show.
        val end = System.currentTimeMillis() + 4000
        waitUntil { System.currentTimeMillis() > end }
        assertEquals(1, EndingTelecomManager.callsEnded)
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
