/*
 * When an observed call fails with any error, this only closes the shared wait dialog.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.kongzue.dialogx.dialogs.WaitDialog

internal object InitObserveErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        WaitDialog.dismiss()
    }
}
