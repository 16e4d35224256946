/*
 * Binds each label item to a row showing its name and a delete icon. A tap on the icon only
 * reports the row's position to the callback, so the caller owns any removal and list update.
 */
package com.aldafen.ssm.module.login.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.common.bean.LabelSelectItem
import com.aldafen.ssm.common.ui.widget.AspectTextView
import com.aldafen.ssm.module.login.R

class CustormLabelSelectionAdapter(val callback:(position: Int)->Unit) :
    BaseQuickAdapter<LabelSelectItem, BaseViewHolder>(R.layout.login_label_item) {

    override fun convert(holder: BaseViewHolder, item: LabelSelectItem) {
        holder.getView<AspectTextView>(R.id.tv_label).text = item.labelName
        holder.getView<ImageView>(R.id.iv_del).setOnSingleClickListener {
            // The position is read when the tap happens, not at bind time, so it matches the row's
            // current place after earlier rows move.
            callback(holder.layoutPosition)
        }
    }
}
