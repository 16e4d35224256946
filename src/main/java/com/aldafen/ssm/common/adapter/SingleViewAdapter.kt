/*
 * Adapts one existing view as the only item of a RecyclerView, reusing the same view instance for
 * the holder and forcing full width with wrapped height.
 */
package com.aldafen.ssm.common.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SingleViewAdapter(private val view: View) : RecyclerView.Adapter<SingleViewAdapter.VH>() {

    /**
     * A view can have only one parent, so it is detached from wherever it sits before the holder
     * takes it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // 先从原父布局中移除
        (view.parent as? ViewGroup)?.removeView(view)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Keeps the RecyclerView from placing the holder in its recycled pool.
        holder.setIsRecyclable(false)          // 只有一页，禁用回收
        // 宽度占满、高度自适应
        val lp = holder.itemView.layoutParams
        // RecyclerView needs its own LayoutParams type on item views, so missing or foreign params
        // are replaced, otherwise adjusted in place.
        if (lp == null) {
            holder.itemView.layoutParams =
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        } else if (lp !is RecyclerView.LayoutParams) {
            holder.itemView.layoutParams =
                RecyclerView.LayoutParams(lp).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun getItemCount(): Int = 1           // 永远只有 1 页

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
}
