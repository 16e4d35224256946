/*
 * Binds each income record to a row with its description, its date and a signed amount.
 */
package com.aldafen.ssm.module.my.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.bean.IncomeInfo
import com.aldafen.ssm.module.my.R

class MyIncomeDetailListAdapter : BaseQuickAdapter<IncomeInfo, BaseViewHolder>(R.layout.item_income_detail_activity) {

    override fun convert(holder: BaseViewHolder, item: IncomeInfo) {
        holder.setText(R.id.tv_income_title, item.content)
        holder.setText(R.id.tv_time, item.dateStr)
        // Sign, amount and unit are joined with no separators, e.g. "+" and "12.50" give "+12.50"
        // followed directly by the unit.
        holder.setText(R.id.tv_coin, "${item.symbol}${item.amountStr}${item.unit}")
    }
}
