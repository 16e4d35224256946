/*
 * Runs when a comment page request ends: page 1 clears its in-flight post id and spinner, and
 * every page clears both loading-more flags.
 */
package com.aldafen.ssm.module.together.circle

class QueryByPostIdFinally(
    private val pageIndex: Int,
    private val fragment: PostDetailFragment
) : () -> Unit {
    override fun invoke() {
        if (pageIndex == 1) {
            fragment.loadingCommentsPostId = null
            fragment.showFirstPageCommentLoading(false)
        }
        fragment.isLoadingMore = false
        fragment.mBinding?.interceptLayout?.isLoadingMore = false
    }

}
