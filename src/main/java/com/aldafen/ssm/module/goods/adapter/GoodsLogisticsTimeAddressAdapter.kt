/*
 * Binds a list of AddressRequest rows into item views, showing name and mobile, the
 * default-address state and a space-joined address. Row taps for default, delete, copy and edit go
 * to the four callback properties, which the host sets, and each tap is throttled by singleClick.
 */
package com.aldafen.ssm.module.goods.adapter

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.aldafen.ssm.base.rv.ViewBindingHolder
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.databinding.GoodsItemLogisticsTimeAddressBinding

class GoodsLogisticsTimeAddressAdapter :
    BaseQuickAdapter<AddressRequest, ViewBindingHolder<GoodsItemLogisticsTimeAddressBinding>>(0){

    /**
     * Each callback does nothing by default, so a tap on an action whose callback is unset is
     * ignored.
     */
    var onDefaultClick: (AddressRequest) -> Unit = { }
    var onDeleteClick: (AddressRequest) -> Unit = { }
    var onCopyClick: (AddressRequest) -> Unit = { }
    var onEditClick: (AddressRequest) -> Unit = { }

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewBindingHolder<GoodsItemLogisticsTimeAddressBinding> {
        return ViewBindingHolder.create(GoodsItemLogisticsTimeAddressBinding::class.java, parent)
    }

    override fun convert(
        holder: ViewBindingHolder<GoodsItemLogisticsTimeAddressBinding>,
        item: AddressRequest,
    ) {
        holder.binding.tvNamePhone.text = "${item.addressName} ${item.mobile}"
        //是否默认地址
        holder.binding.ivDefault.isSelected = item.defaultIf == 1
        holder.binding.tvDefault.setText(
            if (item.defaultIf == 1) R.string.goods_logistics_time_default_address
            else R.string.goods_logistics_time_set_default_address
        )
        // Listeners are set again on every bind, so a recycled view reports the item it now shows.
        holder.binding.layoutDefault.singleClick {
            onDefaultClick(item)
        }
        holder.binding.tvDelete.singleClick {
            onDeleteClick(item)
        }
        holder.binding.tvCopy.singleClick {
            onCopyClick(item)
        }
        holder.binding.tvEdit.singleClick {
            onEditClick(item)
        }
        holder.binding.tvAddress.text = buildAddressText(item)
    }
    private fun buildAddressText(item: AddressRequest): String {
        // Blank parts are dropped: province "A", city "", district "C", address "D" gives "A C D".
        return listOf(item.province, item.city, item.district, item.address)
            .filter { it.isBlank().not() }
            .joinToString(" ")
    }
}

// Ignores repeated clicks that arrive within [duration] milliseconds of the last accepted one
private inline fun View.singleClick(duration: Long = 800L, crossinline onClick: (View) -> Unit) {
    // This state belongs to the listener made by this call, so rebinding a view starts the
    // throttle afresh.
    var hasClick = false
    var lastClickTime = 0L
    setOnClickListener {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // hasClick lets the first tap through whatever the clock reads.
        if (!hasClick || elapsedRealtime - lastClickTime >= duration) {
            hasClick = true
            lastClickTime = elapsedRealtime
            onClick(it)
        }
    }
}
