/*
 * Base ListAdapter where subclasses create holders through createHolder and bind them through
 * bindData, while this class wires one click listener per holder when the holder is created. A
 * click reads the holder's current adapter position, so after moves or removals it still reports
 * the item now shown. Only the most recently set listener is called.
 */
package com.aldafen.ssm.base.rv

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A ListAdapter that reports item clicks as (item, position). */
abstract class BaseClickableListAdapter<T, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback) {

    private var onItemClickListener: ((T, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (T, Int) -> Unit) {
        onItemClickListener = listener
    }

    abstract fun createHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun bindData(holder: VH, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = createHolder(parent, viewType)
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            // NO_POSITION means the holder was removed or the data changed before the next layout.
            // Such clicks are dropped so getItem is never called with an invalid index.
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener?.invoke(getItem(position), position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        bindData(holder, getItem(position), position)
    }
}
