/*
 * Passes the given position unchanged to the held view's setCurrentPosition on each call.
 */
package com.aldafen.ssm.module.ugsc.picture

internal class SetCurrentPositionRef(
    private val view: PictureTextPlayerListView
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        view.setCurrentPosition(position)
    }
}
