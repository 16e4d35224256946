/*
 * Cancel handler for the delete dialog; it only dismisses the dialog.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

internal class DisagreeClickAction(
    private val dialog: CustomDialog,
) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
