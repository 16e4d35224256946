/*
 * Clears the loading flags on the fragment and its intercept layout when a comment page request
 * finishes; for page 1 it also drops the pending post id and hides the first-page spinner.
 */
package com.aldafen.ssm.module.together.circle

import kotlin.jvm.internal.Lambda

internal class LoadMoreCompleteLambda(
    private val pageIndex: Int,
    private val fragment: CircleDetailFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (pageIndex == 1) {
            fragment.loadingCommentsPostId = null
            fragment.showFirstPageCommentLoading(show = false)
        }
        fragment.isLoadingMore = false
        fragment.mBinding?.interceptLayout?.isLoadingMore = false
    }
}
