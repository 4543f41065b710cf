/*
 * Three source kinds as enum constants: http_audio, http_video and playlist.
 */
package com.veldara.nomasxt.presentation.views.notification_viewer_player

enum class SourceType {
    http_audio,
    http_video,
    playlist
}
