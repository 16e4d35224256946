/*
 * Reports whether the held view is playing, asking the view again on every call instead of caching
 * the answer.
 */
package com.aldafen.ssm.module.ugsc.picture

internal class IsPlayingRef(
    private val view: PictureTextPlayerListView
) : () -> Boolean {
    override fun invoke(): Boolean {
        return view.isPlaying()
    }
}
