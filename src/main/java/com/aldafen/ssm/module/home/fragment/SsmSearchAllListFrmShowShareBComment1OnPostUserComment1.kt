/*
 * Runs the wrapped callback on a posted comment, then posts an UpdateCommentCount on RxBus with
 * the item's shareId and the Int the callback returned.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.common.bean.ShareFeedBeanB
import com.aldafen.ssm.common.ui.comment.FirstContent

/**
 * Passes a posted comment on and broadcasts the result for the shared item.
 */
internal class SsmSearchAllListFrmShowShareBComment1OnPostUserComment1(private val callback: Function1<FirstContent, Int>, private val item: ShareFeedBeanB) : Function1<FirstContent, Unit> {
    override fun invoke(it: FirstContent) {
        val commentId = callback(it)
        val rxBus = RxBus
        // A null shareId throws here, after the callback has already run.
        val shareId = item.shareId!!
        rxBus.post(UpdateCommentCount(shareId, commentId))
    }
}
