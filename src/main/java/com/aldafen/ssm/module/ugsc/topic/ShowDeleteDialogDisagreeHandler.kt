/*
 * Disagree-button action of the delete dialog; it only dismisses the captured dialog and deletes
 * nothing.
 */
package com.aldafen.ssm.module.ugsc.topic

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

internal class ShowDeleteDialogDisagreeHandler(
    private val dialog: CustomDialog,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        dialog.dismiss()
    }
}
