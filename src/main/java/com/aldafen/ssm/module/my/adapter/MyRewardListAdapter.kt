/*
 * Binds each RewardInfo to one item_get_reward_layout row. It loads the gift image with Glide,
 * fills in the carrier and tracking text, name, count and coin amount, and sets view visibility
 * and a status label from the item's status and type fields. Everything happens in convert, and
 * each view is set on every branch.
 */
package com.aldafen.ssm.module.my.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.bean.RewardInfo
import com.aldafen.ssm.module.my.R

class MyRewardListAdapter : BaseQuickAdapter<RewardInfo, BaseViewHolder>(R.layout.item_get_reward_layout) {
    override fun convert(holder: BaseViewHolder, item: RewardInfo) {
        val giftCover = holder.getView<ImageView>(R.id.iv_gift_cover)
        Glide.with(context).load(item.url).into(giftCover)
        // The literal string "null" also counts as missing. Both carrier and tracking number must
        // be present, otherwise tv_logistics_no is cleared.
        if (!item.logisticsName.isNullOrEmpty() && !item.logisticsName.equals("null") && !item.logisticsNo.isNullOrEmpty() && !item.logisticsNo.equals(
                "null"
            )
        ) {
            holder.setText(R.id.tv_logistics_no, "${item.logisticsName ?: ""} ${item.logisticsNo ?: ""}")
        } else {
            holder.setText(R.id.tv_logistics_no, "")
        }
        holder.setText(R.id.tv_gift_name, item.name)
            .setText(R.id.tv_gift_num, "X${item.number}")
            .setText(R.id.tv_coin, "X${item.ssmCoin}")
        // Status 2 shows iv_grant and ll_delivery. Any other status leaves iv_grant invisible and
        // removes ll_delivery from the layout. For example, status 1 gives no grant icon and no
        // delivery block.
        holder.setVisible(R.id.iv_grant, item.status == 2)
        holder.setGone(R.id.ll_delivery, item.status != 2)
        // Status 0 shows the address and hides the remark, and every other status does the
        // reverse.
        holder.setVisible(R.id.tv_address, item.status == 0)
        holder.setVisible(R.id.tv_remark, item.status != 0)
        // The prefixed remark text is written only when remark is non-empty, so an empty or null
        // remark leaves a blank label.
        holder.setText(
            R.id.tv_remark, if (!item.remark.isNullOrEmpty()) {
                "备注：${item.remark}"
            } else {
                ""
            }
        )
        // Type 1 shows only the description and type 0 shows only the status block. Any other type
        // shows neither.
        holder.setVisible(R.id.tv_reward_desc, item.type == 1)
        holder.setVisible(R.id.ll_reward_status, item.type == 0)
        // Status 0, status 1 and every other value (including 2) each pick one of three fixed
        // labels for tv_recharge.
        when (item.status) {
            0 -> {
                holder.setText(R.id.tv_recharge, "待发放")
            }
            1 -> {
                holder.setText(R.id.tv_recharge, "未发放")
            }
            else -> {
                holder.setText(R.id.tv_recharge, "已发放")
            }
        }
    }
}
