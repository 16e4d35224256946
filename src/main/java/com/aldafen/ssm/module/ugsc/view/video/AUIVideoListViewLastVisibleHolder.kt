/*
 * Gives the list view's last visible holder as a no-argument function; it may be null.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal class AUIVideoListViewLastVisibleHolder constructor(
    private val view: AUIVideoListView
) : () -> AUIVideoListViewHolder? {
    override fun invoke() = view.findRecyclerViewLastVisibleHolder()
}
