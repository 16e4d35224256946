/*
 * Shows a user's orders with one of two row layouts, chosen by each OrderInfo's itemType.
 */
package com.aldafen.ssm.module.my.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.aldafen.ssm.common.bean.OrderInfo
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.module.my.R

class MyOrderListAdapter : BaseMultiItemQuickAdapter<OrderInfo, BaseViewHolder>() {

    /**
     * These values must match what OrderInfo.itemType returns, because addItemType maps each one
     * to its layout.
     */
    companion object {
        const val CULTURE_VIDEO_TYPE = 0
        const val GOODS_ORDER_TYPE = 1
    }

    init {
        addItemType(CULTURE_VIDEO_TYPE, R.layout.layout_order_buy_video)
        addItemType(GOODS_ORDER_TYPE, R.layout.layout_order_buy_goods)
    }

    /**
     * Every row gets its cover image. Only culture-video rows fill the pay, title and description
     * text. For example, ssmCoin 50 gives "支付50柴门币", and the title is the remark-aware display
     * name of the order's user.
     */
    override fun convert(holder: BaseViewHolder, item: OrderInfo) {
        holder.getView<SimpleDraweeView>(R.id.iv_cover).setImageURI(item.url)
        if (item.itemType == CULTURE_VIDEO_TYPE) {
            holder.setText(R.id.tv_pay, "支付${item.ssmCoin}柴门币")
            holder.setText(R.id.tv_title, UserRemarkManager.getDisplayName(item.userId, item.nickname))
            holder.setText(R.id.tv_desc, item.title)
        }
    }

}
