/*
 * Supplies a RecyclerView adapter that holds at most one blank full-width view, whose height is
 * spaceHeight. A height of zero removes the item entirely, and each height change sends the
 * matching insert, remove or change notification.
 */
package com.aldafen.ssm.common.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SpacerAdapter : RecyclerView.Adapter<SpacerAdapter.SpacerViewHolder>() {

    var spaceHeight: Int = 0
        set(value) {
            val old = field
            // Negative values are clamped to 0, so setting -5 acts like 0 and removes the spacer.
            field = value.coerceAtLeast(0)
            when {
                old == 0 && field > 0 -> notifyItemInserted(0)
                old > 0 && field == 0 -> notifyItemRemoved(0)
                old > 0 && field > 0 -> notifyItemChanged(0)
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpacerViewHolder {
        val view = View(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            spaceHeight
        )
        return SpacerViewHolder(view)
    }

    override fun onBindViewHolder(holder: SpacerViewHolder, position: Int) {
        val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
        lp.height = spaceHeight
        holder.itemView.layoutParams = lp
    }

    /**
     * The count follows the same zero or non-zero rule as the setter's notifications: changing
     * from 0 to 20 inserts position 0, and changing from 20 to 0 removes it.
     */
    override fun getItemCount(): Int = if (spaceHeight > 0) 1 else 0

    class SpacerViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
