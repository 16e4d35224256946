/*
 * Binds each VideoDetailsBean to a list item. It picks a cover URL by post type, loads it with
 * Glide as a center-crop with 8dp rounded corners, then fills in the duration, like count and
 * liked state. Side margins are set from whether the position is even or odd. The isSearch flag,
 * set on the adapter before binding, decides whether the title row is shown. Because item views
 * are recycled, the indicator, duration and play icon are hidden first and shown again only when
 * the current item needs them.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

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

/**
 * 我的视频图文数据adapter
 */
class VideoImageListAdapter :
    BaseQuickAdapter<VideoDetailsBean, BaseViewHolder>(R.layout.my_video_image_list_item) {

    /**
     * 是否搜索状态
     */
    var isSearch = false

    override fun convert(holder: BaseViewHolder, item: VideoDetailsBean) {
        //封面
        val imgCover = holder.getView<ImageView>(R.id.img_cover)
        //播放按钮
        val imgPlay = holder.getView<ImageView>(R.id.img_play)
        //时长
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        //标题
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        //喜欢
        val tvLike = holder.getView<TextView>(R.id.tv_like)
        //喜欢点赞按钮
        val imgLike = holder.getView<ImageView>(R.id.img_like)
        //图片张数
        val tvIndicator = holder.getView<TextView>(R.id.tv_indicator)

        //默认隐藏所有
        gone(tvIndicator)
        gone(tvTime)
        gone(imgPlay)

        // Posts whose type is "图" use their first image as the cover, and any other type is
        // treated as a video and gets the play icon. The count badge appears only with two or more
        // images, so 3 images shows "1/3" and a single image shows no badge.
        val coverUrl = if (item.type == "图") {
            if ((item.images?.size ?: 0) > 1) {
                visible(tvIndicator)
                tvIndicator.text = "1/" + item.images?.size
            }
            item.images?.firstOrNull()?.url
        } else {
            visible(imgPlay)
            // Prefers the resized video cover and falls back to the full-size URL when resizeUrl
            // is null or empty.
            item.video?.image?.resizeUrl.let {
                if (it.isNullOrEmpty()) {
                    item.video?.image?.url
                } else {
                    item.video?.image?.resizeUrl
                }
            }
        }
        Glide.with(context).load(coverUrl)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(dp2px(context, 8f))))
            .into(imgCover)

        // videoTime is multiplied by 1000 before formatting, so it is handled as seconds. A null,
        // zero or negative value leaves the duration hidden.
        item.video?.videoTime?.let {
            if (it > 0) {
                visible(tvTime)
                tvTime.text = DateUtils.timeParse(it * 1000L)
            }
        }

        // A null or zero like count shows the placeholder text "点赞". The !! only runs after the
        // check has seen a non-zero, and therefore non-null, count.
        tvLike.text = if ((item.counter?.likes ?: 0) == 0) {
            "点赞"
        } else {
            AppUtils.formatNumber(item.counter?.likes!!)
        }

        imgLike.isSelected = item.likeIf == true

        // Even positions get a 2.5dp right margin and odd positions a 2.5dp left margin, so the
        // two items of each even/odd pair sit 5dp apart. Both margins are reassigned on every bind
        // so a recycled view does not keep the old side's margin.
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        //给Item两侧设置，宽度
        layoutParams.rightMargin =
            if (holder.absoluteAdapterPosition % 2 == 0) dp2px(context, 2.5f) else 0
        layoutParams.leftMargin =
            if (holder.absoluteAdapterPosition % 2 == 1) dp2px(context, 2.5f) else 0
        holder.itemView.layoutParams = layoutParams

        //如果是搜索页面，需要显示内容
        gone(tvTitle)
        if (isSearch) {
            visible(tvTitle)
            // When searching, the title is shown if it is non-empty, otherwise the content,
            // otherwise an empty string.
            tvTitle.text = if (item.title.isNullOrEmpty()) {
                if (item.content.isNullOrEmpty()) "" else item.content
            } else {
                item.title
            }
        }
    }
}
