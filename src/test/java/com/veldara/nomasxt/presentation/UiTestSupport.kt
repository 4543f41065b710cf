package com.veldara.nomasxt.presentation

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.data.local.RealmProviderCache
import com.veldara.nomasxt.data.local.RealmLocalDataSource
import com.veldara.nomasxt.data.repository.PropertiesDataRepository
import com.veldara.nomasxt.data.repository.RegistryDataRepository
import com.veldara.nomasxt.data.repository.ReportNumbersDataRepository
import com.veldara.nomasxt.data.services.PropertiesApiServices
import com.veldara.nomasxt.data.services.RegistryApiServices
import com.veldara.nomasxt.data.services.ReportNumberApiServices
import com.veldara.nomasxt.domain.models.request.RegistryRequest
import com.veldara.nomasxt.domain.models.request.ReportNumberRequest
import com.veldara.nomasxt.presentation.factory.ApiServiceFactory
import com.veldara.nomasxt.presentation.resolver.CommonStringsResolver
import com.veldara.nomasxt.presentation.resolver.PreferenceLocalDataSource
import com.veldara.nomasxt.presentation.views.inicio.MainActivity
import com.veldara.nomasxt.presentation.views.splash.SplashActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Runs the main looper (and its clock) until condition holds, while background work goes on. */
fun waitUntil(seen: () -> Any? = { null }, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        if (System.currentTimeMillis() > end) fail("condition not met in 10 s; seen: ${seen()}")
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }
}

val app get() = RuntimeEnvironment.getApplication()

/**
 * Creates the manifest's content providers that libraries reach without a resolver (Picasso's,
 * Firebase's), as Android does at start and Robolectric leaves to the test.
 */
fun startProviders() {
    listOf("com.veldara.nomasxt.com.squareup.picasso", "com.veldara.nomasxt.firebaseinitprovider")
        .forEach { app.contentResolver.acquireContentProviderClient(it)!!.close() }
}

/** Answers the screen's permission request as a user who allows them all. */
fun allowRequestedPermissions(activity: Activity) {
    val request = shadowOf(activity).lastRequestedPermission ?: return
    shadowOf(app).grantPermissions(*request.requestedPermissions)
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
}

/** Opens the activity that an intent names, as Android would. */
fun open(intent: Intent): Activity {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Opens the activity that [from] started. */
fun nextActivity(from: Activity): Activity = open(shadowOf(from).nextStartedActivity)

/**
 * Starts the app from the launcher (or [intent]) as Android does, with the permissions that it
 * asks for allowed, and returns the screen that the splash opens once it has ended.
 */
fun launchApp(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): Activity {
    startProviders()
    val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
    allowRequestedPermissions(splash.get())
    waitUntil { splash.get().isFinishing }
    // The last screen of the app that the splash started; the permission dialog's is not.
    val next = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        .first { it.component?.packageName == app.packageName }
    splash.pause().stop().destroy()
    return open(next)
}
val localData get() = RealmLocalDataSource(RealmProviderCache())

/** Registers at the backend stand-in; the same token (or email) finds the same user again. */
fun register(token: String = "token-ui", email: String? = null) =
    RegistryDataRepository(ApiServiceFactory().makeConnectionApiService(RegistryApiServices::class.java))
        .registryUser(RegistryRequest(email, null, null, null, token, null, CommonStringsResolver(app)),
            "/services/1.0/extortion/userRegistry").blockingGet()

/** Reports a number of the user's at the backend stand-in, which answers with its invoice. */
fun reportAtBackend(userId: String, msisdn: String) =
    ReportNumbersDataRepository(ApiServiceFactory().makeConnectionApiService(ReportNumberApiServices::class.java), localData)
        .addRemoteReportNumber(ReportNumberRequest(userId, msisdn, "EXTORSION", CommonStringsResolver(app))).blockingGet()

/** Registers a user at the backend stand-in and stores its id, as the registry screen does. */
fun registerUser(): String = register().userId.also { PreferenceLocalDataSource(app).setUserId(it).blockingAwait() }

/** The user's reports as the backend stand-in keeps them: they come back on registry. */
fun backendReports() = register().reportNumberListInfoRequest.map { it.reportedMsisdn to it.invoice }

/** Downloads the catalogs from the backend stand-in and stores them, as the start does. */
fun storeCatalogs() {
    val properties = PropertiesDataRepository(ApiServiceFactory().makeConnectionApiService(PropertiesApiServices::class.java), localData)
    val downloaded = properties.getProperties().blockingGet()
    properties.setLocalAgeCatalog(downloaded.ageCatalog).blockingAwait()
    properties.setLocalStateCatalog(downloaded.stateCatalog).blockingAwait()
    properties.setLocalIncidenceCatalog(downloaded.incidenceCatalog).blockingAwait()
    properties.setLocalFaqCatalog(downloaded.faqCatalog).blockingAwait()
}

/** Opens the main screen and taps the bottom navigation item with the given id. */
fun openTab(itemId: Int): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.findViewById<View>(itemId).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return main
}

fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

fun RecyclerView.texts(id: Int): List<String> {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    return (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(id).text.toString() }
}

val dialog get() = ShadowDialog.getLatestDialog() as AlertDialog?
val dialogMessage get() = dialog?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** Waits for a dialog showing message and taps its positive button. */
fun answerDialog(message: String) {
    waitUntil({ dialogMessage }) { dialogMessage == message }
    dialog!!.tap(AlertDialog.BUTTON_POSITIVE)
}

/** Dialog buttons answer through a handler, so the looper runs after the click. */
fun AlertDialog.tap(button: Int) {
    getButton(button).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

fun text(id: Int) = app.getString(id)
