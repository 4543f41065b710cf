package com.veldara.nomasxt

import android.app.KeyguardManager
import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.veldara.nomasxt.presentation.rxEvents.RxEvents
import com.veldara.nomasxt.presentation.rxEvents.RxReports
import com.veldara.nomasxt.presentation.views.number_alert.NumberAlertActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NumberAlertActivityTest {

    @Test
    fun showsTheNumberAndClosesWhenTheCallEnds() {
        // The alert comes over a locked screen; Robolectric's unlocked keyguard fails the dismiss
        // request that the screen makes without a callback.
        val keyguard = RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java)
        shadowOf(keyguard).setKeyguardLocked(true)
        val intent = Intent(RuntimeEnvironment.getApplication(), NumberAlertActivity::class.java)
            .putExtra(NumberAlertActivity.PHONE_NUMBER, "5512345678")
        val controller = Robolectric.buildActivity(NumberAlertActivity::class.java, intent).setup()
        val activity = controller.get()

        assertEquals("5512345678", activity.findViewById<TextView>(R.id.tv_alert_number).text.toString())

        RxReports.publish(RxEvents.EndIncomingCall("5512345678"))
        assertTrue(activity.isFinishing)
    }
}
