/*
 * Cancel handler for the exit dialog: it dismisses only the dialog, so the activity stays open.
 */
package com.aldafen.ssm.module.ugsc.picture

import android.view.View

import com.kongzue.dialogx.dialogs.CustomDialog

class ExitDisagreeClickListener(
    private val dialog: CustomDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
