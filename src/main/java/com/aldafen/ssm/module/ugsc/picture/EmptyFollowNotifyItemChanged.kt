/*
 * Tells the held adapter that the item at the given index changed by calling notifyItemChanged
 * with that index unchanged.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListAdapter

internal class EmptyFollowNotifyItemChanged(
    private val adapter: PictureTextPlayerListAdapter
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        adapter.notifyItemChanged(i)
    }
}
