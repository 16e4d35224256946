/*
 * Fills each item_member_list row for one Member. The shown name comes from UserRemarkManager, the
 * avatar is loaded by Glide and cropped to a circle, and the click listener reads the user id from
 * the bound item.
 */
package com.aldafen.ssm.module.home.adapter

import android.widget.ImageView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.net.bean.group.Member

/** Group settings member strip: avatar and display name; a tap opens the member's home page. */
class GroupMemberAdapter : BaseQuickAdapter<Member, BaseViewHolder>(R.layout.item_member_list) {
    override fun convert(holder: BaseViewHolder, item: Member) {
        // getDisplayName gets the int userId widened to Long, together with the nickname.
        holder.setText(R.id.tv_name, UserRemarkManager.getDisplayName(item.user.userId.toLong(), item.user.nickname))
        Glide.with(context).load(item.user.avatar).circleCrop().into(holder.getView<ImageView>(R.id.iv_head))
        // tv_title is hidden on every bind, so a recycled row never shows it.
        holder.getView<android.view.View>(R.id.tv_title).isVisible = false
        holder.itemView.setOnClickListener { aRouterJumpUserHome(item.user.userId) }
    }
}
