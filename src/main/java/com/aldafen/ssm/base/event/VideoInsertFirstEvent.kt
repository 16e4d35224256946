/*
 * Immutable event pairing an action code, listed in the companion constants, with the id of a
 * post.
 */
package com.aldafen.ssm.base.event

data class VideoInsertFirstEvent(val action: Int, val postId: Int) {
    companion object {
        const val ACTION_VIDEO_PUBLISH_NEW = 0 //发布视频内容
        const val ACTION_VIDEO_PUBLISH_EDIT = 1 //发布修改后的视频内容
        const val ACTION_VIDEO_SHARE = 2 //视频转发
        const val ACTION_VIDEO_DEL_AFTER_EDIT = 3
    }
}
