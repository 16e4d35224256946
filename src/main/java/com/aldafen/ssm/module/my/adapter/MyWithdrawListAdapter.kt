/*
 * Lists withdrawal methods. Each row shows a bind prompt or a selectable check depending on
 * isBind, plus the first bound account number.
 */
package com.aldafen.ssm.module.my.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.di.bean.WithdrawTypeInfo

class MyWithdrawListAdapter :
    BaseQuickAdapter<WithdrawTypeInfo, BaseViewHolder>(R.layout.my_withdraw_layout) {
    override fun convert(holder: BaseViewHolder, item: WithdrawTypeInfo) {
        holder.setImageResource(R.id.iv_withdraw_type, item.icon).setText(R.id.tv_withdraw_type, item.withdrawDesc)
        // A bound method hides tv_to_bind and shows the check icon, whose selected state follows
        // isSelect. An unbound method does the reverse.
        holder.setGone(R.id.tv_to_bind, item.isBind)
        holder.setGone(R.id.iv_check, !item.isBind)
        holder.getView<ImageView>(R.id.iv_check).isSelected = item.isSelect
        // A bound method with an empty or null bindList still shows "未绑定".
        holder.getView<TextView>(R.id.tv_account).text =
            "账号：${if (item.isBind && !item.bindList.isNullOrEmpty()) item.bindList!![0].cardNumber else "未绑定"}"
    }
}
