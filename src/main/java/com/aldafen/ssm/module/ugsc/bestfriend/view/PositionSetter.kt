/*
 * Forwards a new current position to MixedListView.setCurrentPosition.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

/**
 *
 * 设置当前播放位置
 */
internal class PositionSetter(private val view: MixedListView) : (Int) -> Unit {
    override fun invoke(position: Int) {
        view.setCurrentPosition(position)
    }
}
