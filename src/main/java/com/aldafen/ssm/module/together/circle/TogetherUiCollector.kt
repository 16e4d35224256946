/*
 * Handles shared UI events for one post detail page. A page-selection event either resets the
 * banner or resets the comment list, and a banner-index event moves this page's banner. All other
 * event types are ignored.
 */
package com.aldafen.ssm.module.together.circle

import com.aldafen.ssm.module.together.vm.TogetherUiEvent
import kotlinx.coroutines.flow.FlowCollector

internal class TogetherUiCollector(
    private val fragment: PostDetailFragment,
) : FlowCollector<TogetherUiEvent> {

    override suspend fun emit(value: TogetherUiEvent) {
        when (value) {
            is TogetherUiEvent.onPageSelected -> {
                // If the selected page is this post, the banner jumps to its first image without
                // animation; any other post makes this page reset its comment list.
                if (value.postId == fragment.postId) {
                    fragment.headerBinding?.imageBanner?.setCurrentItemPost(0, false)
                } else {
                    fragment.resetCommentListToTopForPageChanged()
                }
            }

            is TogetherUiEvent.setBannerIndex -> {
                if (fragment.isCurrent()) {
                    val banner = fragment.headerBinding?.imageBanner ?: return
                    // The jump applies only to the current page, only for this post, and only for
                    // an index below the banner's item count; position 3 with 3 items is ignored.
                    if (value.postId == fragment.postId && value.position < banner.itemCount) {
                        banner.setCurrentItemPost(value.position, false)
                    }
                }
            }
            else -> {}
        }
    }
}
