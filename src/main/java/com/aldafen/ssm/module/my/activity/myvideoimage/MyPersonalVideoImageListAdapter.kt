/*
 * Binds each VideoDetailsBean to a list item by picking a cover URL, loading it through Glide with
 * a center crop and rounded corners, and filling in the duration, like count, title and status
 * markers. Image-type posts use their first image and show a "1/N" indicator when there are
 * several images. Other posts show a play icon and use the video cover. The constructor's
 * isCollection flag decides whether the delete label shows. Horizontal margins alternate by
 * adapter position, which leaves a gap between two columns.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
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
 * //我的 - 个人影像馆
 *
 * @param isCollection 是否是集合
 * */
class MyPersonalVideoImageListAdapter(private var isCollection: Boolean? = false) :
    BaseQuickAdapter<VideoDetailsBean, BaseViewHolder>(
        R.layout.my_personal_video_image_list_item
    ) {
    var isSearch: Boolean = false

    /**
     * Holders are recycled, so every call sets or resets the state of each view it touches instead
     * of relying on what the last bind left.
     */
    override fun convert(holder: BaseViewHolder, item: VideoDetailsBean) {
        val imgCover = holder.getView<ImageView>(R.id.img_cover)
        val imgPlay = holder.getView<ImageView>(R.id.img_play)
        val tvDuration = holder.getView<TextView>(R.id.tv_time)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvThumbsUp = holder.getView<TextView>(R.id.tv_like)
        val imgThumbsUp = holder.getView<ImageView>(R.id.img_like)
        val tvIndicator = holder.getView<TextView>(R.id.tv_indicator)
        val tvDelete = holder.getView<TextView>(R.id.tv_delete)
        val tvOriginalHistory = holder.getView<TextView>(R.id.tv_original_history)
        val llFail = holder.getView<LinearLayout>(R.id.ll_fail)
        // Only a "fail" audit status shows the failure row; any other status hides it.
        llFail.isVisible = item.auditStatus == "fail"

        // These overlays are hidden first, and the branches below show only the ones this item
        // needs.
        tvIndicator.gone()
        tvDuration.gone()
        imgPlay.gone()

        // isCollection is nullable, so only an explicit true shows the delete label; null behaves
        // like false.
        if (isCollection == true) {
            tvDelete.visible()
        } else {
            tvDelete.gone()
        }

        // For an image post with 3 images the indicator reads "1/3", while a single image leaves
        // it hidden; a null images list gives a null URL.
        val url = if (item.type == "图") {
            item.images?.let { image ->
                if (image.size > 1) {
                    tvIndicator.visible()
                    tvIndicator.text = "1/${item.images?.size}"
                }
            }
            item.images?.firstOrNull()?.url
        } else {
            imgPlay.visible()
            // Uses resizeUrl for the video cover and falls back to the full url when resizeUrl is
            // null or empty.
            if (item.video?.image?.resizeUrl.isNullOrEmpty()) {
                item.video?.image?.url
            } else {
                item.video?.image?.resizeUrl
            }

        }
        // The crop runs before the rounding, and the 8dp radius is converted to pixels for the
        // current screen.
        Glide.with(context).load(url)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(context.dp2px(8f))))
            .into(imgCover)

        // Duration shows only for a positive time, and the value is scaled by 1000L before
        // formatting, so 65 becomes 65000.
        val videoTime = item.video?.videoTime ?: 0
        if (videoTime > 0) {
            tvDuration.visible()
            tvDuration.text = DateUtils.timeParse(item.video?.videoTime!! * 1000L)
        }
        // A missing or zero like count shows the placeholder text instead of a formatted number.
        tvThumbsUp.text =
            if (item.counter?.likes != null && item.counter?.likes != 0) AppUtils.formatNumber(item.counter?.likes!!) else "点赞"
        // Only a true likeIf marks the icon selected; null or false clears it.
        imgThumbsUp.isSelected = item.likeIf == true

        // Position 0 gets a 2.5dp right margin and position 1 a 2.5dp left margin, alternating
        // through the list; the cast expects RecyclerView.LayoutParams.
        holder.itemView.layoutParams = (holder.itemView.layoutParams as RecyclerView.LayoutParams)
            .apply {
                rightMargin = if (holder.absoluteAdapterPosition % 2 == 0) context.dp2px(2.5f) else 0
                leftMargin = if (holder.absoluteAdapterPosition % 2 == 1) context.dp2px(2.5f) else 0
            }
        // Content is used when the title is null or empty; if both are null or empty, the text is
        // null.
        tvTitle.text = item.title?.takeIf { it.isNotEmpty() } ?: item.content?.takeIf { it.isNotEmpty() }

        // INVISIBLE keeps the title's space, so items without text keep their layout height.
        tvTitle.visibility = if (tvTitle.text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }

}
