package com.aldafen.ssm.module.share.main.my

import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean

/**
 * A null result leaves the work unchanged. Otherwise the like is toggled, the count is kept at or
 * above zero, and the row is redrawn.
 */
internal class WorkLikeCallback(val item: ZBJShareInfoWorkBean, val fragment: MyDemandDetailFragment, val position: Int) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        p1 ?: return
        item.haveWorkLiked = !(item.haveWorkLiked ?: false)
        if (item.counter == null) {
            item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
        }
        if (item.haveWorkLiked!!) {
            item.counter!!.likes += 1
        } else if (item.counter!!.likes > 0) {
            item.counter!!.likes -= 1
        } else {
            item.counter!!.likes = 0
        }
        fragment.adapter.notifyItemChanged(position)
    }
}
