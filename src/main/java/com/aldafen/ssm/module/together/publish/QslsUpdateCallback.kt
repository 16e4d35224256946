/*
 * Runs after an edit succeeds: it shows a toast, posts an update event for postId, then finishes
 * the hosting activity if there is one.
 */
package com.aldafen.ssm.module.together.publish

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.together.bean.QslsUpdatedSuccessEvent

class QslsUpdateCallback(private val postId: Int,private val fragment: QslsEditFragment): (String) -> Unit {
    override fun invoke(it: String) {
        toastBlack("编辑成功")
        // The String argument is ignored, and the title and content come from the fragment's
        // binding at call time.
        RxBus.post(QslsUpdatedSuccessEvent(postId,fragment.binding.etTitle.text.toString(),fragment.binding.etContent.text.toString()))
        fragment.activity?.finish()
    }
}
