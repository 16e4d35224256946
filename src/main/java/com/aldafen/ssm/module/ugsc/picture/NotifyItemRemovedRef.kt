/*
 * Tells the held adapter that the item at the given index was removed by calling notifyItemRemoved
 * with that index unchanged.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListAdapter

internal class NotifyItemRemovedRef(
    private val adapter: PictureTextPlayerListAdapter
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        adapter.notifyItemRemoved(index)
    }
}
