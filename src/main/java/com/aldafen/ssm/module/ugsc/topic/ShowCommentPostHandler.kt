/*
 * Runs the comment callback on a new first-level comment and posts the returned count on RxBus as
 * UpdateCommentCount, using the video item's postId converted to a string as the key.
 */
package com.aldafen.ssm.module.ugsc.topic

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.FirstContent

private class ShowCommentPostHandler(
    private val callback: (FirstContent) -> Int,
    private val item: VideoDetailsBean,
) : (FirstContent) -> Unit {
    override fun invoke(p1: FirstContent) {
        val count = callback(p1)
        RxBus.post(UpdateCommentCount(item.postId.toString(), count))
    }
}
