/*
 * Starts playback of one holder through the list view's controller, and when mController is null
 * the call does nothing and raises no error.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListViewHolder
import com.aldafen.ssm.module.ugsc.view.video.IBaseMediaViewHolder

private class PlaybackStartPlay(private val view: PictureTextPlayerListView) :
    (PictureTextPlayerListViewHolder) -> Unit {
    override fun invoke(holder: PictureTextPlayerListViewHolder) {
        view.mController?.startPlay(holder)
    }
}
