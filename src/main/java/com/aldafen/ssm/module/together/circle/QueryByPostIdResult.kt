/*
 * Applies one page of loaded comments for a post to the fragment's comment list. Page 1 replaces
 * the list and resets its state, while later pages append at the end. A page holding at least 10
 * items means more may follow, and this decides both the footer state and the intercept layout's
 * flags. The loading flag is cleared after every page, and page 1 also realigns the comment title.
 */
package com.aldafen.ssm.module.together.circle

import com.aldafen.ssm.common.adapter.LoadMoreFooterAdapter
import com.aldafen.ssm.common.ui.comment.FirstContent

class QueryByPostIdResult(
    private val pageIndex: Int,
    private val fragment: PostDetailFragment,
) : (List<FirstContent>) -> Unit {
    override fun invoke(dataList: List<FirstContent>) {
        if (pageIndex == 1) {
            fragment.loadedCommentsPostId = fragment.postId
            // -1 means no highlighted comment; the delayed check below acts only if this holds a
            // valid adapter index by the time it runs.
            fragment.hotCommentPosition = -1
            fragment.showFirstPageCommentLoading(false)
            fragment.mCommentListAdapter.emptyViewEnabled = true
            if (dataList.isEmpty()) {
                fragment.hasMoreComments = false
                fragment.mCommentListAdapter.clear()
                fragment.loadMoreAdapter.state = LoadMoreFooterAdapter.State.Hidden
            } else {
                val displayDataList = fragment.convertData(dataList)
                fragment.mCommentListAdapter.clear()
                fragment.mCommentListAdapter.addAll(displayDataList)
                // A full page of 10 or more suggests another page exists; for example, 7 items set
                // this to false, and the footer shows NoMore.
                fragment.hasMoreComments = dataList.size >= 10
                fragment.loadMoreAdapter.state = if (fragment.hasMoreComments) LoadMoreFooterAdapter.State.Hidden else LoadMoreFooterAdapter.State.NoMore
                fragment.mBinding?.rvComment?.apply {
                    // After 2000 ms the highlighted comment loses its hot flag and its row is
                    // redrawn; the index is read when the delay ends, not when it is posted.
                    postDelayed({
                        if (fragment.hotCommentPosition >= 0) {
                            fragment.mCommentListAdapter.data[fragment.hotCommentPosition].isHotComment =
                                false
                            fragment.mCommentListAdapter.notifyItemChanged(fragment.hotCommentPosition)
                        }
                    }, 2000)
                }
            }
        } else {
            val displayDataList = fragment.convertData(dataList)
            // Later pages are appended after the current last item, so earlier rows keep their
            // positions.
            val insertPosition = fragment.mCommentListAdapter.data.size
            fragment.mCommentListAdapter.addAll(insertPosition, displayDataList)
            // An empty later page also ends paging and shows NoMore.
            fragment.hasMoreComments = dataList.isNotEmpty() && dataList.size >= 10
            fragment.loadMoreAdapter.state = if (fragment.hasMoreComments) LoadMoreFooterAdapter.State.Hidden else LoadMoreFooterAdapter.State.NoMore
        }
        fragment.isLoadingMore = false
        // The intercept layout gets the same more-data and loading state as the fragment, so both
        // stop or continue loading together.
        fragment.mBinding?.interceptLayout?.let {
            it.hasMoreData = fragment.hasMoreComments
            it.isLoadingMore = false
        }
        if (pageIndex == 1) {
            fragment.alignCommentTitleForCommentEntry()
        }
    }

}
