package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListViewHolder

/**
 * Requires a non-null holder, unlike LogShowHolder, which accepts null.
 */
internal object ClearHolderScreen : (PictureTextPlayerListViewHolder) -> Unit {
    override fun invoke(holder: PictureTextPlayerListViewHolder) {
        holder.clearScreen()
    }
}
