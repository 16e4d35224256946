/*
 * Forwards a playback speed value unchanged to MixedListView.setSpeed.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

internal class SpeedSetter(private val view: MixedListView) : (Float) -> Unit {
    override fun invoke(speed: Float) {
        view.setSpeed(speed)
    }
}
