/*
 * Shows a single full-size placeholder item whose layout and content come from an EmptyState.
 * Setting state refreshes position 0, and because the layout id doubles as the view type, a state
 * with a different layoutId gets a freshly inflated view. Binding fills whichever of the title,
 * icon and action button exist in that layout, hides views whose text is empty, then hands the
 * root to onBind for anything else.
 */
package com.aldafen.ssm.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.common.R

/**
 * 通用空白页适配器
 */
class EmptyAdapter: RecyclerView.Adapter<EmptyAdapter.EmptyViewHolder>() {

    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    var state: EmptyState = EmptyState()
        set(value) {
            field = value
            notifyItemChanged(0)
        }

    /**
     * Using a layout resource as the view type lets onCreateViewHolder inflate viewType directly.
     */
    override fun getItemViewType(position: Int): Int = state.layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        v.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return EmptyViewHolder(v)
    }

    override fun onBindViewHolder(holder: EmptyViewHolder, position: Int) {
        val root = holder.itemView

        // Nullable lookups let a custom layout leave out any of these views without failing.
        val tvTitle = root.findViewById<TextView?>(R.id.tv_empty_title)
        tvTitle?.apply {
            text = state.title
            visibility = if (state.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        root.findViewById<ImageView?>(R.id.iv_empty_icon)?.apply {
            state.iconRes?.let { setImageResource(it) } // 不设置则保持布局中的图标
        }

        root.findViewById<Button?>(R.id.btn_empty_action)?.apply {
            text = state.actionText
            visibility = if (state.actionText.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The listener reads state at click time, so it calls whichever onActionClick is
            // current.
            setOnClickListener {
                state.onActionClick?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(it) // 自动埋点
            }
        }

        // Runs last, so it can override anything set above.
        state.onBind?.invoke(root)
    }

    override fun getItemCount(): Int = 1
}
