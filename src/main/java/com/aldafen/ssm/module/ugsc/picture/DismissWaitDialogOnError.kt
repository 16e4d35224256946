/*
 * Error callback that ignores the throwable and only closes the global WaitDialog.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.kongzue.dialogx.dialogs.WaitDialog

object DismissWaitDialogOnError : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        WaitDialog.dismiss()
    }
}
