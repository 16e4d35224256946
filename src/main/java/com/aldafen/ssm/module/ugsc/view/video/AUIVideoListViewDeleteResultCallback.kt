/*
 * Adapts a no-argument callback so it can take a delete result.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal class AUIVideoListViewDeleteResultCallback(private val callback: () -> Unit): (ShortVideoDeleteResult)->Unit{
    override fun invoke(result: ShortVideoDeleteResult) {
        // The result is ignored, so every outcome runs the same callback.
        callback()
    }
}
