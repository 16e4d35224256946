/*
 * Click handler whose only action is dismissing the dialog it was given.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

internal class DismissListener(private val dialog: CustomDialog) : ((View) -> Unit) {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
