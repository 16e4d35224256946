/*
 * Renders the user rows of the search results as one rounded group. Each row's background and
 * divider depend on its position, while the avatar, name, subtitle and follow button come from the
 * row's UserFollow data. The constructor list is kept as dataList and also handed to
 * BaseQuickAdapter, and convert() reads its size to choose the single-row style.
 */
package com.aldafen.ssm.module.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.widget.FollowButton
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.net.bean.UserFollow

class SearchAllUserListAdapter(var dataList: ArrayList<UserFollow>) :
    BaseQuickAdapter<UserFollow, BaseViewHolder>(R.layout.item_search_all_user, dataList) {

    override fun convert(holder: BaseViewHolder, item: UserFollow) {

        val iconIv = holder.getView<ImageView>(R.id.iv_avatar_search_user)
        val dividerLl = holder.getView<View>(R.id.view_divider_user_search_all)

        // A lone row gets the all-corners background and no divider. With more rows, position 0
        // gets the top-rounded shape and every other row gets the bottom-rounded shape.
        if (dataList.size == 1) {
            dividerLl.invisible()
            holder.itemView.setBackgroundResource(R.drawable.home_shape_item_search_all_user_8conner_bg)
        } else {
            holder.itemView.setBackgroundResource(
                if (getItemPosition(item) == 0) R.drawable.home_shape_item_search_all_user_top_8conner_bg
                else R.drawable.home_shape_item_search_all_user_bottom_8conner_bg
            )
            // The divider is hidden only on the row at itemCount - 2. For example, with itemCount
            // 3, row 1 hides it while rows 0 and 2 show it.
            dividerLl.visibility = if ((getItemPosition(item)) != itemCount - 2) View.VISIBLE else View.INVISIBLE
        }
        // The tag holds the last loaded avatar URL, so rebinding the same URL skips a Glide
        // reload.
        if (iconIv.tag != item.userDto.avatar) {
            Glide.with(context)
                .load(item.userDto.avatar)
                .into(iconIv)
            iconIv.tag = item.userDto.avatar
        }
        // With a remark, the title shows the remark and the subtitle shows "昵称:" plus the
        // nickname. Without one, they show the nickname and the ssmId.
        val remark = UserRemarkManager.getRemark(item.userDto.userId.toLong())
        holder.getView<TextView>(R.id.tv_username_search_user).text =
            remark ?: item.userDto.nickname
        holder.getView<TextView>(R.id.tv_ssmid_search_user).text =
            if (remark != null) "昵称:" + item.userDto.nickname else item.userDto.ssmId
        val attentionBtn = holder.getView<FollowButton>(R.id.tv_attention_search_user)

        // The follow button is hidden for your own account, but its status is set in either case.
        if (item.userDto.isSelf) {
            attentionBtn.gone()
        } else {
            attentionBtn.visible()
        }
        attentionBtn.setFollowStatus(item.followStatus)

    }
}
