package com.aldafen.ssm.module.share.main.my

import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean

internal class PostCommentCallback(
    private val callback: (FirstContent) -> Int,
    private val item: ZBJShareInfoWorkBean,
    private val activity: MyDemandDetailActivity,
    private val position: Int
) : (FirstContent) -> Unit {

    override fun invoke(firstContent: FirstContent) {
        // The callback returns the new comment count, which replaces the stored one.
        val comment = callback.invoke(firstContent)
        // With no counter the new count is dropped, but the row is still redrawn.
        item.counter?.comments = comment
        activity.adapter.notifyItemChanged(position)
    }

}
