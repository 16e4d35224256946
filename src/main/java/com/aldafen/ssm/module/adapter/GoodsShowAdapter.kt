/*
 * Shows reward goods; an item whose id is -1 is drawn as an add-a-gift prompt instead of a real
 * product.
 */
package com.aldafen.ssm.module.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.bean.RewardInfo
import com.aldafen.ssm.module.ugsc.R

class GoodsShowAdapter : BaseQuickAdapter<RewardInfo, BaseViewHolder>(R.layout.item_good_show_layout) {
    override fun convert(holder: BaseViewHolder, item: RewardInfo) {
        // Both branches set the visibility of the diamond and recharge views, since a recycled row
        // may arrive from the other branch.
        if(item.id == -1) {
            holder.setImageResource(R.id.iv_add,R.mipmap.icon_want_gift);
            holder.setText(R.id.tv_good_name,"你想要什么礼物？");
            holder.setVisible(R.id.tv_diamond,false);
            holder.setVisible(R.id.tv_torecharge,false);
        } else {
            val ivCover = holder.getView<ImageView>(R.id.iv_cover)
            Glide
                .with(context)
                .load(item.url)
                .into(ivCover);
            holder.setVisible(R.id.tv_torecharge,true);
            holder.setVisible(R.id.tv_diamond,true);
            // Name and count are joined as in "CupX2", while the coin line uses a lowercase x.
            holder.setText(R.id.tv_good_name,item.name+"X"+item.number);
            holder.setText(R.id.tv_diamond,"x"+item.ssmCoin);
        }

    }
}
