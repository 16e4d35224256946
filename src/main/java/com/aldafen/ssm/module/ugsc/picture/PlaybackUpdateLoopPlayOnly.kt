/*
 * Calls updateLoopPlay on a holder only for its effect, dropping the returned value so that it
 * fits a Unit action.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListViewHolder

private object PlaybackUpdateLoopPlayOnly : (PictureTextPlayerListViewHolder) -> Unit {
    override fun invoke(holder: PictureTextPlayerListViewHolder) {
        holder.updateLoopPlay()
    }
}
