package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListViewHolder

/**
 * Stateless object that requires a non-null holder, the same as ClearHolderScreen.
 */
internal object ShowHolderScreen : (PictureTextPlayerListViewHolder) -> Unit {
    override fun invoke(holder: PictureTextPlayerListViewHolder) {
        holder.showScreen()
    }
}
