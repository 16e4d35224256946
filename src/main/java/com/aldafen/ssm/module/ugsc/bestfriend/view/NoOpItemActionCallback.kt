/*
 * Callback with an (Int, VideoDetailsBean, Int) signature that ignores all three arguments and has
 * no effect.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.common.bean.VideoDetailsBean

/** 空操作回调 */
internal object NoOpItemActionCallback : (Int, VideoDetailsBean, Int) -> Unit {
    override fun invoke(p1: Int, p2: VideoDetailsBean, p3: Int) { /* 空操作 */ }
}
