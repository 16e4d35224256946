/*
 * Handles a like toggle for a video result: it changes the count based on the old state, flips
 * likeIf, redraws the adapter row at position when the adapter exists, and posts the new state and
 * count.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.module.home.net.bean.DetailItem

class LikePost(
    private val itemBean: DetailItem,
    private val frm: SsmCommonSearchListFrm, private val position: Int
) : () -> Unit {
    override fun invoke() {
        //视频点赞 本地刷新  - 发送到接收响应方 - 再响应方更新当前的数据
        if (itemBean.postDetailResponse!!.likeIf!!) {
            itemBean.postDetailResponse!!.counter!!.apply {
                likes -= 1
            }
        } else {
            itemBean.postDetailResponse!!.counter!!.apply {
                likes += 1
            }
        }
        itemBean.postDetailResponse!!.likeIf = !itemBean.postDetailResponse!!.likeIf!!
        frm.searchResultMultiItemAdapter?.let { it.notifyItemChanged(position) }
        RxBus.post(
            UpdatePostLike(
                itemBean.postDetailResponse!!.postId!!.toString(),
                itemBean.postDetailResponse!!.likeIf!!,
                itemBean.postDetailResponse!!.counter?.likes!!
            )
        )
    }
}
