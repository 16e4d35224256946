/*
 * Binds search-result users to rows that show an avatar, a display name, a secondary line and a
 * follow button, and sets each row's margins by its position. The notifyLast flag is set through
 * notifyLastData and read in convert to give the last row extra bottom space.
 */
package com.aldafen.ssm.module.home.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.widget.FollowButton
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.net.bean.UserFollow

/**
 * 搜索用户
 */
class SearchUserListAdapter(
    dataList: ArrayList<UserFollow>
) : BaseQuickAdapter<UserFollow, BaseViewHolder>(R.layout.item_search_user, dataList) {

    private var notifyLast = false

    override fun convert(holder: BaseViewHolder, item: UserFollow) {
        val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar_search_user)
        // The view tag remembers the URL already loaded into this recycled ImageView, so rebinding
        // the same avatar skips a new Glide request.
        if (ivAvatar.tag != item.userDto.avatar) {
            Glide.with(context).load(item.userDto.avatar).into(ivAvatar)
            ivAvatar.tag = item.userDto.avatar
        }
        val remark = UserRemarkManager.getRemark(item.userDto.userId.toLong())
        holder.getView<TextView>(R.id.tv_username_search_user).text =
            remark?:item.userDto.nickname
        
        // When a remark exists, the title shows the remark and this line shows the nickname.
        // Otherwise the title is the nickname and this line shows ssmId.
        holder.getView<TextView>(R.id.tv_ssmid_search_user).text =
            if(remark != null) "昵称:"+item.userDto.nickname else item.userDto.ssmId
        
        val tvAttention = holder.getView<FollowButton>(R.id.tv_attention_search_user)
        // The follow button is hidden for the user's own entry, but it still receives the follow
        // status.
        if (item.userDto.isSelf) {//本人
            tvAttention.gone()
        } else {
            tvAttention.visible()
        }
        tvAttention.setFollowStatus(item.followStatus)

        holder.itemView.layoutParams =
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                // The first row gets a 15dp top margin and later rows get 20dp. Only the last row,
                // while notifyLast is set, gets a 44dp bottom margin; every other row gets 0.
                val marginTop = if (holder.absoluteAdapterPosition == 0) {
                    15
                } else {
                    20
                }

                val bottomMargin = if (notifyLast && holder.absoluteAdapterPosition == data.size - 1) {
                    44
                } else {
                    0
                }
                topMargin = marginTop.dp
                this.bottomMargin = bottomMargin.dp
            }
    }

    /**
     * Only a true value rebinds the last row, so its bottom margin updates at once.
     */
    fun notifyLastData(isNotify: Boolean) {
        this.notifyLast = isNotify
        if (isNotify) {
            notifyItemChanged(data.size - 1)
        }
    }
}
