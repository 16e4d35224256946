/*
 * Shows location suggestions as a row of labels with each item's title, giving the first and last
 * labels wider outer margins.
 */
package com.aldafen.ssm.module.ugsc.publish

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.common.bean.LocationPoiItem
import com.aldafen.ssm.module.ugsc.R

class LocationLabelsAdapter : BaseQuickAdapter<LocationPoiItem, BaseViewHolder>(R.layout.publish_recommend_labels_item) {

    private var dp15 = 0
    private var dp8 = 0

    override fun convert(holder: BaseViewHolder, item: LocationPoiItem) {
        val tvLabel = holder.getView<TextView>(R.id.tv_label)
        tvLabel.text = item.title
        // The pixel sizes are converted once and then cached; zero marks a value that has not been
        // computed yet.
        if (dp15 == 0) {
            dp15 = context.dp2px(15f)
        }
        if (dp8 == 0) {
            dp8 = context.dp2px(8f)
        }
        holder.itemView.layoutParams = (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
            // The first label gets a 15dp start margin and the others get 8dp. Only the last label
            // gets a 15dp end margin, so a lone label gets 15dp on both sides.
            marginStart = if (holder.absoluteAdapterPosition == 0) dp15 else dp8
            marginEnd = if (holder.absoluteAdapterPosition == data.size - 1) dp15 else 0
        }
    }
}
