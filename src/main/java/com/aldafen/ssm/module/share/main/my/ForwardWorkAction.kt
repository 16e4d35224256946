/*
 * Runs after a work is forwarded: it raises the repost count, redraws the work's list row and
 * shows a success toast.
 */
package com.aldafen.ssm.module.share.main.my

import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean

class ForwardWorkAction(
    private val item:ZBJShareInfoWorkBean,
    private val ids: List<Int>?,
    private val mFragment:MyDemandDetailFragment,
    private val position:Int
):() -> Unit {
    override fun invoke() {

        if (item.counter == null) {
            item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
        }
        // Adds one repost per target id, so three ids add 3. A null list counts as one repost, and
        // an empty list adds nothing.
        item.counter!!.reposts += ids?.size ?: 1
        mFragment.adapter.notifyItemChanged(position)
        "转发成功".toastBlack()
    }
}
