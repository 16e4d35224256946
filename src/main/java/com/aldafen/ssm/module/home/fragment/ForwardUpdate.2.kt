package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostForward
import com.aldafen.ssm.common.bean.VideoDetailsBean

internal class ForwardUpdate(private val item: VideoDetailsBean, private val ids: List<Int>?,
                             private val frm: SsmSearchAllListFrm, private val position: Int
) : Function0<Unit> {

    override fun invoke() {
        // With no counter, nothing is refreshed or posted.
        if (item.counter != null) {
            // Without ids one forward is added; with a list, one per entry, e.g. three ids add 3
            // and an empty list adds 0.
            item.counter!!.forwardsShow = item.counter!!.forwardsShow + (ids?.size ?: 1)
            val shareCount = item.counter!!.forwardsShow
            frm.searchAllMultiAdapter?.notifyItemChanged(position) //刷新列表
            RxBus.post(UpdatePostForward(item.postId!!.toString(), shareCount)) //发送全局更新分享数量的eventBus
        }
    }
}
