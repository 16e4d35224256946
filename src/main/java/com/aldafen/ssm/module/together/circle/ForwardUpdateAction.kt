/*
 * After a forward, adds to the post's forward count, shows the new text in the share label and
 * broadcasts the count; nothing happens when counter is null.
 */
package com.aldafen.ssm.module.together.circle

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostForward
import com.aldafen.ssm.common.bean.VideoDetailsBean

/**
 * 转发成功后更新详情页和列表中的转发数量。
 */
class ForwardUpdateAction(
    private val item: VideoDetailsBean,
    private val ids: List<Int>?,
    private val fragment: PostDetailFragment,
) : Function0<Unit> {

    override fun invoke() {
        item.counter?.let {
            // Each entry in ids counts as one forward, and a null list counts as one.
            it.forwardsShow += ids?.size ?: 1
            fragment.mBinding?.tvShare?.text = it.forwardsStr
            RxBus.post(UpdatePostForward(item.postId!!.toString(), it.forwardsShow))
        }
    }
}
