/*
 * Agree-button action of the delete dialog: asks the fragment's view model to delete the post at
 * the stored adapter position, passing ShowDeleteDialogConfirmHandler as the completion callback.
 */
package com.aldafen.ssm.module.ugsc.topic

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

internal class ShowDeleteDialogAgreeHandler(
    private val fragment: TopicVideoFragment,
    private val position: Int,
    private val dialog: CustomDialog,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // The position must still index adapter.data and that entry's postId must be non-null, or
        // the !! throws before any request is made.
        fragment.mViewModel.postDelete(
            fragment.adapter.data[position].postId!!.toString(),
            ShowDeleteDialogConfirmHandler(
                fragment = fragment,
                position = position,
                dialog = dialog
            )
        )
    }
}
