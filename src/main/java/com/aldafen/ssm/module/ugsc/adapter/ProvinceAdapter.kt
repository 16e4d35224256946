/*
 * Shows each CiitiesBeanItem's label as text and hands the tapped item to the click callback given
 * at construction.
 */
package com.aldafen.ssm.module.ugsc.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.net.bean.CiitiesBeanItem

class ProvinceAdapter(val click:(item:CiitiesBeanItem) -> Unit) : BaseQuickAdapter<CiitiesBeanItem,
        BaseViewHolder>(R.layout.item_province) {

    override fun convert(holder: BaseViewHolder, item: CiitiesBeanItem) {
        val txt = holder.getView<TextView>(R.id.tv_label)
        txt.text = item.label.toString()
        txt.setBackgroundResource(R.drawable.tv_label_select_bg)
        // The listener is replaced on every bind, so a recycled view reports the item it now
        // holds, not the one it held before.
        holder.itemView.setOnClickListener {
            click(item)
        }
    }
}
