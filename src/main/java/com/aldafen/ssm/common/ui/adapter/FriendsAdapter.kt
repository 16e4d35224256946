/*
 * Shows friends as rows with a circular avatar and display name, and keeps the @-mention selection
 * in each Content's isAt flag. A tap toggles the flag and then reports the item through callback.
 * The public methods toggle, set, clear or sync flags by user id from outside, and each ends with
 * a full rebind so check icons and masks follow the data.
 */
package com.aldafen.ssm.common.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.comment.Content

class FriendsAdapter(val callback: (Content) -> Unit) :
    BaseQuickAdapter<Content, BaseViewHolder>(R.layout.item_friend) {

    override fun convert(holder: BaseViewHolder, item: Content) {
        // Only the item at position 0 gets a 16dp left margin. All others are reset to 0 so that
        // recycled holders drop it.
        val layoutParams = holder.getView<ImageView>(R.id.iv_head).layoutParams
        (layoutParams as ConstraintLayout.LayoutParams).leftMargin =
            if (getItemPosition(item) == 0) {
                context.resources.getDimensionPixelSize(R.dimen.dp_16)
            } else {
                0
            }
        holder.getView<ImageView>(R.id.iv_head).layoutParams = layoutParams
        holder.setText(R.id.tv_name, UserRemarkManager.getDisplayName(item.userDto.userId.toLong(), item.userDto.nickname))
        Glide.with(context).load(item.userDto.avatar).circleCrop().into(holder.getView<ImageView>(R.id.iv_head))
        holder.setVisible(R.id.iv_check, item.isAt)
        // The mask is hidden first and shown again only for selected items, so a recycled view
        // never keeps a stale mask.
        holder.getView<View>(R.id.v_mask).gone()
        if (item.isAt) {
            holder.getView<View>(R.id.v_mask).visible()
        }
        holder.itemView.setOnClickListener {
            // The flag is toggled before the callback runs, so the callback already sees the
            // item's new isAt value.
            setSelect(holder.layoutPosition)
            callback.invoke(item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
    private fun setSelect(position: Int) {
        data[position].isAt = !data[position].isAt
        notifyDataSetChanged()
    }

    fun setSelectUserId(userId: Int) {
        data?.forEachIndexed { _, content ->
            content.apply {
                if (userId == content.userDto.userId) {
                    // Every item with a matching id is toggled, including duplicates. An unknown
                    // id changes nothing but still rebinds.
                    content.isAt = !content.isAt
                }
            }
        }
        notifyDataSetChanged()
    }

    fun clearData() {
        data?.forEach { content ->
            content.apply {
                content.isAt = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Unlike setSelectUserId, this sets an explicit state, so repeating a call gives the same
     * result.
     */
    fun setUserSelected(userId: Int, selected: Boolean) {
        data?.forEachIndexed { _, content ->
            content.apply {
                if (userId == content.userDto.userId) {
                    content.isAt = selected
                }
            }
        }
        notifyDataSetChanged()
    }

    fun syncSelectedUsers(userIds: Set<Int>) {
        data?.forEach { content ->
            content.isAt = content.userDto.userId in userIds
        }
        notifyDataSetChanged()
    }
}
