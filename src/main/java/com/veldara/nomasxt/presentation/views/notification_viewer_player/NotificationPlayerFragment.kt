/*
 * Plays one media URL as audio or video inside a fragment. newInstance stores the URL and video
 * flag in the fragment arguments, and onCreate reads them back into fields. onCreateView then
 * builds a PlayerHolder around the layout's PlayerView with a fresh PlayerState. The lifecycle
 * calls drive that holder: start in onStart, stop in onStop and release in onDestroy. playerHolder
 * is assigned only in onCreateView, which the lifecycle runs before onStart.
 */
package com.veldara.nomasxt.presentation.views.notification_viewer_player

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ui.PlayerView
import com.veldara.nomasxt.R

class NotificationPlayerFragment: Fragment() {
    companion object {
        private const val IS_VIDEO = "isVideo"
        private const val URL = "url"

        @JvmStatic
        fun newInstance(url: String, isVideo: Boolean) =
            NotificationPlayerFragment().apply {
                // Arguments, unlike plain fields, are kept when the system recreates the fragment,
                // so url and isVideo come back after recreation.
                arguments = Bundle().apply {
                    putString(URL, url)
                    putBoolean(IS_VIDEO, isVideo)
                }
            }
    }

    lateinit var playerHolder: PlayerHolder
    var mFullScreenDialog: Dialog? = null
    private var url: String = ""
    private var isVideo: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing or null URL becomes the empty string.
            url = it.getString(URL)?:""
        }
        // A missing flag reads as false, so the player is built as audio.
        arguments?.let { isVideo = it.getBoolean(IS_VIDEO) }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_notification_player, container, false)
        // Each new view gets a new holder whose PlayerState starts at window 0 and position 0.
        playerHolder = PlayerHolder(
            requireContext(),
            view.findViewById<PlayerView>(R.id.exoplayerview_activity_video),
            PlayerState(url = url),
            isVideo)

        return view
    }

    override fun onStart() {
        super.onStart()
        playerHolder.start()
    }

    override fun onStop() {
        super.onStop()
        playerHolder.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        playerHolder.release()
    }
}
