/*
 * Distinguishes progressive files, HLS and live streams, each defined only by its URL.
 */
package com.aldafen.ssm.common.player

/**
 *  播放源抽象
 */
sealed class PlaySource {
    data class Progressive(val url: String) : PlaySource()
    data class Hls(val url: String) : PlaySource()
    data class LiveStream(val url: String) : PlaySource()
}
