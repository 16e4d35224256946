package com.aldafen.ssm.module.together.circle

import com.kongzue.dialogx.dialogs.CustomDialog

/**
 * Passed to postDelete as its completion action, it closes the dialog and then has the view model
 * remove the post by id.
 */
class DeleteDialogConfirmAction(
  private val dialog: CustomDialog, private val fragment: CircleFragment, private val postId: Int
) : Function0<Unit> {
  override fun invoke() {
    dialog.dismiss()
    fragment.mViewModel.removePost(postId)
  }

}
