/*
 * Dismisses the bottom dialog on click and opens the report screen for the comment at the given
 * adapter position.
 */
package com.aldafen.ssm.module.together.circle

import android.view.View
import com.kongzue.dialogx.dialogs.BottomDialog
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.constant.ReportTypeEnum

/**
 * 对指定评论触发举报流程，并关闭底部弹窗。
 */
class ReportCommentAction(
    private val dialog: BottomDialog,
    private val fragment: PostDetailFragment,
    private val position: Int,
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        dialog.dismiss()
        // The comment id is read from the adapter at click time, so `position` must still be in
        // range or indexing throws.
        aRouterJump(
            "/module_home/ReportActivity",
            "JUMP_TO_POST_ID", fragment.mCommentListAdapter.data[position].commentId.toString(),
            "report_type", ReportTypeEnum.COMMENT.type
        )
    }
}
