/*
 * Asks the list's controller to start playing a holder; when mController is null, the request is
 * dropped.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder

internal class StartPlayDelegate (private val view: MixedListView) : (BfVideoListViewHolder) -> Unit {
    override fun invoke(holder: BfVideoListViewHolder) {
        view.mController?.startPlay(holder)
    }

}
