/*
 * Applies a new comment: the callback returns the updated count, which is stored on the post,
 * shown in tvCommentNumber and broadcast on RxBus.
 */
package com.aldafen.ssm.module.together.detail

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.module.together.databinding.TogetherItemTogetherDetailBinding

class PostCommentCallback(
    private val callback: (FirstContent) -> Int,
    private val item: VideoDetailsBean,
    private val binding: TogetherItemTogetherDetailBinding
) : (FirstContent) -> Unit {
    override fun invoke(it: FirstContent) {
        val commentNumber = callback(it)
        // If counter is null, nothing is stored and the label text becomes null, yet the event
        // below still goes out.
        item.counter?.comments = commentNumber
        binding.tvCommentNumber.text = item.counter?.commentsStr
        RxBus.post(UpdateCommentCount("${item.postId}", commentNumber))
    }
}
