/*
 * Runs at app start: it initialises Realm, has the presenter check the local database version, and
 * either forwards notification extras to the notification viewer or carries on with the normal
 * start. When the permission check passes, or after any permission request result, it fetches the
 * black list and starts the splash flow, whose presenter then calls goToMainView or
 * goToRegistryView. Properties are fetched and pending report number registration is retried on
 * every onCreate. All presenters and helpers are lazy and created on first use, and only the
 * splash and properties presenters are stopped in onDestroy.
 */
package com.veldara.nomasxt.presentation.views.splash

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.crashlytics.android.Crashlytics
import com.veldara.nomasxt.R
import com.veldara.nomasxt.data.repository.UserProfileDataRepository
import com.veldara.nomasxt.domain.models.response.BlackListResponse
import com.veldara.nomasxt.domain.models.response.PropertiesResponse
import com.veldara.nomasxt.domain.usecases.user.ShowRegistryViewUseCase
import com.veldara.nomasxt.presentation.contracts.BlackListContract
import com.veldara.nomasxt.presentation.contracts.PropertiesContract
import com.veldara.nomasxt.presentation.contracts.SplashContract
import com.veldara.nomasxt.presentation.general.Constants
import com.veldara.nomasxt.presentation.general.GenericMethodsView
import com.veldara.nomasxt.presentation.presenters.SplashPresenter
import com.veldara.nomasxt.presentation.providers.BlackListPresenterProvider
import com.veldara.nomasxt.presentation.providers.PropertiesPresenterProvider
import com.veldara.nomasxt.presentation.providers.RetryNumberRegistrationProvider
import com.veldara.nomasxt.presentation.resolver.CommonStringsResolver
import com.veldara.nomasxt.presentation.resolver.PermissionsResolver
import com.veldara.nomasxt.presentation.resolver.PreferenceLocalDataSource
import com.veldara.nomasxt.presentation.views.inicio.MainActivity
import com.veldara.nomasxt.presentation.views.notification_viewer_player.NotificationViewerActivity
import com.veldara.nomasxt.presentation.views.registry.RegistryActivity
import io.realm.Realm

class SplashActivity : AppCompatActivity(),
        SplashContract.View, BlackListContract.View, GenericMethodsView, PropertiesContract.View {

    private val stringsResolver by lazy { CommonStringsResolver(this) }
    private val preferenceLocalDataSource by lazy { PreferenceLocalDataSource(this) }
    private val permissionsResolver by lazy { PermissionsResolver(this) }
    /**
     * The repository gets its own PreferenceLocalDataSource rather than the shared field, and null
     * as its second argument.
     */
    private val showRegistryViewUseCase: ShowRegistryViewUseCase by lazy {
        ShowRegistryViewUseCase(userProfileRepository = UserProfileDataRepository(
                PreferenceLocalDataSource(this),
                null
        ))
    }
    private val presenter by lazy { SplashPresenter(this, showRegistryViewUseCase) }
    private val blackListPresenter by lazy {
        BlackListPresenterProvider(this, this, stringsResolver, preferenceLocalDataSource).get()
    }
    private val propertiesPresenter by lazy {
        PropertiesPresenterProvider(this, this, stringsResolver).get()
    }
    private val retryNumberRegistrationPresenter by lazy {
        RetryNumberRegistrationProvider(
                commonStringsResolver = CommonStringsResolver(context = this),
                preferenceDataSource = PreferenceLocalDataSource(context = this)
        ).get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Realm is initialised with this context before the database version check below.
        Realm.init(this)

        // Con esto vemos en que momento se esta verificando la posible migración de la base de datos local
        presenter?.let {
            Log.i(Constants.LOG_MIGRATION_DB, "checkDBVersion")
        }
        // Observamos en crashalytics
        Crashlytics.setString(Constants.LOG_MIGRATION_DB, "checkDBVersion")
        presenter.checkDBVersion()

        intent?.let { intent ->
            intent.extras?.apply {
                // Both keys must be present; a bundle with only one of them falls through to the
                // normal start.
                if (containsKey(Constants.NOTIFICATION_PARAM_NOTIF_TYPE) && containsKey(Constants.NOTIFICATION_PARAM_MEDIA_TYPE)) {
                    for (key in keySet()) {
                        // getString with the "_" default logs "_" for values that are null or not
                        // strings.
                        Log.i("bundle_Splash", "$key -> ${getString(key, "_")}")
                    }
                    NotificationViewerActivity.launch(context = this@SplashActivity, extras = this)
                    // finish does not end onCreate, so the permission check and the calls after it
                    // still run.
                    finish()
                }
            }
        }

        // When this returns false the two calls are skipped here; onRequestPermissionsResult is
        // the other place that makes them.
        if (permissionsResolver.checkSelfPermission()) {
            blackListPresenter.getBlackList()
            presenter.initSplash()
        }

        propertiesPresenter.getProperties()
        retryNumberRegistrationPresenter.updatePendingReportNumber()
    }

    override fun onDestroy() {
        // Only these two presenters get onStop, before super.onDestroy.
        presenter.onStop()
        propertiesPresenter.onStop()
        super.onDestroy()
    }

    override fun goToMainView() {
        MainActivity.launch(this)
        // Finishing removes the splash, so Back does not return to it.
        finish()
    }

    override fun goToRegistryView() {
        RegistryActivity.launch(this)
        finish()
    }

    override fun showProgressBar() {
    }

    override fun hideProgressBar() {
    }

    override fun showError(errorTitle: String, errorMessage: String) {
    }

    override fun showResponse(blackListResponse: BlackListResponse) {
    }

    /**
     * Makes the same two calls whatever requestCode, permissions or grantResults hold, and does
     * not call super.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        blackListPresenter.getBlackList()
        presenter.initSplash()
    }

    /**
     * Gives presenters a way to check whether this activity is already closing.
     */
    override fun isActivityFinishing(): Boolean {
        return this.isFinishing
    }

    override fun showResponse(propertiesResponse: PropertiesResponse) {

    }
}
