/*
 * Builds a high-priority call notification whose full-screen intent opens NumberAlertActivity with
 * the phone number, and cancels it again. The builder is filled first; a Picasso load of
 * AppDelegate's alert image URL then decides whether a big-picture style is added, and both
 * outcomes reach the same post step, which registers the channel and notifies. Every alert uses
 * one fixed tag and id, so a new alert replaces the one shown, and removeNotification cancels it
 * by that same pair. Each pending load's target sits in alertImageTargets from the start of the
 * load until it posts.
 */
package com.veldara.nomasxt.presentation.general

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.veldara.nomasxt.R
import com.veldara.nomasxt.presentation.AppDelegate
import com.veldara.nomasxt.presentation.views.number_alert.NumberAlertActivity
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * The notification is posted once the remote image loads, or without the image if the load fails.
 */
fun Context.showNotificationWithFullScreenIntent(
        isLockScreen: Boolean = false,
        number: String = "",
        channelId: String = CALLS_NOTIFICATION_CHANNEL,
        title: String = "Atención Llamada de Extorsión") {

    // Used only as the large icon of the expanded big-picture style. It is decoded even when the
    // image load fails and the icon goes unused.
    val icon = BitmapFactory.decodeResource(resources, R.drawable.logo_app_about)
    // buildChannel registers only CALLS_NOTIFICATION_CHANNEL, so a different channelId passed in
    // is not created here.
    val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_phone_locked_black_24dp)
            .setContentTitle(title)
            .setContentText(number)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setFullScreenIntent(getFullScreenIntent(isLockScreen, number), true)

    // Auto-cancel dismisses the alert when the user taps it.
    builder.setAutoCancel(true)
    // The cast requires the application class to be AppDelegate; otherwise it throws before any
    // load starts.
    Picasso.get()
            .load((applicationContext as AppDelegate).alertImageUrl)
            // Picasso holds its target weakly, so the target is kept here until its load ends.
            .into(object : Target {
                // The bitmap becomes the collapsed large icon and the expanded picture, while the
                // expanded large icon switches to the app logo.
                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
                    builder
                            .setLargeIcon(bitmap)
                            .setStyle(NotificationCompat.BigPictureStyle()
                                    .bigPicture(bitmap)
                                    .bigLargeIcon(icon))
                    post()
                }

                // A failed load still posts the alert, only without an image.
                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    Log.d("onBitmapFailed", "error")
                    post()
                }

                /** Posts the alert, with the image if it loaded. */
                private fun post() {
                    // Removing the target here, in each terminal callback, releases the strong
                    // reference once its load is over.
                    alertImageTargets.remove(this)
                    val manager = this@showNotificationWithFullScreenIntent
                            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // The channel is created before every notify; creating the same channel id
                    // again makes no duplicate.
                    manager.buildChannel()
                    val notification = builder.build()
                    // The tag and id must match the pair that removeNotification cancels.
                    manager.notify("blockedNum", 0, notification)
                }

                // Nothing is shown yet; the alert appears only after one of the two terminal
                // callbacks.
                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                    Log.d("onPrepareLoad", "--")
                }
            }.also { alertImageTargets.add(it) })
}

/**
 * Pending image targets, held strongly from the start of a load until post removes them.
 */
private val alertImageTargets = HashSet<Target>()

/**
 * Cancels by the same tag and id that post uses, so only that alert is removed.
 */
fun Context.removeNotification() {
    val manager = this
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    try {
        manager.cancel("blockedNum", 0)
        Log.d("removeN", "notification found")
    } catch (ex: Exception) {
        ex.printStackTrace()
        Log.d("removeN", "notification not found")
    }
}

private const val CALLS_NOTIFICATION_CHANNEL = "calls_channel"

/**
 * Channels exist only from Android O; on older versions nothing is registered and the builder's
 * channel id is not used.
 */
private fun NotificationManager.buildChannel() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Create the NotificationChannel
        val name = "Example Notification Channel"
        val descriptionText = "This is used to demonstrate the Full Screen Intent"
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel(CALLS_NOTIFICATION_CHANNEL, name, importance)
        mChannel.description = descriptionText

        createNotificationChannel(mChannel)
    }
}

/**
 * Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its extra. So
 * after alerts for number A and then number B, the full-screen intent carries B.
 */
private fun Context.getFullScreenIntent(isLockScreen: Boolean, number: String): PendingIntent {
    val fullScreenIntent = Intent(this, NumberAlertActivity::class.java)
    // NEW_TASK allows the start from a non-activity context. CLEAR_TOP with SINGLE_TOP reuses an
    // existing NumberAlertActivity instance instead of stacking a new one.
    fullScreenIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
    fullScreenIntent.putExtra(NumberAlertActivity.PHONE_NUMBER, number)

    return PendingIntent.getActivity(this, 0, fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT)
}
