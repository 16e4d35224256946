/*
 * Routes a submitted dislike reason to the view model: type -1 dislikes the author, and any other
 * type dislikes the post, with the reason mapped to a request reason type.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.dialog.DislikeReasonDialog
import com.aldafen.ssm.module.ugsc.bean.DislikeRequest

class DislikeReasonSubmitHandler(
    private val userId: String?,
    private val fragment:BestFriendListFragment,
    private val videoFlowType: VideoDetailsBean.FeedFlowType,
    private val postId: String
) : (DislikeReasonDialog.DislikeReason, String) -> Unit {
    override fun invoke(
        reason: DislikeReasonDialog.DislikeReason,
        content: String
    ) {
        if (reason.type == -1) {
            // 「反馈原因」为 “不喜欢此作者”。
            userId?:return

            fragment.mViewModel.dislikeAuthor(userId, content, DislikeAuthorSuccessCallback)
        } else {
            // 「反馈原因」为其它
            fragment.mViewModel.dislikePost(
                videoFlowType,
                postId,
                DislikeRequest.ReasonType.fromCode(reason.type),
                content,
                DislikePostSuccessCallback
            )
        }
    }
}
