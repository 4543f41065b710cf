/*
 * Holds the splash screen until two independent conditions are met: a fixed delay has elapsed and
 * a PropertiesServicesFinish event has arrived on RxReports. Each side sets its own flag and
 * navigates only if the other flag is already set, so whichever finishes second triggers
 * goToNextView. onStop cancels the pending delay and disposes the event subscription.
 * checkDBVersion separately logs the stored Realm version, migrates it to
 * Constants.DB_SCHEMA_VERSION and makes that configuration the default. initSplash also starts an
 * asynchronous Firebase instance-id request whose result is only logged.
 */
package com.veldara.nomasxt.presentation.presenters

import android.os.Handler
import android.util.Log

import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.veldara.nomasxt.domain.usecases.user.ShowRegistryViewUseCase
import com.veldara.nomasxt.presentation.contracts.SplashContract
import com.veldara.nomasxt.presentation.factory.DBMigration
import com.veldara.nomasxt.presentation.general.Constants
import com.veldara.nomasxt.presentation.rxEvents.RxEvents
import com.veldara.nomasxt.presentation.rxEvents.RxReports

import io.reactivex.disposables.CompositeDisposable
import io.realm.DynamicRealm
import io.realm.Realm
import io.realm.RealmConfiguration

class SplashPresenter(
    private val view: SplashContract.View,
    private val showRegistryViewUseCase: ShowRegistryViewUseCase
) : SplashContract.Presenter {

    /**
     * Delay in milliseconds, so navigation can happen no earlier than three seconds after
     * initSplash.
     */
    private val SPLASH_DELAY = 3000L
    private var delayHandler: Handler? = null
    private var runnableFinish = false
    private var propertiesServicesFinished = false

    /**
     * If the event has not arrived yet, this only sets the flag and the event subscriber navigates
     * later.
     */
    private val mRunnable = Runnable {
        runnableFinish = true
        Log.i("SplashPresenter_runn", "runnableFinish")
        if (!view.isActivityFinishing() && propertiesServicesFinished) {
            Log.i("SplashPresenter_runn", "disposablesFinish")
            goToNextView()
        }
    }

    private val disposables = CompositeDisposable()

    /**
     * Subscribed in the constructor, before initSplash runs; if the delay already fired,
     * navigation happens here at once, and this path does not consult isActivityFinishing.
     */
    init {
        disposables.add(RxReports.listen(RxEvents.PropertiesServicesFinish::class.java)
            .subscribe {
                Log.i("SplashPresenter_disp", "disposablesFinish")
                propertiesServicesFinished = true
                if (runnableFinish) {
                    Log.i("SplashPresenter_disp", "runnableFinish")
                    goToNextView()
                }
            })
    }
    
    override fun initSplash() {
        getFirebaseInstanceId()
        // A no-argument Handler binds to the calling thread's Looper, so initSplash must run on a
        // thread that has one, normally the main thread.
        delayHandler = Handler()
        delayHandler!!.postDelayed(mRunnable, SPLASH_DELAY)
    }

    override fun onStop() {
        if (delayHandler != null) {
            delayHandler!!.removeCallbacks(mRunnable)
        }
        // After dispose, the container also disposes anything added later, so this presenter stops
        // listening for good once stopped.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun checkDBVersion() {
        // Opened with a plain default configuration only to read the stored schema version, and
        // closed before migration touches the same file.
        val realm = DynamicRealm.getInstance(RealmConfiguration.Builder().build())
        val dbVersion = realm.version
        realm.close()
        Log.i(Constants.LOG_MIGRATION_DB, "Realm Version = $dbVersion")
        Log.i(Constants.LOG_MIGRATION_DB, "DB_SCHEMA_VERSION = ${Constants.DB_SCHEMA_VERSION}")
        Crashlytics.setString(Constants.LOG_MIGRATION_DB, "Realm Version = $dbVersion")
        Crashlytics.setString(Constants.LOG_MIGRATION_DB, "DB_SCHEMA_VERSION = ${Constants.DB_SCHEMA_VERSION}")

        val config = RealmConfiguration.Builder()
            .schemaVersion(Constants.DB_SCHEMA_VERSION)
            .migration(DBMigration())
            .build()

        // Runs DBMigration from the stored version up to DB_SCHEMA_VERSION; setting the default
        // afterwards makes later default Realm instances use this migrated configuration.
        Realm.migrateRealm(config)
        val newRealm = Realm.getInstance(config)
        Realm.setDefaultConfiguration(config)
        newRealm.close()
    }

    private fun goToNextView() {
        // The use case's boolean alone picks the destination: true opens the registry view, false
        // the main view.
        if (showRegistryViewUseCase.execute()) {
            view.goToRegistryView()
        } else {
            view.goToMainView()
        }
    }

    private fun getFirebaseInstanceId() {
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w("FirebaseInstanceId", "getInstanceId failed", task.exception)
                    return@OnCompleteListener
                }

                // Get new Instance ID token
                val token = task.result?.token

                // Log only that a token was issued, not its value
                Log.d("FirebaseInstanceId", "token received, length ${token!!.length}")
            })
    }
}
