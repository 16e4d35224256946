/*
 * Wraps a no-argument callback as a delete-result handler that ignores the result and just runs
 * the callback.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.view.video.ShortVideoDeleteResult

/**
 *
 * 删除结果返回后执行回调
 */
internal class DeleteResultCallback(val callback:()->Unit) : (ShortVideoDeleteResult) -> Unit {
    override fun invoke(result: ShortVideoDeleteResult) {
        callback()
    }
}
