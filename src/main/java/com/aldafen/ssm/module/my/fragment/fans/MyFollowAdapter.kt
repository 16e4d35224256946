/*
 * Binds rows of followed users: each Content supplies an avatar loaded with Glide, a follow status
 * for the FollowButton, and a name resolved through UserRemarkManager. A full bind runs all three.
 * A partial refresh carrying PAYLOAD_USER_REMARK re-runs only bindRemark, so a remark edit updates
 * the names without reloading avatars. Other payloads fall through to the base class.
 */
package com.aldafen.ssm.module.my.fragment.fans

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.ui.widget.FollowButton
import com.aldafen.ssm.danmu.bytedance.utils.visibleOrGone
import com.aldafen.ssm.module.my.R

/**
 * Payload token shared by the adapters in this package; notifying an item with it refreshes only
 * the name views.
 */
const val PAYLOAD_USER_REMARK = "payload_user_remark"

class MyFollowAdapter : BaseQuickAdapter<Content, BaseViewHolder>(R.layout.my_follow_item) {

    override fun convert(holder: BaseViewHolder, item: Content) {
        val ivAvatar: ImageView = holder.getView(R.id.img_avatar)
        Glide.with(context)
            .load(item.userDto.avatar)
            .centerCrop()
            .into(ivAvatar)

        bindRemark(holder, item)

        val followBtn = holder.getView<FollowButton>(R.id.tv_follow)
        followBtn.setFollowStatus(item.followStatus) // 关注状态
    }

    override fun convert(holder: BaseViewHolder, item: Content, payloads: List<Any>) {
        if (payloads.contains(PAYLOAD_USER_REMARK)) {
            bindRemark(holder, item)
            return
        }

        super.convert(holder, item, payloads)
    }

    private fun bindRemark(holder: BaseViewHolder, item: Content) {
        val tvNickname = holder.getView<TextView>(R.id.tv_nickname)
        val tvOriginNickname = holder.getView<TextView>(R.id.tv_origin_nickname)
        val remark = UserRemarkManager.getRemark(item.userDto.userId.toLong())

        tvNickname.text = remark ?: item.userDto.nickname
        // The original-nickname line shows only when a remark replaces the main name, e.g. remark
        // "Mom" shows "Mom" above 昵称: and the nickname.
        tvOriginNickname.visibleOrGone(remark != null)
        tvOriginNickname.text = "昵称:" + item.userDto.nickname
    }
}
