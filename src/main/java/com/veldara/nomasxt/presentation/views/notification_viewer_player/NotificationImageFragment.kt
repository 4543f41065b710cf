/*
 * Shows one remote image. newInstance stores the URL in the fragment arguments, so it is still
 * there when the system re-creates the fragment, and onCreateView hands it to Picasso.
 */
package com.veldara.nomasxt.presentation.views.notification_viewer_player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.squareup.picasso.Picasso
import com.veldara.nomasxt.R

/**
 * Shows the image of a notification, loaded from its URL.
 */
class NotificationImageFragment : Fragment() {
    companion object {
        private const val URL = "url"

        @JvmStatic
        fun newInstance(url: String) =
            NotificationImageFragment().apply {
                arguments = Bundle().apply {
                    putString(URL, url)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_notification_image, container, false)
        // Picasso fetches the image off the main thread and sets it once it arrives, so the view
        // is returned before the picture appears.
        Picasso.get()
            .load(arguments?.getString(URL))
            .into(view.findViewById<ImageView>(R.id.iv_notification_image))
        return view
    }
}
