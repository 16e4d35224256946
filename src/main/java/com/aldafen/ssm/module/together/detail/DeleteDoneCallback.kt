/*
 * After a post is deleted, shows a toast, posts an UpdatePostDel event on RxBus, then finishes the
 * detail activity.
 */
package com.aldafen.ssm.module.together.detail

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostDel
import com.aldafen.ssm.common.ui.toast.toastBlack

class DeleteDoneCallback(private val postId: Int?, private val activity: TogetherDetailActivity) : () -> Unit {
    override fun invoke() {
        toastBlack("删除成功")
        // A null postId becomes the text "null" in this string template.
        RxBus.post(UpdatePostDel("$postId"))
        activity.finish()
    }
}
