/*
 * Shows a full-screen alert for a phone number over the lock screen and lets the user answer or
 * end a call through Utils. The number arrives as the PHONE_NUMBER extra set by launch, is written
 * to a text view and handed to the presenter's init; a repeat launch while the alert is on top
 * reaches onNewIntent instead of creating a second screen. Screen-on and lock-screen settings are
 * applied in onCreate and reverted in onDestroy, after the presenter is stopped.
 */
package com.veldara.nomasxt.presentation.views.number_alert

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.veldara.nomasxt.R
import com.veldara.nomasxt.presentation.contracts.NumberAlertContract
import com.veldara.nomasxt.presentation.general.Utils
import com.veldara.nomasxt.presentation.presenters.NumberAlertPresenter

class NumberAlertActivity : AppCompatActivity(), View.OnClickListener,
    NumberAlertContract.View {

    /**
     * Built on first use, which is the presenter.init call at the end of onCreate.
     */
    private val presenter: NumberAlertPresenter by lazy {
        NumberAlertPresenter(this)
    }

    /**
     * Stays empty when the intent has no PHONE_NUMBER extra, so the text view is blank and the
     * presenter receives an empty string.
     */
    private var incomingNumber:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The number is read before the layout is set so it is ready for the text view and the
        // presenter below.
        intent.extras?.let {
            it.getString(PHONE_NUMBER)?.let { number ->
                incomingNumber = number
            }
        }
        // Android requires window features to be requested before setContentView, so this must
        // stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        turnScreenOnAndKeyguardOff()
        // These flags are added on every API level, on top of whatever turnScreenOnAndKeyguardOff
        // already set.
        this.getWindow().addFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        )
        setContentView(R.layout.activity_number_alert)
        // Both buttons use this activity as listener, so their clicks are told apart by view id in
        // onClick.
        findViewById<TextView>(R.id.tv_answer_call).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_dismiss_call).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_alert_number).text = incomingNumber
        // The presenter can later close the alert through finishView.
        presenter.init(incomingNumber)

    }

    /**
     * Each button runs its call action and then finishes, which leads to onDestroy and the screen
     * settings being reverted; a null view or any other id does nothing.
     */
    override fun onClick(view: View?) {
        view?.let {
            when (it.id) {
                R.id.tv_answer_call ->{
                    Utils().acceptCall(this)
                    finish()
                }
                R.id.tv_dismiss_call -> {
                    Utils().endCall(this)
                    finish()
                }
                else -> {}
            }
        }
    }

    /** A later call's alert, launched while this one shows, brings its own number. */
    override fun onNewIntent(intent: Intent) {
        // setIntent makes getIntent return this newest launch; if it has no extra, the previous
        // number stays and is shown and passed to init again.
        super.onNewIntent(intent)
        setIntent(intent)
        intent.getStringExtra(PHONE_NUMBER)?.let { number -> incomingNumber = number }
        findViewById<TextView>(R.id.tv_alert_number).text = incomingNumber
        presenter.init(incomingNumber)
    }

    /**
     * Lets the presenter close the alert the same way the buttons do.
     */
    override fun finishView() {
        finish()
    }

    /**
     * Runs on every teardown, including after a button press, so the presenter stops before the
     * window settings are undone.
     */
    override fun onDestroy() {
        presenter.onStop()
        turnScreenOffAndKeyguardOn()
        super.onDestroy()
    }

    /**
     * On API 27 and up the activity methods are used; older versions get the equivalent window
     * flags, plus FLAG_DISMISS_KEYGUARD.
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun turnScreenOnAndKeyguardOff() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }

        // requestDismissKeyguard exists from API 26, so on that level both the flags and the
        // request apply; the null callback means the result is not observed.
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            keyguardManager.requestDismissKeyguard(this, null)
        }
    }

    /**
     * Undoes the show-when-locked and turn-screen-on settings with the same API split as
     * turnScreenOnAndKeyguardOff.
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun turnScreenOffAndKeyguardOn() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(false)
            setTurnScreenOn(false)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
    }

    companion object {
        const val PHONE_NUMBER = "PHONE_NUMBER"

        /**
         * NEW_TASK allows starting from a non-activity context, and SINGLE_TOP with CLEAR_TOP
         * makes an existing instance receive onNewIntent with the new number.
         */
        fun launch(context: Context, number:String) {
            val i = Intent(context, NumberAlertActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            i.putExtra(PHONE_NUMBER, number)
            context.startActivity(i)
        }
    }
}
