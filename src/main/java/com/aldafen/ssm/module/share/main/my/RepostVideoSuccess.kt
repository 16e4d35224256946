/*
 * Runs after a video repost succeeds. It shows a toast, marks the work item as having an inner
 * video repost and redraws its row in the activity's adapter.
 */
package com.aldafen.ssm.module.share.main.my

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean

internal class RepostVideoSuccess(
    private val item: ZBJShareInfoWorkBean,
    private val activity: MyDemandDetailActivity,
    private val position: Int
) : () -> Unit {

    override fun invoke() = reportSuccess()

    private fun reportSuccess() {
        toastBlack("转发成功")

        item.haveInnerRepostVideo = true
        activity.adapter.notifyItemChanged(position)
    }

}
