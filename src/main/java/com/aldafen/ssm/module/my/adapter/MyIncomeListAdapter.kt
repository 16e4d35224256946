/*
 * Binds each income or expense summary to a row, showing its title and its amount string as given,
 * with no formatting.
 */
package com.aldafen.ssm.module.my.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.bean.IncomeExpend
import com.aldafen.ssm.module.my.R

class MyIncomeListAdapter : BaseQuickAdapter<IncomeExpend, BaseViewHolder>(R.layout.my_income_layout) {

    override fun convert(holder: BaseViewHolder, item: IncomeExpend) {
        holder.setText(R.id.tv_income_title, item.title)
        holder.setText(R.id.tv_diamond_num, item.amountStr)
    }

}
