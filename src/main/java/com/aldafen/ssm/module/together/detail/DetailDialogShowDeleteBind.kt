/*
 * Binds the delete-confirmation dialog layout. Agree asks the view model to delete the post, and
 * Disagree only closes the confirmation.
 */
package com.aldafen.ssm.module.together.detail

import android.view.View

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.together.R

import kotlin.jvm.internal.Ref

class DetailDialogShowDeleteBind(
    val dialogBinding: Ref.ObjectRef<CommonDialogConfirmBinding>,
    private val detailDialog: DetailDialog,
    val postId: String,
    layoutResId: Int
) : OnBindView<CustomDialog>(layoutResId) {

    override fun onBind(dialog: CustomDialog, v: View) {
        dialog.apply {
            maskColor = color(R.color.color_4D000000)
        }
        // Stores the binding in the shared Ref so the code that shows this dialog can reach the
        // same views.
        dialogBinding.element = CommonDialogConfirmBinding.bind(v)
        dialogBinding.element.tvAgree.singleClickListener {
            // On success, the listener gets action 0 with the item's position. Then the
            // confirmation and the detail dialog both close, in that order.
            detailDialog.mViewModel.postDelete(postId) {
                toastBlack("删除成功")
                detailDialog.actionListener?.invoke(0, detailDialog.position)
                dialog.dismiss()
                detailDialog.dialog.dismiss()
            }
        }
        dialogBinding.element.tvDisagree.singleClickListener {
            dialog.dismiss()
        }
        dialogBinding.element.tvTitle.text = "确定删除此内容吗？"
    }

}
