/*
 * Pauses one holder through the list view's controller, and when mController is null the call does
 * nothing.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListViewHolder
import com.aldafen.ssm.module.ugsc.view.video.IBaseMediaViewHolder

// 暂停
internal class PlaybackPause(private val view: PictureTextPlayerListView) :
    (PictureTextPlayerListViewHolder) -> Unit {
    override fun invoke(holder: PictureTextPlayerListViewHolder) {
        view.mController?.pause(holder)
    }
}
