/*
 * Binds each WithdrawBindCardInfo to a my_bank_card_list_item row, with click handling wired by
 * BankCardActivity.
 */
package com.aldafen.ssm.module.my.activity.wallet.bank

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.di.bean.WithdrawBindCardInfo

class BankCardListAdapter :
    BaseQuickAdapter<WithdrawBindCardInfo, BaseViewHolder>(R.layout.my_bank_card_list_item) {
    /**
     * Both text fields are set on every bind, so a recycled row never keeps the previous card's
     * name or number.
     */
    override fun convert(holder: BaseViewHolder, item: WithdrawBindCardInfo) {
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvAccount = holder.getView<TextView>(R.id.tv_account)
        tvTitle.text = item.cardBankName
        tvAccount.text = item.cardNumber
    }
}
