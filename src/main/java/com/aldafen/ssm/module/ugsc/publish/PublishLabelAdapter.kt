/*
 * Shows matched labels with a leading hash sign and their play counts, and adds the adapter
 * library's load-more module.
 */
package com.aldafen.ssm.module.ugsc.publish

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.common.ui.comment.MatchLabelInfo
import com.aldafen.ssm.module.ugsc.R

class PublishLabelAdapter(
    val click: (labelInfo: MatchLabelInfo) -> Unit,
) : BaseQuickAdapter<MatchLabelInfo, BaseViewHolder>(R.layout.item_label), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MatchLabelInfo) {
        val tvLabel = holder.getView<TextView>(R.id.tv_label)
        tvLabel.text = "#${item.labelName}"
        holder.getView<TextView>(R.id.tv_clicks).text = "${item.clicks}次播放"
        // Clicking a row passes its label to the click callback and then reports the click to the
        // analytics tracker. The listener is set again on every convert, so a reused row reports
        // its current item.
        holder.itemView.setOnClickListener {
            click.invoke(item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
