/*
 * Binds each withdrawal record to the shared recharge-record row layout. It hides the row's status
 * image and fills in the account, status, time and a minus-prefixed amount. The status text also
 * picks the colour of the status and amount views. LoadMoreModule gives the adapter the library's
 * load-more paging support.
 */
package com.aldafen.ssm.module.my.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.di.bean.WithDrawRecordResponse

class WithDrawRecordListAdapter :
    BaseQuickAdapter<WithDrawRecordResponse, BaseViewHolder>(R.layout.item_recharge_record),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: WithDrawRecordResponse) {
        val tvAccount = holder.getView<TextView>(R.id.tv_account)
        holder.getView<ImageView>(R.id.img_status).gone()

        // If either field is null, Kotlin string concatenation renders it as the text "null".
        tvAccount.text = (item.cardBankName + ":" + item.cardNumber)

        // The status string is shown in the price slot, and the amount moves into the diamond
        // slot.
        holder.setText(R.id.tv_recharge_price, item.withdrawStatus)
            .setText(R.id.tv_recharge_time, item.withdrawTime)
            .setText(R.id.tv_diamond, "-${item.amount}")

        // Matching is on the exact status text. Any other status sets no colour, so the view keeps
        // the colours last set on it by a previous record.
        when (item.withdrawStatus) {
            "提现成功" -> {
                holder.setTextColor(R.id.tv_recharge_price, ThemeKtx.getThemeColor(context, R.attr.skin_text_main))
                holder.setTextColor(R.id.tv_diamond, ThemeKtx.getThemeColor(context, R.attr.skin_text_main))
            }

            "提现失败" -> {
                // Failure uses a fixed colour resource rather than a theme attribute, so it stays
                // the same under every theme.
                holder.setTextColor(R.id.tv_recharge_price, color(R.color.color_FF4141))
                holder.setTextColor(R.id.tv_diamond, color(R.color.color_FF4141))
            }

            "提现审核中" -> {
                holder.setTextColor(R.id.tv_recharge_price, ThemeKtx.getThemeColor(context, R.attr.skin_text_theme_main))
                holder.setTextColor(R.id.tv_diamond, ThemeKtx.getThemeColor(context, R.attr.skin_text_theme_main))
            }
        }
    }
}
