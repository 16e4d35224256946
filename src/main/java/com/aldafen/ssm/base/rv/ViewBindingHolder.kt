package com.aldafen.ssm.base.rv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A holder that keeps the ViewBinding of its item view. */
class ViewBindingHolder<VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root) {
    /** For the header, footer and load-more views the adapter makes itself through its holder type's (View) constructor. */
    @Suppress("UNCHECKED_CAST")
    constructor(view: View) : this(ViewBinding { view } as VB)

    companion object {
        /** Inflates [clazz] through its generated inflate(LayoutInflater, ViewGroup, boolean). */
        @Suppress("UNCHECKED_CAST")
        fun <VB : ViewBinding> create(clazz: Class<out ViewBinding>, parent: ViewGroup): ViewBindingHolder<VB> {
            val inflate = clazz.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
            val binding = inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
            return ViewBindingHolder(binding)
        }
    }
}
