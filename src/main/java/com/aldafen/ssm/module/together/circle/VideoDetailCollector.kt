/*
 * Passes each non-null post detail to the fragment: it refreshes the UI first and then loads the
 * initial comments if needed. Null emissions are skipped.
 */
package com.aldafen.ssm.module.together.circle

import com.aldafen.ssm.common.bean.VideoDetailsBean
import kotlinx.coroutines.flow.FlowCollector

internal class VideoDetailCollector(
    private val fragment: PostDetailFragment,
) : FlowCollector<VideoDetailsBean?> {

    override suspend fun emit(value: VideoDetailsBean?) {
        value?.let {
            fragment.updateUI(it)
            fragment.loadInitialCommentsIfNeeded()
        }
    }
}
