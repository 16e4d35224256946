/*
 * Like-toggle callback for a post row in the search list: it adjusts the cached like count from
 * the old flag, flips the flag, refreshes that row and posts the result on RxBus.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.common.bean.VideoDetailsBean

class SearchAllLikePost(
    private val postDetail: VideoDetailsBean,
    private val frm: SsmSearchAllListFrm,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        //更新点赞数量
        if (postDetail.likeIf!!) postDetail.counter?.likes = postDetail.counter?.likes!! - 1 else postDetail.counter?.likes =
            postDetail.counter?.likes!! + 1
        // The count is changed before the flip, so it reads the old state: a liked post with 3
        // likes becomes unliked with 2.
        postDetail.likeIf = !postDetail.likeIf!!

        frm.searchAllMultiAdapter?.notifyItemChanged(position)
        RxBus.post(
            UpdatePostLike(
                postDetail.postId!!.toString(),
                postDetail.likeIf!!,
                postDetail.counter?.likes!!
            )
        )
    }
}
