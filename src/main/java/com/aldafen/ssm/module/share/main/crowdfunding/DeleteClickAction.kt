/*
 * Handles the confirm button of the delete dialog: it closes the dialog, then asks the fragment's
 * view model to delete the post.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean

internal class DeleteClickAction(
    private val dialog: CustomDialog,
    private val fragment: CrowdfundingDetailsFragment,
    private val item: CrowdfundingFeedBean,
) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.dismiss()
        // A null shareId is sent as an empty string, and the follow-up step is handed over as a
        // DeleteConfirmedAction.
        fragment.mViewModel.del(item.shareId ?: "", DeleteConfirmedAction(item, fragment))
    }
}
