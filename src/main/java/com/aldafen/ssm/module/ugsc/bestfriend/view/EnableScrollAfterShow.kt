/*
 * No-argument action that always re-enables scrolling on the bound list view.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

/** 恢复可滚动 */
internal class EnableScrollAfterShow(
    private val view: MixedListView,
) : () -> Unit {
    override fun invoke() = view.enableScroll(true)
}
