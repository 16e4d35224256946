/*
 * Binds each address record to a list row, filling the region, detail and name-phone texts and
 * marking the default address through the selected state of two views.
 */
package com.aldafen.ssm.module.my.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.module.my.R

class MyAddressListAdapter : BaseQuickAdapter<AddressRequest, BaseViewHolder>(R.layout.item_add_address_layout) {
    override fun convert(holder: BaseViewHolder, item: AddressRequest) {
        holder.setText(R.id.tv_city, item.province+item.city+item.district)
            .setText(R.id.tv_detail, item.address.toString())
            .setText(R.id.tv_name_phone, item.addressName+" "+item.mobile)

        val tvDefault = holder.getView<TextView>(R.id.tv_default)
        val ivCheck =  holder.getView<ImageView>(R.id.iv_check)
        // Only defaultIf equal to 1 selects both views; any other value clears them, so a recycled
        // row is reset.
        ivCheck.isSelected = item.defaultIf==1
        tvDefault.isSelected = item.defaultIf==1
    }

}
