/*
 * Stateless singleton that fits the position, nullable bean and action callback shape; each call
 * returns at once with no side effect.
 */
package com.aldafen.ssm.module.ugsc.view.video

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction

internal object AUIVideoListViewNoOpItemActionCallback : (Int, VideoDetailsBean?, VideoItemAction) -> Unit {
    // Default callback: ignores every item action
    override fun invoke(position: Int, bean: VideoDetailsBean?, action: VideoItemAction) {
    }
}
