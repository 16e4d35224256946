/*
 * Binds the delete-confirmation dialog layout: it stores the view binding in the shared reference,
 * dims the background and wires the agree and disagree buttons to their handlers.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.module.ugsc.R
import kotlin.jvm.internal.Ref

/**
 * 删除视频
 */
class DeleteDialogBindView(
    private val dialogBinding: Ref.ObjectRef<CommonDialogConfirmBinding>,
    private val fragment: BestFriendListFragment,
    layoutId: Int,
) : OnBindView<CustomDialog>(layoutId) {
    override fun onBind(dialog: CustomDialog, v: View) {
        dialog.setMaskColor(color(R.color.color_4D000000))
        // The binding is kept in the caller's ObjectRef so it can be reached outside this callback
        // once the dialog has bound.
        dialogBinding.element = CommonDialogConfirmBinding.bind(v)
        dialogBinding.element!!.tvAgree.singleClickListener(DeleteAgreeClickHandler(fragment, dialog))
        dialogBinding.element!!.tvDisagree.singleClickListener(DeleteDisagreeClickHandler(dialog))
        dialogBinding.element!!.tvTitle.text = "确定删除这篇作品吗？"
    }
}
