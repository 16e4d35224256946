/*
 * On a successful save, closes the remark input dialog and then runs onSaved; a false result
 * leaves the dialog open.
 */
package com.aldafen.ssm.module.my.activity.home

import com.kongzue.dialogx.dialogs.CustomDialog

internal class RemarkSavedCallback(
    private val inputDialog: CustomDialog,
    private val onSaved: () -> Unit
) : Function1<Boolean, Unit> {
    override fun invoke(saved: Boolean) {
        if (saved) {
            inputDialog.dismiss()
            onSaved.invoke()
        }
    }
}
