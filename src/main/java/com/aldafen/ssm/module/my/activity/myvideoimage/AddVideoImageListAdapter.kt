/*
 * Binds each post into a grid cell: it picks a cover URL, loads it center-cropped with 8dp rounded
 * corners, marks the select button when the item is in the caller's selection list, shows the like
 * count or a placeholder, and splits a small gap between even and odd positions.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

import android.view.View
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
import com.aldafen.ssm.module.my.R

/**
 * @Description:                        视频/图片列表
 */
class AddVideoImageListAdapter(
    val selectedVideoImageList: List<VideoDetailsBean>
) : BaseQuickAdapter<VideoDetailsBean, BaseViewHolder>(R.layout.my_add_video_image_list_item) {

    override fun convert(holder: BaseViewHolder, item: VideoDetailsBean) {
        val mImgCover = holder.getView<ImageView>(R.id.img_cover)
        val mTxtLike = holder.getView<TextView>(R.id.tv_like)
        val mImgLike = holder.getView<ImageView>(R.id.img_like)
        val mTxtSelect = holder.getView<View>(R.id.tv_selected_button)

        // Image posts use the first image's URL; other posts use the video cover's resized URL, or
        // the plain URL when the resized one is null or empty, so url can still be null.
        val url = if (item.type == "图") {
            item.images?.firstOrNull()?.url
        } else {
            item.video?.image?.resizeUrl.takeIf { !it.isNullOrEmpty() }
                ?: item.video?.image?.url
        }

        Glide.with(context)
            .load(url)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(context.dp2px(8f))))
            .into(mImgCover)

        // The list is read on every bind through List.contains (element equality), so the caller
        // must notify the adapter after changing it.
        mTxtSelect.isSelected = selectedVideoImageList.contains(item)
        mTxtLike.text =
            item.counter?.let {
                // A missing counter and a zero like count both show the placeholder text instead
                // of "0".
                if (it.likes != 0) {
                    AppUtils.formatNumber(it.likes)
                } else {
                    "点赞"
                }
            } ?: "点赞"

        mImgLike.isSelected = item.likeIf == true

        // Both margins are set on every bind because holders are recycled; positions 0 and 1 end
        // up 2.5dp + 2.5dp = 5dp apart.
        holder.itemView.layoutParams = (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
            rightMargin =
                if (holder.absoluteAdapterPosition % 2 == 0) context.dp2px(2.5f) else 0
            leftMargin =
                if (holder.absoluteAdapterPosition % 2 == 1) context.dp2px(2.5f) else 0
        }
    }

}
