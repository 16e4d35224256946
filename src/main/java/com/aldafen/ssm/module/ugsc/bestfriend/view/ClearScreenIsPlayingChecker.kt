/*
 * Exposes the bound MixedListView's playing state as a no-argument Boolean function.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

/** 函数引用：转发 isPlaying */
internal class ClearScreenIsPlayingChecker(
    private val view: MixedListView,
) : () -> Boolean {
    override fun invoke() = view.isPlaying()
}
