/*
 * Fills a search result card for an image or video post with cover, creator avatar and name, like
 * state and count, and video duration. bind first hides the indicator, time and play views, then
 * shows only those that apply to this post. It finishes with updateMargins, which combines the
 * adapter-supplied isNotifyLast and dataSize lambdas with the holder's position to set top and
 * bottom margins.
 */
package com.aldafen.ssm.module.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.module.home.databinding.SearchResultVideoImageListItemBinding

class SearchResultVideoViewHolder(
    private val binding: SearchResultVideoImageListItemBinding,
    private val isNotifyLast: () -> Boolean, private val dataSize: () -> Int
) : BaseViewHolder(binding.root) {

    fun bind(postDetail: VideoDetailsBean) {
        binding.run {
            imgLike.isSelected = postDetail.likeIf ?: false
            tvIndicator.gone()
            tvTime.gone()
            imgPlay.gone()
            tvTitle.text = postDetail.content
            postDetail.creator?.run {
                tvNicknameSearchResult.text = UserRemarkManager.getDisplayName(userId.toLong(), nickname)
                if (ivUserHeadSearchResult.tag != avatar) {
                    Glide.with(binding.root.context).load(avatar).into(ivUserHeadSearchResult)
                    ivUserHeadSearchResult.tag = avatar
                }
            }
            ivUserHeadSearchResult.singleClickListener {
                aRouterJumpUserHome(postDetail.creator?.userId, postDetail.postId)
            }
            // Image posts use their first image as the cover. Other posts show the play icon and
            // use a non-empty resizeUrl of the video image, falling back to its url.
            val imageCover: String? = if (postDetail.type == "图") {
                ivSearchTextImageTips.visible()
                postDetail.images?.firstOrNull()?.url
            } else {
                ivSearchTextImageTips.gone()
                imgPlay.visible()
                val imageUrl = postDetail.video?.image?.resizeUrl?.takeIf { it.isNotEmpty() }
                    ?: postDetail.video?.image?.url
                imageUrl
            }

            // The tag is set before loading, so an identical cover on rebind skips Glide. The load
            // centre-crops the image and rounds its corners to 8dp.
            if (imgCover.tag != imageCover) {
                imgCover.tag = imageCover
                Glide.with(binding.root.context)
                    .load(imageCover)
                    .transform(MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(dp2px(binding.root.context, 8f))
                    ))
                    .into(imgCover)
            }
            // Only a positive duration shows the time label, while 0 or a missing video leaves it
            // hidden by the reset above. Multiplying by 1000L yields a Long, so 90 becomes 90000
            // without Int overflow.
            when (val time = postDetail.video?.videoTime ?: 0) {
                in 1..Int.MAX_VALUE -> {
                    tvTime.visible()
                    tvTime.text = DateUtils.timeParse(time * 1000L)
                }
            }
            val likes = postDetail.counter?.likes
            tvLike.text = if (likes != null && likes != 0) AppUtils.formatNumber(likes) else "点赞"
            updateMargins()
        }
    }

    /**
     * 设置item的上下边距
     */
    private fun updateMargins() {
        val params = itemView.layoutParams as RecyclerView.LayoutParams
        // Positions 0 and 1 both get an 8dp top margin, and every other position is reset to 0
        // because holders are reused.
        if (absoluteAdapterPosition == 0 || absoluteAdapterPosition == 1) {
            params.topMargin = getDp(8)
        } else {
            params.topMargin = 0
        }
        // When isNotifyLast is true, the last position gets 44dp, and so does the one before it if
        // dataSize is even. For example, dataSize 6 gives positions 4 and 5, while dataSize 5
        // gives only position 4.
        if (isNotifyLast() && (absoluteAdapterPosition == dataSize() - 1 || (dataSize() % 2 == 0 && absoluteAdapterPosition == dataSize() - 2))) {
            params.bottomMargin = getDp(44)
        } else {
            params.bottomMargin = 0
        }
        itemView.layoutParams = params
    }
}
