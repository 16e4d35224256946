/*
 * ListAdapter whose holders are inflated by reflection from a ViewBinding class and bound through
 * two callbacks. RecyclerView calls the payload overload. When the payload list is empty it falls
 * back to a full bind; otherwise only partialBind runs, receiving the payloads collected since the
 * last bind.
 */
package com.aldafen.ssm.base.rv

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding

/**
 * A ListAdapter whose items are inflated from [clazz]. A bind with payloads goes to
 * [partialBind] only; a full bind goes to [bind].
 */
open class RVBindingListAdapter<T, VB : ViewBinding>(
    private val clazz: Class<VB>,
    private val partialBind: (ViewBindingHolder<VB>, T, Int, List<Any>) -> Unit,
    private val bind: (ViewBindingHolder<VB>, T, Int) -> Unit,
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, ViewBindingHolder<VB>>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<VB> =
        ViewBindingHolder.create(clazz, parent)

    override fun onBindViewHolder(holder: ViewBindingHolder<VB>, position: Int) {
        bind(holder, getItem(position), position)
    }

    /**
     * Payloads are non-empty only when an item change carried them, such as a payload returned by
     * the diff callback's getChangePayload.
     */
    override fun onBindViewHolder(holder: ViewBindingHolder<VB>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // Goes through the two-argument overload so that a subclass overriding it still
            // receives every full bind.
            onBindViewHolder(holder, position)
        } else {
            partialBind(holder, getItem(position), position, payloads)
        }
    }
}
