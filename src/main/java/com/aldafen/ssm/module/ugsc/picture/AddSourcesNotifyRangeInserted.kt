/*
 * Forwards a start index and item count, unchanged, to the held adapter's notifyItemRangeInserted
 * each time it is invoked.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListAdapter

internal class AddSourcesNotifyRangeInserted(
    private val adapter: PictureTextPlayerListAdapter
) : (Int, Int) -> Unit {
    override fun invoke(sta: Int, count: Int) {
        adapter.notifyItemRangeInserted(sta, count)
    }
}
