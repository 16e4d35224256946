/*
 * Lists recharge records. Each row shows the channel and amount, the pay time, the coin gain, and
 * a refund-status label whose text and colour both come from the status string. The shared
 * refundSwitch flag decides whether the status image shows on every row.
 */
package com.aldafen.ssm.module.my.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.di.bean.RechargeRecordInfo

class MyRechargeRecordListAdapter :
    BaseQuickAdapter<RechargeRecordInfo, BaseViewHolder>(R.layout.item_recharge_record) {

    /**
     * Applies to all rows when they are bound. Changing it does not rebind on its own, so already
     * visible rows only update after a notify call.
     */
    var refundSwitch = true

    override fun convert(holder: BaseViewHolder, item: RechargeRecordInfo) {
        // For example, payChannel "微信" and amount 6 give "微信充值6", and ssmCoin 60 gives "+60".
        holder.setText(R.id.tv_recharge_price, "${item.payChannel}充值${item.amount}")
            .setText(R.id.tv_recharge_time, item.payTime)
            .setText(R.id.tv_diamond, "+${item.ssmCoin}")
        holder.setVisible(R.id.img_status, refundSwitch)
        // The same status string picks both the colour and the label. SUCCESS, APPLY_REFUND and
        // any unknown status use the theme's main text colour. REFUND_SUCCESS and REJECT_REFUND
        // use color_FF4141. An unknown status gets an empty label.
        holder.setTextColor(R.id.tv_recharge_status, when (item.status) {
            "SUCCESS" -> {
                ThemeKtx.getThemeColor(context, R.attr.skin_text_theme_main)
            }
            "APPLY_REFUND" -> {
                ThemeKtx.getThemeColor(context, R.attr.skin_text_theme_main)
            }
            "REFUND_SUCCESS" -> {
                ContextCompat.getColor(context, R.color.color_FF4141)
            }
            "REJECT_REFUND" -> {
                ContextCompat.getColor(context, R.color.color_FF4141)
            }
            else -> {
                ThemeKtx.getThemeColor(context, R.attr.skin_text_theme_main)
            }
        })
            .setText(R.id.tv_recharge_status, when (item.status) {
                "SUCCESS" -> {
                    "申请退单"
                }
                "APPLY_REFUND" -> {
                    "退单审核中"
                }
                "REFUND_SUCCESS" -> {
                    "已退单"
                }
                "REJECT_REFUND" -> {
                    "拒绝退单"
                }
                else -> {
                    ""
                }
            }
            )

    }
}
