/*
 * Binds address rows into a list and shows a check icon only on the selected row; setSelect moves
 * that mark and redraws the list.
 */
package com.aldafen.ssm.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.AddressRequest

class ExchangeAddressAdapter : BaseQuickAdapter<AddressRequest, BaseViewHolder>(R.layout.item_select_address_layout) {
    /**
     * Data index, not counting headers; starts at 0, so the first address shows as selected.
     */
    private var selectPos: Int = 0
    override fun convert(holder: BaseViewHolder, item: AddressRequest) {
        holder.setText(R.id.tv_city, item.city).setText(R.id.tv_detail_address, item.district)
            .setText(R.id.tv_name_phone, item.addressName + " " + item.mobile)
        // Subtracting headers maps layout position to data index, e.g. with one header, layout
        // position 3 matches selectPos 2.
        holder.setVisible(R.id.iv_select, holder.layoutPosition - headerLayoutCount == selectPos)
    }

    fun setSelect(pos: Int) {
        selectPos = pos
        // Refreshes every row so the old and new rows both update their icon.
        notifyDataSetChanged()
    }
}
