/*
 * Fills the shared confirm-dialog layout for deleting one crowdfunding post. On bind it dims the
 * backdrop and sets the title. It wires the agree button to DeleteClickAction, which dismisses and
 * deletes, and the disagree button to DisagreeClickAction, which only dismisses.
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

/**
 * layoutRes goes straight to OnBindView and must be a layout that CommonDialogConfirmBinding can
 * bind, with tvAgree, tvDisagree and tvTitle.
 */
internal class DeleteDialogBinder(
    private val fragment: CrowdfundingDetailsFragment,
    private val item: CrowdfundingFeedBean,
    layoutRes: Int,
) : OnBindView<CustomDialog>(layoutRes) {

    override fun onBind(dialog: CustomDialog, v: View) {
        dialog.setMaskColor(color(R.color.color_4D000000))
        // View binding's bind throws if v lacks any view the binding expects.
        val bind = CommonDialogConfirmBinding.bind(v)

        bind.run {
            tvAgree.singleClickListener(DeleteClickAction(dialog, fragment, item))
            tvDisagree.singleClickListener(DisagreeClickAction(dialog))
            tvTitle.text = "确定要删除吗"
        }
    }
}
