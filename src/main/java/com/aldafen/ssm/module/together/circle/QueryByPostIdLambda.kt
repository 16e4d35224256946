/*
 * Applies one page of loaded first-level comments to the fragment. Page 1 resets the comment state
 * and replaces the adapter contents, and later pages append to them. Each page's size decides
 * whether more pages may exist, which sets the load-more footer state. Loading flags are then
 * cleared on both the fragment and the intercept layout, and page 1 ends by aligning the comment
 * title.
 */
package com.aldafen.ssm.module.together.circle

import com.aldafen.ssm.common.adapter.LoadMoreFooterAdapter
import com.aldafen.ssm.common.ui.comment.FirstContent

import kotlin.jvm.internal.Lambda

internal class QueryByPostIdLambda(
    private val pageIndex: Int,
    private val fragment: CircleDetailFragment
) : Lambda<Unit>(1), (MutableList<FirstContent>) -> Unit {
    override fun invoke(dataList: MutableList<FirstContent>) {
        // Page 1 marks the current post as the one whose comments are loaded and clears any
        // hot-comment index before refilling.
        if (pageIndex == 1) {
            fragment.loadedCommentsPostId = fragment.postId
            fragment.hotCommentPosition = -1
            fragment.showFirstPageCommentLoading(show = false)
            fragment.mCommentListAdapter.emptyViewEnabled = true
            // An empty first page hides the footer instead of showing NoMore, and the enabled
            // empty view is left to show.
            if (dataList.isEmpty()) {
                //没有评论
                fragment.hasMoreComments = false
                fragment.mCommentListAdapter.clear()
                fragment.loadMoreAdapter.state = LoadMoreFooterAdapter.State.Hidden
            } else {
                //有评论
                val list = fragment.convertData(dataList)
                fragment.mCommentListAdapter.clear()
                fragment.mCommentListAdapter.addAll(list)
                // Pages hold up to 10 items, so only a full page suggests more; for example, 7
                // items gives false and the footer shows NoMore.
                fragment.hasMoreComments = dataList.size >= 10
                fragment.loadMoreAdapter.state = if (!fragment.hasMoreComments) {
                        LoadMoreFooterAdapter.State.NoMore
                    } else {
                        LoadMoreFooterAdapter.State.Hidden
                    }
                fragment.mBinding?.rvComment?.let { rv ->
                    rv.postDelayed({
                        // The hot index was reset to -1 above, so this clears the highlight after
                        // 2 seconds only if the index was set before the delay ends.
                        if (fragment.hotCommentPosition >= 0) {
                            fragment.mCommentListAdapter.data[fragment.hotCommentPosition].isHotComment =
                                false
                            fragment.mCommentListAdapter.notifyItemChanged(fragment.hotCommentPosition)
                        }
                    }, 2000)
                }
            }
        } else {
            val list = fragment.convertData(dataList)
            // Later pages are inserted at the current end, so earlier items keep their positions.
            fragment.mCommentListAdapter.addAll(
                fragment.mCommentListAdapter.data.size, list
            )
            // An empty or short page, for example 0 or 4 items, ends paging with NoMore.
            fragment.hasMoreComments = dataList.isNotEmpty() && dataList.size >= 10
            fragment.loadMoreAdapter.state = if (fragment.hasMoreComments) {
                    LoadMoreFooterAdapter.State.Hidden
                } else {
                    LoadMoreFooterAdapter.State.NoMore
                }
        }
        // Both branches reach here, so the fragment and intercept layout can trigger the next
        // load-more.
        fragment.isLoadingMore = false
        fragment.mBinding?.interceptLayout?.let { interceptFrameLayout ->
            interceptFrameLayout.hasMoreData = fragment.hasMoreComments
            interceptFrameLayout.isLoadingMore = false
        }
        if (pageIndex == 1) {
            fragment.alignCommentTitleForCommentEntry()
        }
    }
}
