/*
 * Callback that shows a toast chosen by blockIf only when type is 1, then always re-checks the
 * viewed user's follow status and updates their counters.
 */
package com.aldafen.ssm.module.my.activity.home

import com.hjq.toast.Toaster

internal class BlackResultAction(
    private val type: Int,
    private val blockIf: Boolean,
    private val activity: OtherHomeDetailActivity,
) : () -> Unit {

    override fun invoke() {
        if (type == 1) {
            Toaster.show(if (blockIf) "拉黑成功" else "已解除拉黑")
        }
        activity.checkFollowStatus(activity.userId, true)
        activity.updateUserCounter()
    }
}
