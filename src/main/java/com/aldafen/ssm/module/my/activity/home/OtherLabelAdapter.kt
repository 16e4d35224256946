/*
 * Shows label strings in a list, binding each row's text and passing the tapped label to
 * actionListener.
 */
package com.aldafen.ssm.module.my.activity.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.module.my.R

class OtherLabelAdapter(
    private val actionListener:(String)->Unit
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.my_other_label_item_view) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_label, item)
        holder.itemView.setOnClickListener {
            actionListener.invoke(item)
        }
    }


    /**
     * Returning the position makes every row its own view type, so holders are never reused
     * between positions.
     */
    override fun getItemViewType(position: Int): Int = position
}
