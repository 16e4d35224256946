/*
 * Calls updateLoopPlay on a holder and returns its nullable Boolean result to the caller.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListViewHolder

private object PlaybackUpdateLoopPlay : (PictureTextPlayerListViewHolder) -> Boolean? {
    override fun invoke(holder: PictureTextPlayerListViewHolder) = holder.updateLoopPlay()
}
