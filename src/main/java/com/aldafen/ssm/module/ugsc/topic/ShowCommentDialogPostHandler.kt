/*
 * Handles a posted first-level comment: the wrapped callback takes the content and returns a
 * count, which is broadcast on RxBus as UpdateCommentCount keyed by the post's id in string form.
 */
package com.aldafen.ssm.module.ugsc.topic

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.ui.comment.FirstContent

private class ShowCommentDialogPostHandler(
    private val callback: (FirstContent) -> Int,
    private val comment: PostUserComment,
) : (FirstContent) -> Unit {
    override fun invoke(p1: FirstContent) {
        val count = callback(p1)
        RxBus.post(UpdateCommentCount(comment.postId.toString(), count))
    }
}
