/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * SplashActivity when tapped. Every data pair is copied into the Intent as an extra, a
 * high-importance channel is created on Android O and later, and the title and body come from the
 * message's notification part. If the data holds the media URL key, the image is downloaded on the
 * receiving thread and shown as both the large icon and a big picture.
 */
package com.veldara.nomasxt.notifications.managers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.veldara.nomasxt.R
import com.veldara.nomasxt.presentation.general.Constants
import com.veldara.nomasxt.presentation.views.splash.SplashActivity

import java.net.HttpURLConnection
import java.net.URL
import java.util.Date

/**
 * Shared by the channel created below and the builder, so on O and later every notification posts
 * to this channel.
 */
private const val NOTIFICATION_CHANNEL_ID = "my_channel_id_01"

class FirebaseMessagingServiceManager : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        var intentNewlyNotification = Intent(this, SplashActivity::class.java)

        for((key, value) in remoteMessage.data){
            intentNewlyNotification.putExtra(key, value)
            Log.i("bundle_Firebase","$key -> $value")
        }

        // Extras are read back only for logging, and only when the notification type key is
        // present.
        val bundle : Bundle? = intentNewlyNotification.extras
        if(bundle!=null && bundle.containsKey(Constants.NOTIFICATION_PARAM_NOTIF_TYPE)){
            for (key in bundle.keySet()) {
                Log.i("bundle_Firebase_extra", key + " -> " + bundle.getString(key, "_"))
            }
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes each message reuse the same PendingIntent
        // and overwrite its extras, so tapping any notification delivers the data of the latest
        // message.
        val pendingIntentNewlyNotification = PendingIntent.getActivity(this, 0 /* Request code */, intentNewlyNotification,
                PendingIntent.FLAG_UPDATE_CURRENT)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Creating a channel whose ID already exists does not change its importance or other
        // settings, so only the first call on a device takes effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", importance)

            notificationChannel.description = "Channel description"
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(remoteMessage.notification?.title)
                .setContentText(remoteMessage.notification?.body)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntentNewlyNotification)
                .setAutoCancel(true)

        val urlImage : String? = remoteMessage.data[Constants.NOTIFICATION_PARAM_MEDIA_URL]
        urlImage?.let{url ->
            val bitmapImage : Bitmap? = getBitmapfromUrl(url)
            // If the download or decoding gives null, the notification is still posted, just
            // without an image.
            bitmapImage?.let{
                notificationBuilder
                        .setLargeIcon(it)
                        .setStyle(NotificationCompat.BigPictureStyle().bigPicture(it).bigLargeIcon(null))
            }

        }

        notificationManager.notify(generateNotificationId(), notificationBuilder.build())
    }

    /**
     * Uses whole seconds since the epoch modulo Integer.MAX_VALUE; for example 3,000,000,000,000
     * ms becomes 3,000,000,000 s and then 852,516,353. Two messages within the same second get the
     * same ID, and the second replaces the first.
     */
    private fun generateNotificationId(): Int {
        val now = Date().time / 1000L
        return (now % Integer.MAX_VALUE).toInt()
    }

    /**
     * Decodes the response stream into a Bitmap and closes the stream; any exception, such as a
     * malformed URL or an I/O failure, is printed and yields null, and data that cannot be decoded
     * also comes back as null.
     */
    private fun getBitmapfromUrl(imageUrl: String): Bitmap? {
        return try {
            val url = URL(imageUrl)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input = connection.inputStream
            input.use { BitmapFactory.decodeStream(it) }.also { connection.disconnect() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }
}
