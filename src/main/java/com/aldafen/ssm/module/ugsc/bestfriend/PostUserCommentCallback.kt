/*
 * After a comment is posted, broadcasts the current post's new comment count, choosing the source
 * of the count by the post's feed flow type.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.FirstContent

class PostUserCommentCallback (
    val callback: (FirstContent) -> Int,
    val fragment: BestFriendListFragment
) : (FirstContent) -> Unit {
    override fun invoke(it: FirstContent) {
        // The wrapped callback handles the comment and returns the count used for video, image and
        // invite posts.
        val num = callback(it)
        when(fragment.currentVideoInfo?.feedFlowType){
            VideoDetailsBean.FeedFlowType.VIDEO.code,
            VideoDetailsBean.FeedFlowType.IMAGE.code,
            VideoDetailsBean.FeedFlowType.INVITE.code -> {
                RxBus.post(UpdateCommentCount("${fragment.currentVideoInfo!!.postId}",num))
            }
            VideoDetailsBean.FeedFlowType.SHAREB.code -> {
                // SHAREB posts use the shareB comment counter instead, 0 if absent, plus one, so 4
                // becomes 5; other types post nothing.
                var commentNum = fragment.currentVideoInfo?.shareB?.counter?.comments?:0
                commentNum++
                RxBus.post(UpdateCommentCount("${fragment.currentVideoInfo!!.postId}",commentNum))
            }
            else -> {
            }
        }

    }
}
