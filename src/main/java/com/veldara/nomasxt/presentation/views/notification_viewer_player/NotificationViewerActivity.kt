/*
 * Shows a notification's title, body, optional media and optional read-more link, all taken from
 * the extras of the launching intent. launch copies a bundle into the intent. onCreate reads the
 * extras and hides the title or body view when its key is absent. On a first creation,
 * setMediaTypeView picks an audio player, a video player or an image fragment by media type and
 * adds it to fl_notif_viewer. When the intent carries no extras, the activity finishes at once.
 */
package com.veldara.nomasxt.presentation.views.notification_viewer_player

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.veldara.nomasxt.R
import com.veldara.nomasxt.presentation.general.Constants

class NotificationViewerActivity : AppCompatActivity() {
    private var toolbarTop: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_viewer)
        toolbarTop = findViewById(R.id.toolbar_top)
        configToolBar()

        val bundle = intent.extras
        bundle?.let {
            for (key in it.keySet()) {
                // Bundle.getString falls back to "_" for a missing key, a null value or a
                // non-String value, so every extra can be logged.
                Log.i("bundle_NVA", "$key -> ${it.getString(key, "_")}")
            }
            bundle.getString(Constants.NOTIFICATION_PARAM_TITLE)?.let { title ->
                findViewById<TextView>(R.id.tv_notification_title).text = title
            }?:run{
                findViewById<TextView>(R.id.tv_notification_title).visibility = View.GONE
            }
            bundle.getString(Constants.NOTIFICATION_PARAM_BODY)?.let { body ->
                findViewById<TextView>(R.id.tv_notification_body).text = body
            }?:run{
                findViewById<TextView>(R.id.tv_notification_body).visibility = View.GONE
            }

            // A recreated screen gets its fragment back from the saved state.
            if (savedInstanceState == null) setMediaTypeView(bundle)

            // The empty default means a missing key hides the link, the same as an empty value.
            val readMoreUrl: String = it.getString(Constants.NOTIFICATION_PARAM_READ_MORE_URL, "")
            val tvLink = findViewById<TextView>(R.id.tv_read_more_link)
            if (readMoreUrl.isNotEmpty()) {
                tvLink.visibility = View.VISIBLE
                // The tap hands the URL to any app that handles ACTION_VIEW. If no app matches,
                // the exception is caught and logged, so the tap does nothing instead of crashing.
                tvLink.setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(readMoreUrl)
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Log.e("NotificationViewer", "No app opens $readMoreUrl")
                    }
                }
            } else {
                tvLink.visibility = View.GONE
            }
        } ?:run{
            // With no extras there is nothing to show, so the screen closes.
            finish()
        }
    }

    /**
     * Both the media type and the URL must be non-empty. Audio gives a player with isVideo false
     * and video gives one with true. Any other type, for example an unrecognised value, falls
     * through to the image fragment.
     */
    private fun setMediaTypeView(bundle: Bundle) {
        val transaction = supportFragmentManager.beginTransaction()

        val mediaType = bundle.getString(Constants.NOTIFICATION_PARAM_MEDIA_TYPE)
        val resourceUrl = bundle.getString(Constants.NOTIFICATION_PARAM_MEDIA_URL)

        if (mediaType.isNullOrEmpty() || resourceUrl.isNullOrEmpty()) {
            return // Sin tipo de medio o sin recurso multimedia no se agrega ningún fragmento.
        }

        mediaType?.let { type ->
            val fragment = when {
                type == Constants.MEDIA_TYPE_AUDIO -> {
                    // The earlier empty check guarantees resourceUrl is non-null at this point.
                    NotificationPlayerFragment.newInstance(resourceUrl!!, false)
                }
                type == Constants.MEDIA_TYPE_VIDEO -> {
                    NotificationPlayerFragment.newInstance(resourceUrl!!, true)
                }
                else -> {
                    NotificationImageFragment.newInstance(resourceUrl!!)
                }
            }

            transaction.add(R.id.fl_notif_viewer, fragment)
            transaction.commit()
        }

    }

    /**
     * Any selected menu item, including the toolbar's navigation item, finishes the activity and
     * is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    /**
     * The toolbar becomes the action bar only when the layout contains toolbar_top.
     */
    private fun configToolBar() {
        if (toolbarTop != null)
            setSupportActionBar(toolbarTop)
    }

    companion object {
        /**
         * The caller's bundle keys must match the Constants keys that onCreate reads.
         */
        fun launch(context: Context, extras: Bundle) {
            val intent = Intent(context, NotificationViewerActivity::class.java)
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }
}
