/*
 * Confirm handler for deletion. It closes the dialog first, then asks the view model to delete the
 * share and finish through DeleteDoneCallback.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean

internal class DeleteConfirmListener(private val dialog: CustomDialog, private val activity: CrowdfundingDetailsActivity, private val item: CrowdfundingFeedBean) : ((View) -> Unit) {
    override fun invoke(it: View) {
        dialog.dismiss()
        activity.mViewModel.del(item.shareId ?: "", DeleteDoneCallback(item, activity))
    }
}
