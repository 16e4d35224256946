/*
 * Binds each VideoDetailsBean to a card with a rounded, center-cropped cover, an optional title,
 * duration, image-count indicator and like count. Items of type "图" take their cover from the
 * first image, and all other items use the video cover. Each optional view is hidden first and
 * shown only when its data exists, so recycled holders start clean.
 */
package com.aldafen.ssm.module.my.activity.interact

import android.annotation.SuppressLint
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
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.my.R

class InteractVideoImageListAdapter : BaseQuickAdapter<VideoDetailsBean, BaseViewHolder>(R.layout.my_video_image_list_item) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: VideoDetailsBean) {
        val imgCover = holder.getView<ImageView>(R.id.img_cover)
        val imgPlay = holder.getView<ImageView>(R.id.img_play)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val tvLike = holder.getView<TextView>(R.id.tv_like)
        val imgLike = holder.getView<ImageView>(R.id.img_like)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvIndicator = holder.getView<TextView>(R.id.tv_indicator)
        // These views are hidden up front and revealed only when their data is present.
        tvIndicator.gone()
        tvTime.gone()
        imgPlay.gone()
        if (item.content.isNullOrEmpty()) tvTitle.gone()
        else {
            tvTitle.text = item.content
            tvTitle.visible()
        }

        // With three images the indicator reads "1/3"; with one image or none it stays hidden.
        val imageUrl = if (item.type == "图") {
            if ((item.images?.size ?: 0) > 1) {
                tvIndicator.visible()
                tvIndicator.text = "1/${item.images?.size}"
            }
            item.images?.firstOrNull()?.url
        } else {
            imgPlay.visible()
            // Prefers resizeUrl and falls back to the plain url when it is null or empty.
            if (item.video?.image?.resizeUrl.isNullOrEmpty()) {
                item.video?.image?.url
            } else {
                item.video?.image?.resizeUrl
            }
        }
        Glide.with(context).load(imageUrl).transform(
            MultiTransformation(
                CenterCrop(), RoundedCorners(dp2px(context, 8f))
            )
        ).into(imgCover)
        // videoTime is treated as seconds and scaled to milliseconds, so 90 becomes 90000. A null
        // or zero value leaves the time hidden, for any item type.
        if ((item.video?.videoTime ?: 0) > 0) {
            tvTime.visible()
            tvTime.text = DateUtils.timeParse(item.video?.videoTime!!.toLong() * 1000L)
        }

        // A missing counter or zero likes shows the label "点赞"; any other count is formatted.
        tvLike.text = item.counter?.let {
            if (it.likes != 0) AppUtils.formatNumber(it.likes) else "点赞"
        } ?: "点赞"
        // A null likeIf counts as not liked.
        imgLike.isSelected = item.likeIf == true
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Even positions get a 2.5dp right margin and odd positions a 2.5dp left margin, so
        // positions 0 and 1 sit 5dp apart.
        layoutParams.rightMargin = if (holder.absoluteAdapterPosition % 2 == 0) dp2px(
            context,
            2.5f
        ) else 0
        layoutParams.leftMargin = if (holder.absoluteAdapterPosition % 2 == 1) dp2px(
            context,
            2.5f
        ) else 0
        holder.itemView.layoutParams = layoutParams
    }

}
