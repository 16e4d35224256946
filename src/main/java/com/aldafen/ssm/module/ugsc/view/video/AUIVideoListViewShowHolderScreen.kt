package com.aldafen.ssm.module.ugsc.view.video

/**
 * Stateless singleton and counterpart of AUIVideoListViewClearHolderScreen, calling showScreen
 * instead of clearScreen.
 */
internal object AUIVideoListViewShowHolderScreen : (AUIVideoListViewHolder) -> Unit {
    override fun invoke(holder: AUIVideoListViewHolder) {
        holder.showScreen()
    }
}
