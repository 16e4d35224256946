/*
 * Binds one video to the generic comment bottom sheet, so callers need only call show(); the
 * constructor fixes the base class's five arguments.
 */
package com.aldafen.ssm.common.ui.comment.dialog

import androidx.fragment.app.FragmentActivity
import com.aldafen.ssm.common.bean.VideoDetailsBean

/**
 * 说明: 评论弹窗
 */
class DialogComment(
    context: FragmentActivity,
    private val videoInfo: VideoDetailsBean,
    private val isHotComment: Boolean = false
) : DialogBottomSheetComment(
    context, false, false, null, false
) {
    fun show() {
        show(videoBean = videoInfo, isHotComment = isHotComment)
    }
}
