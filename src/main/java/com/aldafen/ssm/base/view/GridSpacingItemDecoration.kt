package com.aldafen.ssm.base.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between grid cells only (none on the outer edges): [horizontalSpacing] px between columns,
 * [verticalSpacing] px between rows. A GridLayoutManager's own span count wins over [spanCount].
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val span = ((parent.layoutManager as? GridLayoutManager)?.spanCount ?: spanCount).coerceAtLeast(1)
        val column = position % span
        outRect.left = column * horizontalSpacing / span
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / span
        outRect.top = if (position >= span) verticalSpacing else 0
    }
}
