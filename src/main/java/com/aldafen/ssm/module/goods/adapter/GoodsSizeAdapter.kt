/*
 * Lists SKU names and marks the row whose layout position equals a stored index as selected.
 */
package com.aldafen.ssm.module.goods.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.net.bean.GoodsSkuBean

class GoodsSizeAdapter(data: MutableList<GoodsSkuBean>) : BaseQuickAdapter<GoodsSkuBean, BaseViewHolder>(R.layout.goods_fragment_traditional_culture_item_goods_size, data) {
    companion object {
        fun getInstance(goodsSkuDTOList: MutableList<GoodsSkuBean>): GoodsSizeAdapter {
            return GoodsSizeAdapter(goodsSkuDTOList)
        }
    }

    /** 记录当前点击了哪条 */
    private var currentSelectPosition = 0
    /**
     * The index starts at 0, so the first row is selected before any call. This redraws every row,
     * so both the old and the new selection update.
     */
    fun select(position: Int) {
        currentSelectPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: GoodsSkuBean) {
        holder.getView<TextView>(R.id.tv).text = item.skuName
        holder.itemView.isSelected = holder.layoutPosition == currentSelectPosition
    }
}
