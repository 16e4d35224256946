package com.aldafen.ssm.module.ugsc.bestfriend.view

/** 读取当前视频的版权设置标记 */
internal class CopyrightSetIfGetter(
    private val view: MixedListView,
) : () -> Boolean {
    /**
     * Yields false when there is no current video or its flag is null.
     */
    override fun invoke() = view.getCurrentVideoInfo()?.copyrightSetIf ?: false
}
