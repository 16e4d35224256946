/*
 * Click handler that only closes the given CustomDialog and does nothing else.
 */
package com.aldafen.ssm.module.share.main.my

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

class MyDemandDetailActivityCancelClick(private val dialog: CustomDialog) : Function1<View, Unit> {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
