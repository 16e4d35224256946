/*
 * Binds each invite code string into its own RTextView row.
 */
package com.aldafen.ssm.module.my.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RTextView
import com.aldafen.ssm.module.my.R

class MyInviteCodeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.invite_item_code) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<RTextView>(R.id.tv_code).text = item
    }

    /**
     * Every position gets a distinct view type, so RecyclerView pools and reuses holders only for
     * the same position, never across rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
