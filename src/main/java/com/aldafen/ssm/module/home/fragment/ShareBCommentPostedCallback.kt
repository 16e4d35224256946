/*
 * After a type B item gets a comment, stores the count returned by the supplied callback in the
 * item's counter. Then it redraws that item's row in the fragment's adapter.
 */
package com.aldafen.ssm.module.home.fragment

import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.common.bean.ShareFeedBeanB
import com.aldafen.ssm.common.ui.comment.FirstContent

internal class ShareBCommentPostedCallback(private val callback: (FirstContent) -> Int,
                                           private val item: ShareFeedBeanB,
                                           private val frm: SsmCommonSearchListFrm,
                                           private val position: Int)
    : (FirstContent) -> Unit {

    override fun invoke(it: FirstContent) {
        val comments = callback(it)

        if (item.counter == null) {
            // A missing counter starts at all zeros, so the comments field can be set.
            item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
        }

        // The count is replaced, not added to, so the callback must return the full total.
        item.counter!!.comments = comments
        // If the fragment has no adapter, nothing is redrawn, but the count is still stored.
        frm.searchResultMultiItemAdapter?.notifyItemChanged(position)
    }

}
