/*
 * Binds RewardInfo records to reward-history rows. The item image loads through Glide, and text
 * fields show the time, name and coin amount. Status codes become a state label, and a delivery
 * line appears only when shipping details exist.
 */
package com.aldafen.ssm.module.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.bean.RewardInfo
import com.aldafen.ssm.module.ugsc.R

class GetGoodAdapter :
    BaseQuickAdapter<RewardInfo, BaseViewHolder>(R.layout.item_invite_get_goods_layout) {

    override fun convert(holder: BaseViewHolder, item: RewardInfo) {
        val ivCover = holder.getView<ImageView>(R.id.iv_conver)
        Glide
            .with(context)
            .load(item.url)
            .into(ivCover);
        holder.setText(R.id.tv_get_time,item.rewardTimeStr);
        holder.setText(R.id.tv_good_name,item.name);
        holder.setText(R.id.tv_diamond,item.ssmCoin.toString());
        // Status 0 and 1 have their own labels; every other code, including negatives, shows 已发放.
        holder.setText(R.id.tv_recharge,when(item.status){
            0->"待发放"
            1->"未发放"
            else->"已发放"
        })
        val logisticsName = item.logisticsName
        val logisticsNo = item.logisticsNo
        // Both the logistics name and number must be present; null, empty or the literal text
        // "null" in either one hides the delivery text and icon.
        if (logisticsName.isNullOrEmpty() || logisticsName == "null"||logisticsNo.isNullOrEmpty() || logisticsNo == "null") {
            holder.setText(R.id.tv_delivery,"")
            holder.setVisible(R.id.tv_delivery,false)
            holder.setVisible(R.id.iv_delivery,false)
        } else {
            holder.setText(R.id.tv_delivery,logisticsName+logisticsNo)
            holder.setVisible(R.id.tv_delivery,true)
            holder.setVisible(R.id.iv_delivery,true)
        }

    }
}
