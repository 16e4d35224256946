package com.aldafen.ssm.base.rv

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/** A BaseQuickAdapter whose items are inflated from [clazz]; [convert] gets (holder, item, position). */
open class RVBindingAdapter<T, VB : ViewBinding>(
    private val clazz: Class<VB>,
    private val convert: (ViewBindingHolder<VB>, T, Int) -> Unit
) : BaseQuickAdapter<T, ViewBindingHolder<VB>>(0) {

    /** For a convert that also takes isPlaceholder; this adapter holds no placeholder items. */
    constructor(clazz: Class<VB>, convert: (ViewBindingHolder<VB>, T, Int, Boolean) -> Unit) :
        this(clazz, { holder: ViewBindingHolder<VB>, item: T, position: Int -> convert(holder, item, position, false) })

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<VB> =
        ViewBindingHolder.create(clazz, parent)

    override fun convert(holder: ViewBindingHolder<VB>, item: T) {
        convert.invoke(holder, item, holder.layoutPosition - headerLayoutCount)
    }
}
