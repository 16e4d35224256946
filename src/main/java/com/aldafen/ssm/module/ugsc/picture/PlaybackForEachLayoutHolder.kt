/*
 * Runs an action on each picture-text holder found by layout position, over indices from 0 until
 * getVideoSize().
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListViewHolder

private class PlaybackForEachLayoutHolder(private val view: PictureTextPlayerListView) :
    ((Int, PictureTextPlayerListViewHolder) -> Unit) -> Unit {
    override fun invoke(action: (Int, PictureTextPlayerListViewHolder) -> Unit) {
        view.binding.recyclerview.apply {
            for (i in 0 until view.getVideoSize()) {
                // Layout positions can differ from adapter positions while adapter changes wait
                // for the next layout pass, so this may match other holders than the
                // adapter-position walk.
                val holder = findViewHolderForLayoutPosition(i)
                if (holder is PictureTextPlayerListViewHolder) {
                    action(i, holder)
                }
            }
        }
    }
}
