/*
 * Reports whether the list view is playing, read fresh on every call.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal class AUIVideoListViewClearScreenIsPlayingChecker(private val receiver: AUIVideoListView) : () -> Boolean {
    override fun invoke(): Boolean {
        return receiver.isPlaying()
    }
}
