/*
 * After a forward, applies the forward amount to the item's forwardsShow, refreshes the holder and
 * posts the new value. Items without a counter are left untouched.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostForward
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.adapter.viewholder.PictureTextListViewHolder

class ForwardUpdate(
    private val item: VideoDetailsBean,
    private val ids: List<Int>?,
    private val holder: PictureTextListViewHolder
) : () -> Unit {
    override fun invoke() {
        item.counter?.let {
            //添加转发数
            it.forwardsShow = it.forwardsShow.plus(ids?.size ?: 1)
            holder.updateAction(item)
            RxBus.post(UpdatePostForward(item.postId!!.toString(), it.forwardsShow))
        }
    }
}
