/*
 * Runs the wrapped handler on new comment content and broadcasts the count it returns on RxBus,
 * keyed by the post id as a string.
 */
package com.aldafen.ssm.module.ugsc.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.ui.comment.FirstContent

internal class OnPostUserCommentCallback(
        private val callback: (FirstContent) -> Int,
        private val comment: PostUserComment,
) : Function1<FirstContent, Unit> {
    override fun invoke(content: FirstContent) {
        val count = callback(content)
        RxBus.post(UpdateCommentCount(comment.postId.toString(), count))
    }
}
