/*
 * Binds group member rows with a display name that may come from a user remark, a circle-cropped
 * avatar, an owner or member title, and a tap that opens that user's home page.
 */
package com.aldafen.ssm.module.home.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.net.bean.group.Member

class GroupMemberListAdapter : BaseQuickAdapter<Member, BaseViewHolder>(R.layout.item_member_list) {
    override fun convert(holder: BaseViewHolder, item: Member) {
        holder.setText(
            R.id.tv_name,
            UserRemarkManager.getDisplayName(item.user.userId, item.user.nickname)
        )
        Glide.with(context).load(item.user.avatar).circleCrop().into(holder.getView<ImageView>(R.id.iv_head))
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        // The title text always follows ownerIf, but the branch below shows it only for layout
        // positions 0 and 1 and hides it on all later rows.
        if (item.ownerIf) {
            tvTitle.text = "「聚贤庄主」"
        } else {
            tvTitle.text = "「聚一聚」成员"
        }
        if (holder.layoutPosition < 2) {
            tvTitle.isVisible = true
        } else {
            tvTitle.isVisible = false
        }
        // The listener is set on every bind, so a recycled row opens the user of its current item.
        holder.getView<ConstraintLayout>(R.id.ll_member).setOnClickListener {
            aRouterJumpUserHome(item.user.userId)
        }
    }

}
