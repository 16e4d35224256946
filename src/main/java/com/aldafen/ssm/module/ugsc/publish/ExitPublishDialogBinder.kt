/*
 * Sets up the exit-confirmation dialog for the publish screen with a dim mask, a title and two
 * buttons.
 */
package com.aldafen.ssm.module.ugsc.publish

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.module.ugsc.R
import kotlin.jvm.internal.Ref

/**
 *退出发布提示
 */
class ExitPublishDialogBinder(
    private val dialogBinding: Ref.ObjectRef<CommonDialogConfirmBinding>,
    private val activity: PublishVideoActivity,
    layoutId: Int
) : OnBindView<CustomDialog>(layoutId) {
    override fun onBind(dialog: CustomDialog, v: View) {
        dialog.setMaskColor(color(R.color.color_4D000000))
        // The binding goes into the shared Ref, so whoever holds the same Ref can reach these
        // views once onBind has run.
        dialogBinding.element = CommonDialogConfirmBinding.bind(v)
        // Confirming finishes the whole activity and abandons the publish, while cancelling only
        // closes the dialog.
        dialogBinding.element!!.tvAgree.singleClickListener { activity.finish() }
        dialogBinding.element!!.tvDisagree.singleClickListener { dialog.dismiss() }
        dialogBinding.element!!.tvTitle.text = "确定退出发布吗？"
    }
}
