/*
 * Shows user avatars from invitation items, with at most five rows. Tapping a row routes to the
 * other-user detail screen and passes that user's id as a string extra.
 */
package com.aldafen.ssm.common.ui.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.PostInviationListBeanItem

class DetailsUserProfileListAdapter :
    BaseQuickAdapter<PostInviationListBeanItem, BaseViewHolder>(R.layout.home_detail_item_ic) {
    override fun convert(holder: BaseViewHolder, item: PostInviationListBeanItem) {
        val icon = holder.getView<ImageView>(R.id.home_item_invitation_ic)
        // Only non-empty avatar URLs are loaded. Otherwise the view keeps whatever image it
        // already had.
        if (!item.user?.avatar.isNullOrEmpty()) {
            icon.load(item.user?.avatar)
        }

        holder.itemView.setOnSingleClickListener() {
            //查看其他用户详情的热点入口
            aRouterJump(
                "/module_my/MyOtherUserDetailsActivity",
                "JUMP_TO_OTHERUSER", item.user?.userId.toString()
            )
        }
    }

    override fun getItemCount(): Int {
        // Caps the row count at five. For example, eight items show the first five, and three
        // items show all three.
        return if (data.size > 5) 5 else data.size
    }

}
