/*
 * Callback for the clear-play toggle: it passes the flag to the fragment's video list, then starts
 * danmu at the current playback position or pauses it.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

internal class DanmuToggleAction(
    private val fragment: BestFriendListFragment
) : (Boolean) -> Unit {
    override fun invoke(isClearPlay: Boolean) {
        fragment.videoListView?.updateClearPlay(isClearPlay)

        // Both branches assume videoListView is set; if it is null they throw.
        if (isClearPlay) {
            fragment.videoListView!!.danmuStart(fragment.videoCurrentPosition)
        } else {
            fragment.videoListView!!.danmuPause()
        }
    }
}
