/*
 * Shows each media item of one review as a center-cropped image loaded by Glide, with a play icon
 * for videos. Taps are reported to the caller together with the review this adapter was built for,
 * so one instance serves a single review's media row.
 */
package com.aldafen.ssm.module.goods.adapter

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.aldafen.ssm.base.rv.ViewBindingHolder
import com.aldafen.ssm.module.goods.databinding.GoodsItemGoodsReviewMediaBinding
import com.aldafen.ssm.module.goods.net.bean.GoodsReviewMedia
import com.aldafen.ssm.module.goods.net.bean.GoodsReviewUiModel

/**
 * 功能描述：商品评价图片Adapter
 */
class GoodsReviewMediaAdapter(
    private val review: GoodsReviewUiModel,
    private val onMediaClick: (GoodsReviewUiModel, Int) -> Unit,
) : BaseQuickAdapter<GoodsReviewMedia, ViewBindingHolder<GoodsItemGoodsReviewMediaBinding>>(0) {
    
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<GoodsItemGoodsReviewMediaBinding> {
        return ViewBindingHolder.create(GoodsItemGoodsReviewMediaBinding::class.java, parent)
    }

    override fun convert(holder: ViewBindingHolder<GoodsItemGoodsReviewMediaBinding>, item: GoodsReviewMedia) {
        holder.binding.ivPlay.visibility = if (item.isVideo) View.VISIBLE else View.GONE
        Glide.with(holder.itemView.context)
            .load(item.image.url)
            .centerCrop()
            .into(holder.binding.ivMedia)
        // 800ms 内的重复点击被忽略
        var hasClick = false
        var lastClickTime = 0L
        holder.itemView.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (!hasClick || now - lastClickTime >= 800L) {
                hasClick = true
                lastClickTime = now
                // The position is read at tap time, so it follows the item's current index rather
                // than the one it had when bound.
                onMediaClick(review, holder.bindingAdapterPosition)
            }
        }
    }
}
