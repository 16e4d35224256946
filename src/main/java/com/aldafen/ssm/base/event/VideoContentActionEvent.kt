/*
 * Immutable event holding an action code, a count and a post id.
 */
package com.aldafen.ssm.base.event

/**
 * postId defaults to 0 when omitted, yet callers may still pass null.
 */
data class VideoContentActionEvent(val action: Int, val actionNum: Int, val postId: Int? = 0) {
    companion object {
        const val ACTION_VIDEO_CONTENT_QUESTION = 2
        const val ACTION_VIDEO_CONTENT_FINISH = 11
        const val ACTION_VIDEO_CONTENT_EXPAND_FOR_HOME = 12
        const val ACTION_VIDEO_CONTENT_EXPAND_FOR_ACTIVITY = 13
        const val ACTION_VIDEO_PUBLISH_SUCCESS = 14 //视频发布成功
    }
}
