/*
 * Runs after a user posts a comment: it gets the new comment count from callback, stores it on the
 * dialog's details bean, shows the counter's text and posts an UpdateCommentCount event for the
 * post.
 */
package com.aldafen.ssm.module.together.detail

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.FirstContent

internal class DetailDialogShowCommentPostUserComment(
    private val callback: (it: FirstContent) -> Int,
    private val detailDialog: DetailDialog,
    private val item: VideoDetailsBean
) : Function1<FirstContent, Unit> {
    override fun invoke(it: FirstContent) {
        val intValue = callback.invoke(it)
        // With a null counter nothing is stored or shown, yet the event below still carries
        // intValue.
        detailDialog.detailsBean.counter?.comments = intValue

        with(detailDialog.mBinding) {
            tvCommentNumber.text = detailDialog.detailsBean.counter?.commentsStr
        }

        RxBus.post(UpdateCommentCount("${item.postId}", intValue))
    }

}
