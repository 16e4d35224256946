/*
 * Adapter that repeats its data without end for an auto-scrolling list. It reports a huge item
 * count and maps every position back onto the data with modulo. Each bound row goes to the
 * optional binding callback.
 */
package com.aldafen.ssm.common.ui.widget

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.aldafen.ssm.base.rv.ViewBindingHolder

class AutoScrollAdapter<T, VB : ViewBinding>(
    private val bindingClass: Class<out ViewBinding>,
    private var binding: (((ViewBindingHolder<VB>, T, Int) -> Unit)?) = null
) : BaseQuickAdapter<T, ViewBindingHolder<VB>>(0) {

    override fun getItem(position: Int): T {
        // Maps the position onto the data, e.g. with 3 items, position 7 maps to index 1.
        return data[position % data.size]
    }

    override fun getItemOrNull(position: Int): T? {
        return data.getOrNull(position % data.size)
    }

    override fun getDefItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getDefItemCount(): Int {
        // Int.MAX_VALUE lets the list scroll almost without end, while empty data reports 0, so
        // nothing is laid out.
        return if (data.isEmpty()) 0 else Int.MAX_VALUE
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<VB> {
        return ViewBindingHolder.create(
            bindingClass,
            parent,
        )
    }

    override fun convert(holder: ViewBindingHolder<VB>, item: T) {
        // The third argument is the position before the modulo, so it can exceed data.size.
        binding?.invoke(holder, item, holder.bindingAdapterPosition)
    }
}
