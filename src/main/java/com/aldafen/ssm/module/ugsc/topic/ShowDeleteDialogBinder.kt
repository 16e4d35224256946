/*
 * Binds the delete-confirmation layout when the CustomDialog shows it. It dims the background,
 * stores the view binding in a shared ObjectRef, and wires the agree button to a delete handler
 * and the disagree button to a dismiss handler. The handlers capture this dialog instance, so both
 * can close it.
 */
package com.aldafen.ssm.module.ugsc.topic

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.module.ugsc.R
import kotlin.jvm.internal.Ref

private class ShowDeleteDialogBinder(
    private val dialogBinding: Ref.ObjectRef<CommonDialogConfirmBinding>,
    private val fragment: TopicVideoFragment,
    private val position: Int,
    layoutResId: Int,
) : OnBindView<CustomDialog>(layoutResId) {
    override fun onBind(dialog: CustomDialog, v: View) {
        dialog.setMaskColor(color(R.color.color_4D000000))
        // The ObjectRef is shared with whoever passed it in, so they can reach this binding once
        // onBind has run.
        dialogBinding.element = CommonDialogConfirmBinding.bind(v)
        // Both buttons use singleClickListener and receive the current position and dialog.
        dialogBinding.element!!.tvAgree.singleClickListener(
            ShowDeleteDialogAgreeHandler(
                fragment = fragment,
                position = position,
                dialog = dialog
            )
        )
        dialogBinding.element!!.tvDisagree.singleClickListener(
            ShowDeleteDialogDisagreeHandler(dialog = dialog)
        )
        // The prompt embeds fragment.title, so the same dialog text adapts to whatever title the
        // fragment carries.
        dialogBinding.element!!.tvTitle.text = "确定删除这个${fragment.title}吗？"
    }
}
