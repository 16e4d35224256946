/*
 * Drives drag-to-reorder for the category edit list, where only content rows (view type 1) can be
 * dragged, and only while dragEnable is true. onMove forwards each valid step to the adapter's
 * move and records that a reorder happened. clearView runs when the gesture ends; it restores the
 * row's alpha and fires onDragEnd once if any step moved something. canDropOver restricts targets:
 * must-select items may land only on selected rows, and an unselected-section title accepts a drop
 * only when it is the last row.
 */
package com.aldafen.ssm.module.goods.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ItemTraditionalCultureTabEditTouchHelperCallback(
    private val mAdapter: ItemTraditionalCultureTabEditAdapter,
    private val mMustSelectCodeList: List<String>
) :
    ItemTouchHelper.Callback() {
    /**
     * This is read on every flag query, so changing it affects the next gesture without rebuilding
     * the helper.
     */
    var dragEnable: Boolean = false
    /** 本次手势拖拽过程中是否已经真正移动过顺序 */
    private var hasMovedByDrag: Boolean = false
    /** 拖拽结束且确实发生过顺序变化时回调 */
    var onDragEnd: (() -> Unit)? = null

    private fun shouldAllowDrag(itemType: Int): Boolean {
        return dragEnable && itemType == 1
    }

    /**
     * Drag is allowed in all four directions and swipe flags are 0, so onSwiped is never
     * triggered.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return if (shouldAllowDrag(viewHolder.itemViewType)) {
            makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                0
            )
        } else {
            makeMovementFlags(0, 0)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        if (!shouldAllowDrag(viewHolder.itemViewType)) return false
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        // NO_POSITION occurs while a layout is pending. Such steps are refused rather than passed
        // on to move.
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) return false
        if (fromPosition == toPosition) return false
        mAdapter.move(fromPosition, toPosition)
        hasMovedByDrag = true
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // The dragged row is dimmed to 0.8. The idle state is skipped here because clearView
            // restores full alpha.
            viewHolder?.itemView?.alpha = 0.8f
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.alpha = 1f
        super.clearView(recyclerView, viewHolder)
        // The flag is reset before the callback so the next gesture starts from false.
        if (hasMovedByDrag) {
            hasMovedByDrag = false
            onDragEnd?.invoke()
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val currentItem = mAdapter.getItemOrNull(current.bindingAdapterPosition)
        if (currentItem?.isMustSelect == true) {
            val targetItem = mAdapter.getItemOrNull(target.bindingAdapterPosition)
            // A missing target item counts as unselected, so a must-select item is refused there.
            if (targetItem?.isSelected != true) {
                return false
            }
        }
        return when (target.itemViewType) {
            1 -> true
            0 -> false
            3 -> {
                val itemCount = recyclerView.adapter?.itemCount ?: return false
                // With 10 rows, for example, only a type 3 title at position 9 accepts a drop.
                target.bindingAdapterPosition == itemCount - 1
            }

            else -> false
        }
    }
}
