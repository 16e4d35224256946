/*
 * Stateless singleton that clears the screen of whichever holder it receives.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal object AUIVideoListViewClearHolderScreen : (AUIVideoListViewHolder) -> Unit {
    override fun invoke(holder: AUIVideoListViewHolder) {
        holder.clearScreen()
    }
}
