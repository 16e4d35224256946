package com.aldafen.ssm.module.together.circle

import android.view.View
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.constant.ReportTypeEnum
import com.kongzue.dialogx.dialogs.BottomDialog

/** Closes the report sheet and opens the report screen for the comment at [position]. */
class ReportSubmitListener(
    private val dialog: BottomDialog,
    private val fragment: CircleDetailFragment,
    private val position: Int,
) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
        aRouterJump(
            "/module_home/ReportActivity",
            "JUMP_TO_POST_ID", fragment.mCommentListAdapter.data[position].commentId.toString(),
            "report_type", ReportTypeEnum.COMMENT.type
        )
    }
}
