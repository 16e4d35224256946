/*
 * Binds HistoryContent rows with month-day, year and content. type picks the layout, and for type
 * 1 no more than two rows are shown.
 */
package com.aldafen.ssm.module.ugsc.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.bean.HistoryContent
import com.aldafen.ssm.module.ugsc.R

class HistoryPopAdapter(val type: Int) :
    BaseQuickAdapter<HistoryContent, BaseViewHolder>(if (type == 1) {
        R.layout.item_history_example
    } else {
        R.layout.item_history
    }) {

    override fun convert(holder: BaseViewHolder, item: HistoryContent) {
        holder.setText(R.id.tv_time, item.monthDay)
        holder.setText(R.id.tv_data, item.year)
        holder.getView<TextView>(R.id.tv_label).text = item.content
    }

    override fun getItemCount(): Int {
        // With type 1 and five items this returns 2, so only the first two bind while data keeps
        // all five; with two or fewer items it returns data.size.
        return if (data.size > 2 && type == 1) {
            2
        } else {
            data.size
        }
    }
}
