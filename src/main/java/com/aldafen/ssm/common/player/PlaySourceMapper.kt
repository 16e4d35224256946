/*
 * Turns a video bean into a PlaySource, and keys sources by their bare URL.
 */
package com.aldafen.ssm.common.player

import com.aldafen.ssm.common.bean.VideoDetailsBean

fun VideoDetailsBean.toPlaySource(): PlaySource? {
    // Live items return null on an empty liveShowUrl and never fall back to the video URLs.
    if (isLiveType()) {
        return liveShowUrl?.takeIf { it.isNotEmpty() }?.let { PlaySource.LiveStream(it) }
    }
    val flv = video?.flvUrl
    // An flvUrl containing .m3u8, in any letter case, means HLS.
    if (!flv.isNullOrEmpty() && flv.contains(".m3u8", true)) {
        return PlaySource.Hls(flv)
    }
    val url = video?.videoUrl
    return if (url.isNullOrEmpty()) null else PlaySource.Progressive(url)
}

fun PlaySource.uniqueKey(): String = when (this) {
    is PlaySource.Progressive -> this.url
    is PlaySource.Hls -> this.url
    is PlaySource.LiveStream -> this.url
}
