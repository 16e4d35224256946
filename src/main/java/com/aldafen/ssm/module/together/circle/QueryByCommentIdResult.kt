/*
 * Handles a page of replies fetched for one comment row. An empty page resets the row's expand
 * count and redraws it. Otherwise the replies are inserted as reply-type items and the row's count
 * is cleared. If the page is full and more replies exist, its last reply carries the next
 * request's remaining count, excluded ids, page index and a page size of 10.
 */
package com.aldafen.ssm.module.together.circle

import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.toast.toastBlack

class QueryByCommentIdResult(
    private val item: FirstContent,
    private val fragment: PostDetailFragment,
    private val position: Int
) : (CommentListBean) -> Unit {
    override fun invoke(result: CommentListBean) {
        if (result.content.isNullOrEmpty()) {
            toastBlack("没有评论了")
            item.expandReplyCount = 0
            fragment.mCommentListAdapter.notifyItemChanged(position)
        } else {
            val list = mutableListOf<FirstContent>()
            // Ids of the first page of replies, excluded when loading further pages
            var excludeCommentIdStr = ""
            result.content?.forEachIndexed { index, comment ->
                comment.viewType = 2
                list.add(comment)
                // Ids are collected only for a 5-item page, with a null size counting as 5, and
                // each new id goes first, so ids 1, 2, 3 give "3,2,1,".
                if ((item.expandPageSize ?: 5) == 5) {
                    excludeCommentIdStr = "${comment.commentId},$excludeCommentIdStr"
                }
                val targetPageSize = item.expandPageSize ?: 5
                if (index == targetPageSize - 1 && result.hasNext) {
                    comment.expandReplyCount =
                        (item.expandReplyCount - targetPageSize).coerceAtLeast(0)
                    comment.excludeCommentIdStr = item.excludeCommentIdStr + excludeCommentIdStr
                    comment.showExpandMoreOnly = true
                    // The page index stays the same after a 5-item page and grows by one after a
                    // 10-item page.
                    comment.expandPageIndex = (item.expandPageIndex ?: 1) + if ((item.expandPageSize ?: 5) == 5) 0 else 1
                    comment.expandPageSize = 10
                }
            }

            val insertIndex = if (item.showExpandOnly == true) position else position + 1
            fragment.mCommentListAdapter.addAll(insertIndex, list)
            fragment.lastRootCommentId = item.rootCommentId ?: 0
            item.expandReplyCount = 0
            fragment.mCommentListAdapter.notifyItemChanged(position)
        }
    }

}
