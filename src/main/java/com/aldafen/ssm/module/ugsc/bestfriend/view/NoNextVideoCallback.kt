/*
 * Delete-result handler for the case with no next video: it only logs an error message and ignores
 * the result.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.module.ugsc.view.video.ShortVideoDeleteResult

/**
 *
 * 没有下一个视频的回调
 */
object NoNextVideoCallback : (ShortVideoDeleteResult) -> Unit {
    override fun invoke(result: ShortVideoDeleteResult) {
        L.e("没有下一个视频")
    }

}
