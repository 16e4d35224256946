/*
 * Delete-result callback that ignores the result it receives and only writes a fixed log message
 * through L.e.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.module.ugsc.view.video.ShortVideoDeleteResult

/** 删除回调中记录日志 */
internal object HasNextVideoCallback : (ShortVideoDeleteResult) -> Unit {
    override fun invoke(p1: ShortVideoDeleteResult) {
        L.e("还有下一个视频")
    }
}
