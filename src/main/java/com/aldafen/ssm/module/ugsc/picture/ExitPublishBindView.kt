/*
 * Binds the exit-confirmation layout when DialogX attaches it to the dialog. It tints the mask,
 * sets the title, and wires the buttons: confirm finishes the activity and cancel dismisses the
 * dialog.
 */
package com.aldafen.ssm.module.ugsc.picture

import android.view.View

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.module.ugsc.R

import kotlin.jvm.internal.Ref

class ExitPublishBindView(
    private val dialogBinding: Ref.ObjectRef<CommonDialogConfirmBinding>,
    private val activity: PictureTextPublishActivity,
    layoutId: Int
) : OnBindView<CustomDialog>(layoutId) {
    override fun onBind(dialog: CustomDialog, v: View) {
        dialog.setMaskColor(color(R.color.color_4D000000))
        // The binding goes into the caller's shared ObjectRef so code outside onBind can reach the
        // dialog's views, and the lines below read it back from there.
        dialogBinding.element = CommonDialogConfirmBinding.bind(v)
        dialogBinding.element.tvAgree.singleClickListener(
            ExitAgreeClickListener(activity)
        )
        dialogBinding.element.tvDisagree.singleClickListener(
            ExitDisagreeClickListener(dialog)
        )
        dialogBinding.element.tvTitle.text = "确定退出发布吗？"
    }
}
