/*
 * Callable that returns the holder's current layout position on each invocation.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal class VideoRendererPositionProvider(private val holder: AUIVideoListViewHolder) :
    () -> Int {
    override fun invoke(): Int {
        return holder.layoutPosition
    }
}
