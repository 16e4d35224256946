/*
 * Builds a string id for a video entry from the first usable field, in a fixed order, with a
 * prefix naming the field's kind.
 */
package com.aldafen.ssm.module.ugsc.view.video

import com.aldafen.ssm.common.bean.VideoDetailsBean

fun VideoDetailsBean.stableMediaId(): String {
    video?.videoId?.takeIf { it.isNotEmpty() }?.let {
        return "video:$it"
    }
    postId?.let {
        return "post:$it"
    }
    roomNum.takeIf { it != 0 }?.let {
        return "live:$it"
    }
    liveShowUrl?.takeIf { it.isNotEmpty() }?.let {
        return "liveUrl:$it"
    }
    video?.flvUrl?.takeIf { it.isNotEmpty() }?.let {
        return "url:$it"
    }
    video?.videoUrl?.takeIf { it.isNotEmpty() }?.let {
        return "url:$it"
    }
    // Last resort, so this id depends on the object's hashCode.
    return "object:${hashCode()}"
}

@JvmName("stableMediaIdOf")
fun stableMediaId(videoInfo: VideoDetailsBean): String = videoInfo.stableMediaId()
