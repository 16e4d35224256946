/*
 * Runs an action on each on-screen picture-text holder, visiting adapter positions from 0 until
 * getVideoSize() and passing each index with its holder.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListViewHolder

private class PlaybackForEachAdapterHolder(private val view: PictureTextPlayerListView) :
    ((Int, PictureTextPlayerListViewHolder) -> Unit) -> Unit {
    override fun invoke(action: (Int, PictureTextPlayerListViewHolder) -> Unit) {
        view.binding.recyclerview.apply {
            for (i in 0 until view.getVideoSize()) {
                val holder = findViewHolderForAdapterPosition(i)
                // A position with no bound view gives null, and holders of another type also fail
                // this check, so both are skipped; with zero videos the loop never runs.
                if (holder is PictureTextPlayerListViewHolder) {
                    action(i, holder)
                }
            }
        }
    }
}
