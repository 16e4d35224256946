/*
 * Disagree button action for the confirm dialog; it only closes the dialog and sends no request.
 */
package com.aldafen.ssm.module.share.main.my

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

class DisagreeClickAction(private val dialog:CustomDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
