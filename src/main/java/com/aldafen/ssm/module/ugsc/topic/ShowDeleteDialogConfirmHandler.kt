/*
 * Completion callback given to postDelete: shows a black toast, broadcasts UpdatePostDel for the
 * post, then dismisses the dialog.
 */
package com.aldafen.ssm.module.ugsc.topic

import com.kongzue.dialogx.dialogs.CustomDialog
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostDel
import com.aldafen.ssm.common.ui.toast.toastBlack

internal class ShowDeleteDialogConfirmHandler(
    private val fragment: TopicVideoFragment,
    private val position: Int,
    private val dialog: CustomDialog,
) : () -> Unit {
    override fun invoke() {
        toastBlack("删除成功")
        // The id is read from the adapter again here, so the entry at position must still be the
        // same post and have a non-null postId.
        RxBus.post(
            UpdatePostDel(
                fragment.adapter.data[position].postId!!.toString()
            )
        )
        dialog.dismiss()
    }
}
