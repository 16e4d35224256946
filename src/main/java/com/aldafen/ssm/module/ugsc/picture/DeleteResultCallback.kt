/*
 * Adapts a no-argument callback into a delete-result listener; the result is ignored and the
 * callback runs every time.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.module.ugsc.view.video.ShortVideoDeleteResult

internal class DeleteResultCallback(
    private val callback: () -> Unit
) : (ShortVideoDeleteResult) -> Unit {
    override fun invoke(result: ShortVideoDeleteResult) {
        callback.invoke()
    }
}
