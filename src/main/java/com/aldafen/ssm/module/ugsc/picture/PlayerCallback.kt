/*
 * No-op singleton that accepts a position, a nullable bean and an item action, ignores all three
 * and returns Unit.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction

internal object PlayerCallback : (Int, VideoDetailsBean?, VideoItemAction) -> Unit {
    override fun invoke(position: Int, bean: VideoDetailsBean?, action: VideoItemAction) = Unit
}
