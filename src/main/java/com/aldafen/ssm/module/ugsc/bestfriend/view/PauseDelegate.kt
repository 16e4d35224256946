/*
 * Forwards a pause request for a holder to the list's controller; if mController is null, the call
 * does nothing.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder

internal class PauseDelegate(private val view: MixedListView) : (BfVideoListViewHolder) -> Unit {
    override fun invoke(holder: BfVideoListViewHolder) {
        view.mController?.pause(holder)
    }
}
