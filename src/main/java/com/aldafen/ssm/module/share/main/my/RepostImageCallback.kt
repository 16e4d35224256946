/*
 * Runs after an image repost succeeds. It shows a toast, marks the item as image-reposted, adds
 * one repost (creating an all-zero counter if none exists) and redraws that adapter row.
 */
package com.aldafen.ssm.module.share.main.my

import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean

internal class RepostImageCallback(val item: ZBJShareInfoWorkBean, val fragment: MyDemandDetailFragment, val position: Int) : () -> Unit {
    override fun invoke() {
        toastBlack("转发成功")
        item.haveInnerRepostImage = true
        if (item.counter == null) {
            item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
        }
        item.counter!!.reposts += 1
        fragment.adapter.notifyItemChanged(position)
    }
}
