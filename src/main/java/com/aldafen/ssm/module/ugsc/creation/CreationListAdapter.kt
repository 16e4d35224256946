/*
 * Binds video detail items into a two-column grid cell showing a rounded cover, a circular creator
 * avatar, a display name, a like count and the like state. The cover comes from the first image
 * for image posts and from the video's cover otherwise. Each cell also gets margins from its
 * adapter position.
 */
package com.aldafen.ssm.module.ugsc.creation

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.module.ugsc.R

class CreationListAdapter :
    BaseQuickAdapter<VideoDetailsBean, BaseViewHolder>(R.layout.creation_list_item) {
    override fun convert(holder: BaseViewHolder, item: VideoDetailsBean) {
        val imgCover = holder.getView<ImageView>(R.id.img_cover)
        val imgAvatar = holder.getView<ImageView>(R.id.img_avatar)
        val tvNickname = holder.getView<TextView>(R.id.tv_nickname)
        val tvLike = holder.getView<TextView>(R.id.tv_like)
        val imgLike = holder.getView<ImageView>(R.id.img_like)

        // For image posts the URL stays null when the image list is missing or empty.
        val imageUrl = if (item.type == "图") {
            item.images?.firstOrNull()?.url
        } else {
            with(item.video?.image?.resizeUrl) {
                // An empty resized URL counts as absent, so the original cover URL is used
                // instead.
                if (!this.isNullOrEmpty()) {
                    item.video?.image?.resizeUrl
                } else {
                    item.video?.image?.url
                }
            }
        }

        Glide.with(context)
            .load(imageUrl)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(context.dp2px(8f))
                )
            ).into(imgCover)

        Glide.with(context)
            .load(item.creator?.avatar)
            .circleCrop()
            .into(imgAvatar)

        tvNickname.text = UserRemarkManager.getDisplayName(
            item.creator?.userId,
            item.creator?.nickname
        )

        // A missing counter or zero likes shows the placeholder label instead of "0"; for example,
        // 1200 likes is passed to AppUtils.formatNumber.
        tvLike.text = with(item.counter) {
            if (this != null && this.likes != 0) {
                AppUtils.formatNumber(this.likes)
            } else {
                "点赞"
            }
        }

        // A null like flag is treated as not liked.
        imgLike.isSelected = item.likeIf ?: false

        // Two-column grid: extra top space for the first row, bottom space after the last item, gutter between columns
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // These checks treat adapter position 1 as the first item, so positions 1 and 2 form the
        // first row and get 20dp above instead of 15dp.
        layoutParams.topMargin = context.dp2px(
            if (holder.absoluteAdapterPosition == 1 || holder.absoluteAdapterPosition == 2) {
                20f
            } else {
                15f
            }
        )
        // With 5 items the last one sits at position 5 and gets 40dp below it.
        layoutParams.bottomMargin =
            if (holder.absoluteAdapterPosition == data.size) context.dp2px(40f) else 0
        // Odd positions get 2.5dp on the right and even positions 2.5dp on the left, giving a 5dp
        // gutter. Each margin is explicitly reset to 0 in the other case because holders are
        // recycled across positions.
        layoutParams.rightMargin =
            if (holder.absoluteAdapterPosition % 2 == 1) context.dp2px(2.5f) else 0
        layoutParams.leftMargin =
            if (holder.absoluteAdapterPosition % 2 == 0) context.dp2px(2.5f) else 0
        holder.itemView.layoutParams = layoutParams
    }
}
