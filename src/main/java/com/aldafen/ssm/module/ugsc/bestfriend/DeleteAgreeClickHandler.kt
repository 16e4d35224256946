/*
 * Agree-button click handler that asks the fragment's view model to delete the current post.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

class DeleteAgreeClickHandler(
    private val fragment: BestFriendListFragment,
    private val dialog: CustomDialog
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Throws if the fragment's postId is null.
        fragment.mViewModel.postDelete(fragment.postId!!, DeletePostConfirmHandler(fragment, dialog))
    }
}
