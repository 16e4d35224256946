/*
 * Click callback that ignores the clicked view and dismisses the CustomDialog it was built with.
 */
package com.aldafen.ssm.module.my.activity.home

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

private class DismissClickAction(
    private val dialog: CustomDialog,
) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
