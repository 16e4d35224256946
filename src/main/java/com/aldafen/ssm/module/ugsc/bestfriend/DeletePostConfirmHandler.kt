/*
 * Callback given to postDelete that removes the current list item, broadcasts the deletion and a
 * user refresh, then closes the dialog.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import com.kongzue.dialogx.dialogs.CustomDialog
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateBeanEvent
import com.aldafen.ssm.base.event.UpdatePostDel
import com.aldafen.ssm.common.manage.SpManager

class DeletePostConfirmHandler(
    private val fragment: BestFriendListFragment,
    private val dialog: CustomDialog
) : () -> Unit {
    override fun invoke() {
        // Skipped when videoListView is null; the callback shows the empty view.
        fragment.videoListView?.deleteSources(fragment.currentPos, DeleteSourcesCallback(fragment))
        RxBus.post(UpdatePostDel(fragment.postId!!))
        RxBus.post(UpdateBeanEvent(SpManager.userId()))
        dialog.dismiss()
    }
}
