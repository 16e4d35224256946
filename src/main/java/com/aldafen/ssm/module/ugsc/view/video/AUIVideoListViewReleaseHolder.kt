/*
 * Resolves a position to its holder through the list view; may be null.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal class AUIVideoListViewReleaseHolder constructor(
    private val view: AUIVideoListView
) : (Int) -> AUIVideoListViewHolder? {
    override fun invoke(p1: Int) = view.getViewHolderByPosition(p1)
}
