/*
 * Handles the reason picked in the dislike dialog. Type -1 reports the author and is skipped when
 * userId is null. Any other type reports this image post, with the type mapped by fromCode, and is
 * skipped when postId is null. Both show the same toast on success.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.dialog.DislikeReasonDialog
import com.aldafen.ssm.module.ugsc.bean.DislikeRequest

class DislikeReasonSelected(
    private val userId: String?,
    private val fragment: PictureTextPlayerFragment,
    private val postId: String?
) : (DislikeReasonDialog.DislikeReason, String) ->
Unit {

    override fun invoke(reason: DislikeReasonDialog.DislikeReason, content: String) {
        if (reason.type == -1) {
            userId?.let {
                fragment.mViewModel.dislikeAuthor(it, content) {
                    toast("反馈成功，已为您减少此推荐")
                }
            }
            return
        }
        fragment.mViewModel.dislikePost(
            type = VideoDetailsBean.FeedFlowType.IMAGE,
            postId = postId ?: return,
            reasonType = DislikeRequest.ReasonType.fromCode(reason.type),
            reason = content
        ) {
            toast("反馈成功，已为您减少此推荐")
        }
    }
}
