/*
 * Disagree-button click handler that closes the delete dialog without deleting anything.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

class DeleteDisagreeClickHandler(
    private val dialog: CustomDialog
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
