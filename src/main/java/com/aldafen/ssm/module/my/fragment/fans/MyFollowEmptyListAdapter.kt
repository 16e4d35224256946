/*
 * Binds rows of the empty-follow-list suggestions: a circle-cropped avatar, a slogan, and a
 * display name from UserRemarkManager.getDisplayName, which is given the nickname as fallback. A
 * PAYLOAD_USER_REMARK refresh rebinds just the name and skips the avatar and slogan.
 */
package com.aldafen.ssm.module.my.fragment.fans

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.module.my.R

class MyFollowEmptyListAdapter : BaseQuickAdapter<Content, BaseViewHolder>(R.layout.my_follow_empty_item) {

    override fun convert(holder: BaseViewHolder, item: Content) {
        val avatar: ImageView = holder.getView(R.id.iv_avatar)
        val slogan: TextView = holder.getView(R.id.tv_desc)

        Glide.with(context)
            .load(item.userDto.avatar)
            .circleCrop()
            .into(avatar)

        bindRemark(holder, item)
        slogan.text = item.slogan
    }

    override fun convert(holder: BaseViewHolder, item: Content, payloads: List<Any>) {
        // Checked with contains, so the token matches even when batched with other payloads; the
        // early return skips the base handling.
        if (payloads.contains(PAYLOAD_USER_REMARK)) {
            bindRemark(holder, item)
            return
        }

        super.convert(holder, item, payloads)
    }

    private fun bindRemark(holder: BaseViewHolder, item: Content) {
        val name: TextView = holder.getView(R.id.tv_name)
        name.text = UserRemarkManager.getDisplayName(item.userDto.userId.toLong(), item.userDto.nickname)
    }
}
