/*
 * Handles a posted comment. The supplied callback returns the new comment count, which is stored
 * on the work item's counter (only if the counter exists), and then the fragment's adapter redraws
 * that row.
 */
package com.aldafen.ssm.module.share.main.my

import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean

internal class PostCommentCallback(val callback: (FirstContent) -> Int, val item: ZBJShareInfoWorkBean, val fragment: MyDemandDetailFragment, val position: Int)
    : (FirstContent) -> Unit {
    override fun invoke(p: FirstContent) {
        val comments = callback(p)
        item.counter?.comments = comments
        fragment.adapter.notifyItemChanged(position)
    }
}
