/*
 * Passes a playback speed value unchanged to the list view's setSpeed.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal class AUIVideoListViewSpeedSetter(private val receiver: AUIVideoListView) : (Float) -> Unit {
    override fun invoke(speed: Float) {
        receiver.setSpeed(speed)
    }
}
