/*
 * Lists named options with a select icon and keeps each option's selection state in its bean's
 * isSelect flag, not in the adapter.
 */
package com.aldafen.ssm.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.AlertItemBean

class CopyRightAdapter :
    BaseQuickAdapter<AlertItemBean, BaseViewHolder>(R.layout.layout_itme_common) {

    override fun convert(holder: BaseViewHolder, item: AlertItemBean) {
        holder.setText(R.id.tv_edit, item.name)
        holder.setVisible(R.id.iv_select, item.isSelect)
    }

    fun setSelect(position: Int) {
        // All flags are cleared first, so the toggle on the next line always sets the tapped item
        // to true and leaves exactly one selected. A position outside data throws.
        data.forEach { it.isSelect = false }
        data[position].isSelect = !data[position].isSelect
        notifyDataSetChanged()
    }

    fun setSelectUserId(userId: Int) {
        data?.forEachIndexed { _, content ->
            content.apply {
            }
        }
        notifyDataSetChanged()
    }
}
