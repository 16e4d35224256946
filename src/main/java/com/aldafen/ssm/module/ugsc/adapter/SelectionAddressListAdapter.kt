/*
 * Binds LocationPoiItem rows to a name, an address built from cityName, adName and snippet, and a
 * distance in metres. type, fixed at construction, shows the distance when it is 0 and hides it
 * for any other value. LoadMoreModule gives the adapter the base library's load-more support.
 */
package com.aldafen.ssm.module.ugsc.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.LocationPoiItem
import com.aldafen.ssm.module.ugsc.R

/**
 * 地址列表
 */
class SelectionAddressListAdapter(private val type:Int) : BaseQuickAdapter<LocationPoiItem, BaseViewHolder>(R.layout.ugsc_selection_address_item),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: LocationPoiItem) {
        holder.setText(R.id.tv_name,item.title)
        // The three parts are joined with no separators.
        holder.setText(R.id.tv_address,item.cityName+item.adName+item.snippet)
        val tv = holder.getView<TextView>(R.id.tv_distance)
        // A zero or negative distance shows as "0m", so -5 gives "0m" and 120 gives "120m".
        tv.text = "${if(item.distance <= 0){
            0
        }else {
            item.distance
        }}m"
        // This is checked on every bind, so recycled views always match the adapter's type.
        if (type == 0){
            tv.visible()
        } else {
            tv.gone()
        }
    }
}
