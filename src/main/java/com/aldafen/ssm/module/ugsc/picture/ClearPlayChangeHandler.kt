/*
 * Passes each clear-play flag to the fragment's video list, and does nothing when that list is
 * null.
 */
package com.aldafen.ssm.module.ugsc.picture

internal class ClearPlayChangeHandler(private val fragment: PictureTextPlayerFragment) :
    (Boolean) -> Unit {
    override fun invoke(isClear: Boolean) {
        fragment.videoListView?.updateClearPlay(isClear)
    }
}
