package com.aldafen.ssm.module.together.circle

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

/**
 * Cancel handler for the delete dialog; it does nothing but dismiss it.
 */
class DeleteDialogDisagreeClick(private val dialog: CustomDialog) : Function1<View, Unit> {

  override fun invoke(p1: View) {
    dialog.dismiss()
  }
}
