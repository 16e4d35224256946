/*
 * Forwards the given speed value unchanged to the held view's setSpeed.
 */
package com.aldafen.ssm.module.ugsc.picture

internal class SetSpeedRef(
    private val view: PictureTextPlayerListView
) : (Float) -> Unit {
    override fun invoke(speed: Float) {
        view.setSpeed(speed)
    }
}
