/*
 * Shows each report reason as a selectable text. A tap toggles that reason's selected flag,
 * redraws the whole list and passes the reason text to callback.
 */
package com.aldafen.ssm.module.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RTextView
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.common.bean.ReportResponse
import com.aldafen.ssm.module.home.R

class ReportAdapter(
    val callback:(String)->Unit
) : BaseQuickAdapter<ReportResponse, BaseViewHolder>(R.layout.item_report) {

    override fun convert(holder: BaseViewHolder, item: ReportResponse) {
        val itemTv=holder.getView<RTextView>(R.id.item_tv)
        itemTv.text=item.desc
        itemTv.isSelected=item.selected

        itemTv.setOnSingleClickListener {
            // The callback receives the text on both selecting and deselecting taps. Several
            // reasons can be selected at once, since the others are not cleared.
            selectPos(holder.layoutPosition)
            callback(item.desc)
        }
    }

    private fun selectPos(pos:Int){
        data?.get(pos)?.selected= !(data?.get(pos)?.selected?:false)
        notifyDataSetChanged()

    }
}
