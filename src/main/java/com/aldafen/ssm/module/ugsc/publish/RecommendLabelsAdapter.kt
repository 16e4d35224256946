/*
 * Binds label strings into list items, showing each without its last character, and sets margins
 * so the first item has a 15dp start margin, the last a 15dp end margin, and the others an 8dp
 * start margin and no end margin.
 */
package com.aldafen.ssm.module.ugsc.publish

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.module.ugsc.R

class RecommendLabelsAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.publish_recommend_labels_item) {
    private var dp15 = 0
    private var dp8 = 0
    override fun convert(holder: BaseViewHolder, item: String) {
        val tv = holder.getView<TextView>(R.id.tv_label)
        tv.text = item.substring(0, item.length - 1)
        // The pixel values are computed on the first bind and cached in these fields.
        if (dp15 == 0) dp15 = context.dp2px(15f)
        if (dp8 == 0) dp8 = context.dp2px(8f)
        val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
        lp.marginStart = if (holder.absoluteAdapterPosition == 0) dp15 else dp8
        lp.marginEnd = if (holder.absoluteAdapterPosition == data.size - 1) dp15 else 0
        holder.itemView.layoutParams = lp
    }
}
