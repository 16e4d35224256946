/*
 * Lets the user reorder content rows by long-press drag only while drag is enabled; swipe is
 * always off, and each move is delegated to QuickActionAdapter.move.
 */
package com.aldafen.ssm.module.my.activity

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** 编辑模式下拖动内容项排序。 */
class QuickActionTouchHelperCallback(private val adapter: QuickActionAdapter) : ItemTouchHelper.Callback() {
    /**
     * Off until setDragEnable(true), so long-press does nothing outside edit mode.
     */
    private var dragEnable = false

    fun setDragEnable(enable: Boolean) {
        dragEnable = enable
    }

    override fun isLongPressDragEnabled() = dragEnable

    override fun isItemViewSwipeEnabled() = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val item = adapter.data.getOrNull(viewHolder.bindingAdapterPosition)
        // Content rows get all four directions when drag is on; other rows get 0 and cannot be
        // picked up.
        val flags = if (dragEnable && item?.isContent == true) ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT else 0
        return makeMovementFlags(flags, 0)
    }

    /**
     * Returning move()'s result tells ItemTouchHelper whether the move actually happened.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) =
        adapter.move(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
