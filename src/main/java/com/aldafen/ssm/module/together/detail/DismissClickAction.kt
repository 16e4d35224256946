/*
 * Click listener that dismisses the given CustomDialog and ignores the view it receives.
 */
package com.aldafen.ssm.module.together.detail

import com.kongzue.dialogx.dialogs.CustomDialog

class DismissClickAction(private val dialog: CustomDialog) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        dialog.dismiss()
    }
}
