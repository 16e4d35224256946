/*
 * Click handler that dismisses the given BottomDialog and ignores the clicked view.
 */
package com.aldafen.ssm.module.together.circle

import android.view.View
import com.kongzue.dialogx.dialogs.BottomDialog

/**
 * 关闭底部弹窗。
 */
class DismissDialogAction(
    private val dialog: BottomDialog,
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        dialog.dismiss()
    }
}
