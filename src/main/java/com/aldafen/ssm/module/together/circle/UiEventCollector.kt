/*
 * Applies shared UI events to one CircleDetailFragment's header banner and comment list, and
 * ignores all other event types.
 */
package com.aldafen.ssm.module.together.circle

import com.aldafen.ssm.module.together.vm.TogetherUiEvent
import kotlinx.coroutines.flow.FlowCollector

internal class UiEventCollector(
    private val fragment: CircleDetailFragment
) : FlowCollector<TogetherUiEvent> {
    override suspend fun emit(value: TogetherUiEvent) {
        when (value) {
            is TogetherUiEvent.setBannerIndex -> {
                // A banner index is applied only when this fragment is current, the event's postId
                // matches, and the index is within the banner's item count.
                if (!fragment.isCurrent()) return
                fragment.headerBinding?.imageBanner?.let { banner ->
                    if (value.postId != fragment.postId || value.position >= banner.itemCount) {
                        return@let
                    }
                    banner.setCurrentItemPost(value.position, false)
                }
            }

            is TogetherUiEvent.onPageSelected -> {
                // Selecting this post resets its banner to index 0. Selecting any other post
                // resets this fragment's comment list instead.
                if (value.postId == fragment.postId) {
                    fragment.headerBinding?.imageBanner?.setCurrentItemPost(0, false)
                } else {
                    fragment.resetCommentListToTopForPageChanged()
                }
            }

            else -> {

            }
        }
    }
}
