/*
 * Binds a list of CreativityBean items to the item_buy_video row layout, showing each item's cover
 * image and comment text.
 */
package com.aldafen.ssm.module.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.ui.comment.CreativityBean
import com.aldafen.ssm.module.ugsc.R

class BuyVideoAdapter :
    BaseQuickAdapter<CreativityBean, BaseViewHolder>(R.layout.item_buy_video) {

    private var selectPos = -1


    override fun convert(holder: BaseViewHolder, item: CreativityBean) {
        val ivCover = holder.getView<SimpleDraweeView>(R.id.iv_cover)
        ivCover.setImageURI(item.image?.url)
        holder.setText(R.id.tv_desc, item.comment)
    }


    /**
     * Stores the position, logs it and calls notifyDataSetChanged, which rebinds all visible
     * items.
     */
    fun setSelect(pos: Int) {
        selectPos = pos
        L.e("pos:${pos}")
        notifyDataSetChanged()
    }


}
