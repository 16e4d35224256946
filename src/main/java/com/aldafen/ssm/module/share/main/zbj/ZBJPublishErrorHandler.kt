/*
 * Error callback for publishing that only dismisses the wait dialog and ignores the throwable.
 */
package com.aldafen.ssm.module.share.main.zbj

import com.kongzue.dialogx.dialogs.WaitDialog

internal object ZBJPublishErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        WaitDialog.dismiss()
    }
}
