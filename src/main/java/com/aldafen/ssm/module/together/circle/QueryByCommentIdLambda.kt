/*
 * Handles one page of replies fetched under a comment. Each reply becomes a reply row, the batch
 * is inserted next to the tapped row, and that row's remaining-reply count is cleared. When a page
 * is full and the server reports more, the last reply carries the next expand-more request: its
 * page index, its size and the ids to exclude. An empty result shows a toast and only clears the
 * count.
 */
package com.aldafen.ssm.module.together.circle

import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlin.jvm.internal.Lambda

internal class QueryByCommentIdLambda(
    private val item: FirstContent,
    private val fragment: CircleDetailFragment,
    private val position: Int
) : Lambda<Unit>(1), (CommentListBean) -> Unit {
    override fun invoke(it: CommentListBean) {
        val content = it.content
        if (!content.isNullOrEmpty()) {
            val list = mutableListOf<FirstContent>()
            var count = 0
            var deleteids = ""
            content.forEach { reply ->
                count += 1
                list.add(reply)
                reply.viewType = 2
                // A null expandPageSize marks the first expansion, with a size of 5. Ids are
                // collected only on that page, each prepended, so later requests can exclude them.
                val currentSize = item.expandPageSize ?: 5
                if (currentSize == 5) {
                    deleteids = "${reply.commentId},${deleteids}"
                }

                // The last reply of a full page carries the "expand more" entry
                if (count == currentSize && it.hasNext) {
                    // The remaining count is clamped at zero: 12 left minus a page of 5 gives 7,
                    // and 3 minus 5 gives 0.
                    reply.expandReplyCount = if (item.expandReplyCount - currentSize < 0) {
                        0
                    } else {
                        item.expandReplyCount - currentSize
                    }
                    reply.excludeCommentIdStr = item.excludeCommentIdStr + deleteids
                    reply.showExpandMoreOnly = true
                    // After the 5-item first page the index stays the same (1 stays 1) and the
                    // size switches to 10. Each later page advances the index by one.
                    reply.expandPageIndex = (item.expandPageIndex ?: 1) + if (currentSize == 5) {
                        0
                    } else {
                        1
                    }
                    reply.expandPageSize = 10
                }
            }
            // A row that only shows expand-more is replaced in place by the replies. Any other row
            // gets the replies just below it.
            val insertPosition = if (item.showExpandOnly == true) {
                position
            } else {
                position + 1
            }
            fragment.mCommentListAdapter.addAll(insertPosition, list)
            fragment.lastRootCommentId = item.rootCommentId ?: 0
            item.expandReplyCount = 0
            fragment.mCommentListAdapter.notifyItemChanged(position)
        } else {
            toastBlack("没有评论了")
            item.expandReplyCount = 0
            fragment.mCommentListAdapter.notifyItemChanged(position)
        }
    }
}
