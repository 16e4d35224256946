/*
 * Fills in the delete-confirmation dialog when DialogX binds its layout: tints the mask, binds the
 * confirm layout and wires both buttons to their handlers.
 */
package com.aldafen.ssm.module.together.circle

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.module.together.R
import kotlin.jvm.internal.Ref

class DeleteDialogOnBind(
  private val dialogBinding: Ref.ObjectRef<CommonDialogConfirmBinding>,
  private val fragment: CircleFragment,
  private val position: Int,
  layoutId: Int
) : OnBindView<CustomDialog>(layoutId) {


  override fun onBind(dialog: CustomDialog, v: View) {
    dialog.setMaskColor(color(R.color.color_4D000000))
    // The binding is written into the shared Ref holder, so anyone holding the same Ref sees it
    // once binding has run.
    dialogBinding.element = CommonDialogConfirmBinding.bind(v)
    // The confirm handler receives the fragment and position so the click can look up the post and
    // reach the view model.
    dialogBinding.element.tvAgree.singleClickListener(
      DeleteDialogAgreeClick(fragment, position, dialog)
    )
    dialogBinding.element.tvDisagree.singleClickListener(DeleteDialogDisagreeClick(dialog))
    dialogBinding.element.tvTitle.text = "确定删除这个柴门口动态吗？"
  }

}
