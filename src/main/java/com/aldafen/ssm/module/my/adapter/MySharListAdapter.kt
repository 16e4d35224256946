/*
 * Binds Content posts into my_item_like rows with a check icon, cover and avatar images, title or
 * content text, a featured comment and a like count. Tapping iv_select flips the tapped item's
 * select_item and refreshes the whole list. It then passes the item and its new selection state to
 * callback. The enableSelect methods set each item's enableSelect flag. convert reads that flag to
 * disable the check icon and show the iv_cover overlay.
 */
package com.aldafen.ssm.module.my.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.base.utils.ContentAtUserUtils
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.my.R

/**
 * callback gets the item and its select_item value after the toggle.
 */
class MySharListAdapter(val callback: (Content, Boolean) -> Unit) :
    BaseQuickAdapter<Content, BaseViewHolder>(R.layout.my_item_like) {

    override fun convert(holder: BaseViewHolder, item: Content) {
        val cover = holder.getView<ImageView>(R.id.img_cover)
        val img_user = holder.getView<ImageView>(R.id.img_avatar)
        val selectC = holder.getView<ImageView>(R.id.iv_select)
        val likeIc = holder.getView<ImageView>(R.id.home_item_feed_like_ic)
        // layoutPosition is read at click time, so the toggle hits the row's current index. The
        // toggle runs before callback, so callback sees the new value.
        selectC.setOnClickListener{
            //此处需记住或保存当前位置
            setSelect(item.postId,holder.layoutPosition)
            callback(item,item.select_item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        selectC?.isSelected = item.select_item
        // While enableSelect is true, the check icon cannot be tapped, and the overlay shows
        // unless the item is already selected. While it is false, the icon is tappable and no
        // overlay shows.
        if (item.enableSelect) {
            selectC?.isEnabled = false
            holder.setVisible(R.id.iv_cover, true)
            if (item.select_item) {
                holder.setVisible(R.id.iv_cover, false)
            }
        } else {
            selectC?.isEnabled = true
            holder.setVisible(R.id.iv_cover, false)
        }

        // Clearing the view when coverImage is null keeps a recycled ImageView from showing
        // another row's cover.
        if (item.coverImage != null) {
            Glide.with(context).load(item.coverImage?.url).into(cover)
        } else {
            Glide.with(context).clear(cover)
        }

        Glide.with(context).load(item.creator?.avatar).circleCrop().into(img_user)
        // A non-empty title wins over content. When both are empty, the text view is removed.
        holder.setText(
            R.id.home_item_feed_content, if (item.title.isNullOrEmpty()) {
                item.content
            } else {
                item.title
            }
        )

        if (item.title.isNullOrEmpty() && item.content.isNullOrEmpty()) {
            holder.setGone(R.id.home_item_feed_content, true)
        } else {
            holder.setGone(R.id.home_item_feed_content, false)
        }

        holder.setText(
            R.id.home_item_feed_name,
            UserRemarkManager.getDisplayName(item.creator?.userId, item.creator?.nickname)
        )

        // The review starts gone, so a null or empty greatComment keeps it hidden. Only a
        // non-empty comment is converted with the theme's highlight color and shown.
        holder.setGone(R.id.home_item_feed_quality_review, true)
        item.greatComment?.apply {
            if (this.isNotEmpty()) {
                val comment = ContentAtUserUtils
                    .convertAtToNickname2(this, ThemeKtx.getThemeColor(selectC.context, R.attr.skin_color_highlight))
                val text = comment.toString()
                holder.setGone(R.id.home_item_feed_quality_review, false)
                holder.setText(R.id.home_item_feed_quality_review, text)
            } else {
                holder.setGone(R.id.home_item_feed_quality_review, true)
                holder.setText(R.id.home_item_feed_quality_review, "")
            }
        }


        if (item.likeIf) {
            likeIc.isSelected = true
        } else {
            likeIc.isSelected = false
        }

        //点赞数量
        holder.setText(R.id.home_item_feed_like, "")
        item.counter?.apply {
            // Counts above 9999 go through AppUtils.formatNumber, and zero or less shows an empty
            // label. A null counter also shows an empty label.
            if (this.likes > 0) {
                if (this.likes > 9999) {
                    holder.setText(R.id.home_item_feed_like, AppUtils.formatNumber(this.likes))
                } else {
                    holder.setText(R.id.home_item_feed_like, this.likes.toString())
                }
            } else {
                holder.setText(R.id.home_item_feed_like, "")
            }
        }

    }


    /**
     * Selected items get false and unselected items get true. As a result, every unselected row is
     * locked behind the overlay and selected rows stay tappable.
     */
    fun enableSelect() {
        data?.forEach { it.enableSelect = !it.select_item }
        notifyDataSetChanged()
    }

    fun enableSelect(enableSelect: Boolean) {
        // Sets every item's flag to false, so all check icons become tappable and no overlay
        // shows.
        data?.forEach { it.enableSelect = false }
        notifyDataSetChanged()
    }

    /**
     * Flips select_item of the item at index it, then rebinds every row so the icon and overlay
     * states match.
     */
    private fun setSelect(postId: Int, it: Int) {
        data[it].select_item = !data[it].select_item
        notifyDataSetChanged()
    }


}
