/*
 * When a comment is posted, runs the supplied callback to get the new comment count. It then posts
 * an UpdateCommentCount event on RxBus, with the post id turned into a string, so other screens
 * can update that post's count.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.ui.comment.FirstContent

internal class CommentPostedCallback(private val callback: (FirstContent) -> Int,
                                     private val postId: PostUserComment)
    : (FirstContent) -> Unit {

    override fun invoke(it: FirstContent) {
        val commentCount = callback(it)
        RxBus.post(UpdateCommentCount(postId.postId.toString(), commentCount))
    }

}
