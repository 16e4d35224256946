/*
 * Handles the result of a like toggle, and a null result changes nothing. Otherwise it flips the
 * like flag and adjusts the count without going below zero. It then refreshes either the
 * fragment's header or one list row and broadcasts the new state on RxBus.
 */
package com.aldafen.ssm.module.share.main.my

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean

internal class ShareLikeCallback(val item: ShareFeedBean, val position: Int, val fragment: MyDemandDetailFragment) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        p1 ?: return
        item.haveShareLiked = !(item.haveShareLiked ?: false)
        if (item.counter == null) {
            item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
        }
        if (item.haveShareLiked!!) {
            item.counter!!.likes += 1
        } else if (item.counter!!.likes > 0) {
            item.counter!!.likes -= 1
        } else {
            item.counter!!.likes = 0
        }
        // A position of -1 updates the like label in the fragment binding instead of an adapter
        // row.
        if (position == -1) {
            fragment.mBinding?.acTvLikeNum?.isSelected = item.haveShareLiked == true
            fragment.mBinding?.acTvLikeNum?.text = item.counter?.likesStr ?: "点赞"
        } else {
            fragment.adapter.notifyItemChanged(position)
        }
        RxBus.post(UpdatePostLike(item.shareInfoId ?: "", item.haveShareLiked ?: false, item.counter?.likes ?: 0))
    }
}
