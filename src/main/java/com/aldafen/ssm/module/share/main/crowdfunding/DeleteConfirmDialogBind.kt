/*
 * Binds the shared confirm dialog layout for deleting a crowdfunding item. The agree button hands
 * the dialog, activity and item to DeleteConfirmListener, and the disagree button goes to
 * DisagreeClickAction; both use the single-click wrapper.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean

internal class DeleteConfirmDialogBind(
    private val activity: CrowdfundingDetailsActivity, private val item: CrowdfundingFeedBean, layoutId: Int
) : OnBindView<CustomDialog>(layoutId) {

    override fun onBind(dialog: CustomDialog, v: View) {
        // Sets the mask drawn behind the dialog from a color resource before the buttons are
        // wired.
        dialog.setMaskColor(color(R.color.color_4D000000))

        val binding = CommonDialogConfirmBinding.bind(v)
        binding.tvAgree.singleClickListener(DeleteConfirmListener(dialog, activity, item))
        binding.tvDisagree.singleClickListener(DisagreeClickAction(dialog))
        binding.tvTitle.text = "确定要删除吗"
    }
}
