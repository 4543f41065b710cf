/*
 * Mutable playback window, position, whenReady flag and media URL, all with defaults.
 */
package com.veldara.nomasxt.presentation.views.notification_viewer_player

data class PlayerState(
    var window: Int = 0,
    var position: Long = 0L,
    var whenReady: Boolean = true,
    var url: String = ""
)
