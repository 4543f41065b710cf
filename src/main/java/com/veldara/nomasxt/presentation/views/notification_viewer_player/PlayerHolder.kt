package com.veldara.nomasxt.presentation.views.notification_viewer_player

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Plays the audio or video at playerState.url in playerView. stop keeps the window, position and
 * play state in playerState, so the next start resumes where it stopped.
 */
class PlayerHolder(
    private val context: Context,
    private val playerView: PlayerView,
    private val playerState: PlayerState,
    isVideo: Boolean
) {
    private var player: SimpleExoPlayer? = null

    init {
        // Audio has no picture to look at, so its controls stay on screen.
        if (!isVideo) {
            playerView.controllerShowTimeoutMs = 0
            playerView.controllerHideOnTouch = false
        }
    }

    fun start() {
        player = SimpleExoPlayer.Builder(context).build().also {
            playerView.player = it
            it.setMediaItem(MediaItem.fromUri(playerState.url))
            it.seekTo(playerState.window, playerState.position)
            it.playWhenReady = playerState.whenReady
            it.prepare()
        }
    }

    fun stop() {
        player?.let {
            playerState.window = it.currentWindowIndex
            playerState.position = it.currentPosition
            playerState.whenReady = it.playWhenReady
        }
        release()
    }

    fun release() {
        playerView.player = null
        player?.release()
        player = null
    }
}
