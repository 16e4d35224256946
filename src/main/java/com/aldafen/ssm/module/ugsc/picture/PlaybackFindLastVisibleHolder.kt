/*
 * Returns the recycler view's last visible holder, asking the list view again on each call rather
 * than keeping the answer.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListViewHolder

private class PlaybackFindLastVisibleHolder(private val view: PictureTextPlayerListView) :
    () -> PictureTextPlayerListViewHolder? {
    override fun invoke() = view.findRecyclerViewLastVisibleHolder()
}
