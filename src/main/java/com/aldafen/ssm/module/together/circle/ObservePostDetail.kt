/*
 * Suspends while collecting the view model's postDetail flow into a VideoDetailCollector bound to
 * this fragment.
 */
package com.aldafen.ssm.module.together.circle

internal suspend fun PostDetailFragment.observePostDetail() {
    mViewModel.postDetail.collect(VideoDetailCollector(this))
}
