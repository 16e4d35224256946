/*
 * Binds the layout of a confirm-delete dialog to its view binding and wires its two buttons.
 */
package com.aldafen.ssm.module.together.detail

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.module.together.R
import kotlin.jvm.internal.Ref

class DeleteDialogBindView(
    private val dialogBinding: Ref.ObjectRef<CommonDialogConfirmBinding?>,
    private val activity: TogetherDetailActivity,
    private val postId: Int?,
    layoutId: Int,
) : OnBindView<CustomDialog>(layoutId) {
    /**
     * The binding is stored in a shared ObjectRef, so any other holder of that reference can reach
     * the dialog views after binding.
     */
    override fun onBind(dialog: CustomDialog, v: View) {
        dialog.setMaskColor(color(R.color.color_4D000000))
        // The later lines depend on this assignment to set their listeners and title.
        dialogBinding.element = CommonDialogConfirmBinding.bind(v)
        // Agreeing runs a delete action for this activity and post id, which may be null, and
        // declining only dismisses the dialog.
        dialogBinding.element!!.tvAgree.singleClickListener(DeleteClickAction(activity, postId))
        dialogBinding.element!!.tvDisagree
            .singleClickListener(DismissClickAction(dialog))
        dialogBinding.element!!.tvTitle.text = "确定删除此内容吗？"
    }
}
