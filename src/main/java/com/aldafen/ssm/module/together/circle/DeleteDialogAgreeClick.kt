/*
 * Handles the confirm tap of the delete dialog by asking the view model to delete the post at the
 * captured adapter position.
 */
package com.aldafen.ssm.module.together.circle

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.aldafen.ssm.common.bean.VideoDetailsBean

class DeleteDialogAgreeClick(
  private val fragment: CircleFragment, private val position: Int, private val dialog: CustomDialog
) : Function1<View, Unit> {

  override fun invoke(p1: View) {
    // The entry at position must exist and be a VideoDetailsBean, or the lookup or cast throws; a
    // null postId sends no request.
    val data = fragment.circleListAdapter.currentList
    (data[position] as VideoDetailsBean).let { item ->
      item.postId?.let { post ->
        fragment.mViewModel.postDelete(
          post.toString(), DeleteDialogConfirmAction(dialog, fragment, post)
        )
      }
    }
  }
}
