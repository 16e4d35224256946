/*
 * Binds invite-reward records to rows showing the coin gain, time, avatar and a message chosen by
 * the record's type.
 */
package com.aldafen.ssm.module.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.aldafen.ssm.common.bean.InviteMemberInfo
import com.aldafen.ssm.module.ugsc.R

class InviteAdapter :
    BaseQuickAdapter<InviteMemberInfo, BaseViewHolder>(R.layout.item_invite_detail_layout) {


    override fun convert(holder: BaseViewHolder, item: InviteMemberInfo) {
        // Coins show with a leading plus, e.g. 50 shows "+50".
        holder.setText(R.id.tv_get_diamond,"+"+item.ssmCoin)
        holder.setText(R.id.tv_time,item.timeStr.toString())
        val ivAvatar = holder.getView<SimpleDraweeView>(R.id.iv_head)
        ivAvatar.setImageURI(item.avatar)
        // Types 0, 1 and 2 pick the message; any other type sets no text, leaving what the view
        // already held.
        when(item.type) {
            0->holder.setText(R.id.tv_invite_desc,"您成功邀请"+item.nickname+"注册成功")
            1->holder.setText(R.id.tv_invite_desc,"您成功邀请"+item.nickname)
            2->holder.setText(R.id.tv_invite_desc,"您成功邀请"+item.nickname+"进入聚一聚群聊")
        }
    }
}
