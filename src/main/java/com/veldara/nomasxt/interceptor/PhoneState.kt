/*
 * Listens for phone call state changes and, for each incoming number, runs a two-step lookup
 * through LocalReportManager: ringing starts a blacklist check, and existLocalReportNumberResponse
 * receives results tagged by TypeList. A BLACK hit ends the call through Utils, a BLACK miss moves
 * on to the local report check, and a LOCAL hit that the manager allows schedules an alert after a
 * short delay. The alert number and the Handler are state shared between the response callback and
 * the delayed runnables, and the idle state clears the pending alert and the alert status.
 */
package com.veldara.nomasxt.interceptor

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log

import androidx.core.content.ContextCompat

import com.example.data.executor.JobExecutor
import com.example.data.executor.UiExecutor
import com.example.data.local.RealmProviderCache
import com.veldara.nomasxt.data.local.RealmLocalDataSource
import com.veldara.nomasxt.data.repository.BlackListDataRepository
import com.veldara.nomasxt.data.repository.ReportNumbersDataRepository
import com.veldara.nomasxt.data.repository.UserProfileDataRepository
import com.veldara.nomasxt.domain.usecases.ExistLocalReportNumberUseCase
import com.veldara.nomasxt.domain.usecases.blacklist.ExistBlackListNumberUseCase
import com.veldara.nomasxt.domain.usecases.user.GetUserIdUseCase
import com.veldara.nomasxt.presentation.contracts.LocalReportContract
import com.veldara.nomasxt.presentation.general.removeNotification
import com.veldara.nomasxt.presentation.general.showNotificationWithFullScreenIntent
import com.veldara.nomasxt.presentation.general.Utils
import com.veldara.nomasxt.presentation.managers.LocalReportManager
import com.veldara.nomasxt.presentation.resolver.PreferenceLocalDataSource
import com.veldara.nomasxt.presentation.rxEvents.RxEvents
import com.veldara.nomasxt.presentation.rxEvents.RxReports
import com.veldara.nomasxt.presentation.views.number_alert.NumberAlertActivity

@SuppressLint("MissingPermission")
class PhoneState(context: Context) : PhoneStateListener(), LocalReportContract.View {

    var context : Context = context
    /**
     * Built on first use, so no Realm or preference objects are created until a ringing or idle
     * state with a number arrives; this object is passed in as the view that receives the lookup
     * responses.
     */
    private val manager : LocalReportManager by lazy {
        val localDataSource = RealmLocalDataSource(RealmProviderCache())
        val reportNumbersRepository = ReportNumbersDataRepository(null, localDataSource)
        val preferenceDataSource = PreferenceLocalDataSource(this.context)
        val blackListRepository = BlackListDataRepository(null, localDataSource, preferenceDataSource)
        val userProfileRepository = UserProfileDataRepository(preferenceDataSource , null)
        val existLocalReportNumberUseCase = ExistLocalReportNumberUseCase(reportNumbersRepository, JobExecutor(), UiExecutor())
        val existBlackListNumberUseCase = ExistBlackListNumberUseCase(blackListRepository, JobExecutor(), UiExecutor())
        val getUserIdUseCase = GetUserIdUseCase(userProfileRepository)
        LocalReportManager(this, existLocalReportNumberUseCase, existBlackListNumberUseCase, getUserIdUseCase)
    }
    private var delayHandler: Handler? = null
    /**
     * Delay in milliseconds before the alert appears; a hang-up within this 1.5 second window
     * removes the posted runnable, so no alert is shown.
     */
    private val ALERT_DELAY: Long = 1500
    /**
     * Reads alertNumber when it runs, not when created, so the number must be stored before
     * posting.
     */
    private val mRunnable = Runnable {
        NumberAlertActivity.launch(this.context,alertNumber)
    }
    /**
     * Variant posted on Android 10 (Q) and later, which shows a full-screen notification instead
     * of launching NumberAlertActivity directly.
     */
    private val mRunnableAnd10 = Runnable {
        this.context.showNotificationWithFullScreenIntent(true , alertNumber)
    }
    private var alertNumber : String = ""

    override fun onCallStateChanged(state: Int, incomingNumber: String?) {
        super.onCallStateChanged(state, incomingNumber)
        Log.i("onCallStateChanged", "State 1 : $state")
        // Call states without a number are skipped entirely, so nothing is checked or cleared for
        // them, not even on idle.
        incomingNumber?.let {
            // The formatted number is the one string used for lookups, alert status, events and
            // the alert itself.
            val phoneNumber = Utils().formatPhoneWithPrefix(it)
            when (state) {
                TelephonyManager.CALL_STATE_RINGING -> {
                    Log.i("ciclo_vida alerta","Llama número $phoneNumber")
                    // Without READ_CONTACTS granted, the lookup is not started, so the call is
                    // neither ended nor alerted.
                    if(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) return
                    manager.existBlackListNumber(phoneNumber)
                }
                TelephonyManager.CALL_STATE_IDLE -> {
                    // On hang-up the alert state is cleared, an alert still waiting is dropped,
                    // listeners are told the call ended, and any alert notification is withdrawn.
                    manager.updateStatusViewAlert(phoneNumber,false)
                    // The null token removes every callback posted to this Handler, whichever of
                    // the two runnables was queued.
                    delayHandler?.removeCallbacksAndMessages(null)
                    RxReports.publish(RxEvents.EndIncomingCall(phoneNumber))
                    context.removeNotification()
                    Log.i("ciclo_vida alerta","Cuelga número $phoneNumber")
                }
                else -> { Log.i("ciclo_vida alerta","Estado no definido número $phoneNumber") }
            }
        }
    }

    /**
     * Receives the results of both lookups; typeList tells which check produced response.
     */
    override fun existLocalReportNumberResponse(
        response: Boolean,
        number: String,
        typeList: LocalReportManager.TypeList
    ) {
        when (typeList) {
            LocalReportManager.TypeList.LOCAL -> {
                // When the number is not reported or isAlertAllowed refuses, only a log line is
                // written and nothing is scheduled.
                if (response && manager.isAlertAllowed(number)) {
                    Log.i("ciclo_vida alerta", "Muestra alerta número $number")
                    manager.updateStatusViewAlert(number, true)
                    alertNumber = number
                    // Each alert gets a new Handler bound to the calling thread's Looper, so this
                    // must run on a thread that has one; only the latest Handler is kept for
                    // cancelling on idle.
                    delayHandler = Handler()
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                            delayHandler!!.postDelayed(mRunnableAnd10, ALERT_DELAY)
                        }
                        else -> {
                            delayHandler!!.postDelayed(mRunnable, ALERT_DELAY)
                        }
                    }
                }else Log.i("ciclo_vida alerta", "Ya hay alerta número $number")
            }
            LocalReportManager.TypeList.BLACK -> {
                if (response) {
                    // A listed number has its call ended, and the local report check is not
                    // started.
                    Utils().endCall(context)
                } else {
                    manager.existLocalReportNumber(number)
                }
            }
        }
    }

}
