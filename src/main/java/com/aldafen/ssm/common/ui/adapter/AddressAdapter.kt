/*
 * Binds address records into rows showing city, district, and name with phone, and marks at most
 * one row as chosen by its adapter position.
 */
package com.aldafen.ssm.common.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.AddressRequest

class AddressAdapter : BaseQuickAdapter<AddressRequest, BaseViewHolder>(R.layout.common_item_rechange_address_layout) {
    /**
     * -1 means no row is chosen, because it never equals a real layout position.
     */
    private var selectPos: Int = -1
    override fun convert(holder: BaseViewHolder, item: AddressRequest) {
        holder.setText(R.id.tv_city, item.city).setText(R.id.tv_detail_address, item.district)
            .setText(R.id.tv_name_phone, item.addressName + " " + item.mobile)
        holder.setVisible(R.id.iv_select, holder.layoutPosition == selectPos)
        // The check icon is selected only when defaultIf equals 1; any other value leaves it
        // unselected.
        holder.getView<ImageView>(R.id.iv_check).isSelected = item.defaultIf == 1
    }

    fun setSelect(pos: Int) {
        selectPos = pos
        // Rebinds every row, so the previously chosen row hides its icon as the new one shows it.
        notifyDataSetChanged()
    }
}
