/*
 * Binds User rows to a circle-cropped avatar, a display name from UserRemarkManager, a selection
 * mark taken from select_item, and a divider that is hidden on the last row.
 */
package com.aldafen.ssm.module.ugsc.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.bean.User
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.module.ugsc.R

class SelectUserAdapter : BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_select_user) {
    override fun convert(holder: BaseViewHolder, item: User) {
        Glide.with(context).load(item.avatar).circleCrop().into(holder.getView(R.id.img_avatar))
        holder.setText(R.id.message_item_collection_name, UserRemarkManager.getDisplayName(item.userId, item.nickname))
        // The mark changes only when the row is bound again after select_item changes.
        holder.getView<ImageView>(R.id.tv_follow).isSelected = item.select_item
        val v = holder.getView<View>(R.id.v_line)
        // With 5 rows, only position 4 hides the divider; after an append, the old last row keeps
        // its divider hidden until it is rebound.
        v.visibility = if (holder.absoluteAdapterPosition == data.size - 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
