/*
 * Unmutes a holder through the controller and then hides its sound icon.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import android.view.View
import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder

internal class UnmuteHolder(private val view: MixedListView) : (BfVideoListViewHolder) -> Unit {
    override fun invoke(holder: BfVideoListViewHolder) {
        view.mController?.setMute(holder, false)
        // This runs even when mController is null, so the icon is hidden without any unmute call.
        holder.getSoundIm().visibility = View.GONE
    }

}
