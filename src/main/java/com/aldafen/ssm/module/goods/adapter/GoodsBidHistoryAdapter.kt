/*
 * Binds auction bid-history rows into a list and gives the row at adapter position 0 a highlighted
 * look. Every other row is styled as either the current user's bid or another user's bid. The
 * holder factory records the layout's default vertical padding. convert restores that padding on
 * non-first rows, because a recycled holder may still carry the first row's padding.
 */
package com.aldafen.ssm.module.goods.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.base.ktx.loadAvatar
import com.aldafen.ssm.base.rv.ViewBindingHolder
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.databinding.GoodsGoodsBidHistoryItemBinding
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionBidHistoryResp

/**
 * The layout id passed here is 0, because rows are built through view binding in
 * onCreateDefViewHolder instead.
 */
class GoodsBidHistoryAdapter : BaseQuickAdapter<GoodsAuctionBidHistoryResp, ViewBindingHolder<GoodsGoodsBidHistoryItemBinding>>(0) {

    /**
     * 10 dp is converted to pixels once and used as both the top and bottom padding of the first
     * row.
     */
    private val mDp10 by lazy { 10f.dp.toInt() }

    /**
     * These are refreshed from the inflated layout on every holder creation, so the last holder
     * created supplies the values for all rows.
     */
    private var mDefPaddingTop = 0
    private var mDefPaddingBottom = 0

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<GoodsGoodsBidHistoryItemBinding> {
        return ViewBindingHolder.create<GoodsGoodsBidHistoryItemBinding>(GoodsGoodsBidHistoryItemBinding::class.java, parent).also {
            mDefPaddingTop = it.binding.root.paddingTop
            mDefPaddingBottom = it.binding.root.paddingBottom
        }
    }

    override fun convert(holder: ViewBindingHolder<GoodsGoodsBidHistoryItemBinding>, item: GoodsAuctionBidHistoryResp) {
        // Only position 0 is highlighted, so whichever bid the data lists first gets that look
        // regardless of its amount.
        val isFirst = holder.bindingAdapterPosition == 0
        if (isFirst) {
            holder.binding.root.run {
                setPadding(paddingLeft, mDp10, paddingRight, mDp10)
            }
        } else {
            holder.binding.root.run {
                // Without this reset, a holder that earlier showed position 0 would keep its 10 dp
                // padding.
                setPadding(paddingLeft, mDefPaddingTop, paddingRight, mDefPaddingBottom)
            }
        }
        val ctx = holder.itemView.context
        holder.binding.run {
            // The background is set in both cases for the same recycling reason.
            root.setBackgroundColor(if (isFirst) ThemeKtx.getThemeColor(ctx, R.attr.skin_bg_common_point_area) else ContextCompat.getColor(ctx, R.color.transparent))
            ivAvatar.loadAvatar(item.userAvatar)
            tvHeight.isVisible = isFirst
            tvName.text = item.userName
            tvTime.text = item.friendTime
            // The amount string fills the placeholder in the resource template.
            tvAmount.text =
                StringUtils.getString(R.string.goods_auction_dialog_price_amount).format(item.amountStr)
            if (isFirst) {
                tvName.setTextColor(ThemeKtx.getThemeColor(ctx, R.attr.skin_text_main))
                tvDesc.setTextColor(ThemeKtx.getThemeColor(ctx, R.attr.skin_text_main))
                tvAmount.setTextColor(ThemeKtx.getThemeColor(ctx, R.attr.skin_text_theme_main))
                tvDesc.text = StringUtils.getString(R.string.goods_dialog_bid_history_desc_height)
            } else if (item.userId == SpManager.userId()) {
                tvName.setTextColor(ThemeKtx.getThemeColor(ctx, R.attr.skin_text_main))
                tvDesc.setTextColor(ThemeKtx.getThemeColor(ctx, R.attr.skin_text_main))
                tvAmount.setTextColor(ThemeKtx.getThemeColor(ctx, R.attr.skin_text_main))
                tvDesc.text =
                    StringUtils.getString(R.string.goods_dialog_bid_history_desc_normal_self)
            } else {
                // Other users' bids use the fourth text colour on the name, description and
                // amount.
                tvName.setTextColor(ThemeKtx.getThemeColor(ctx, R.attr.skin_text_fourth))
                tvDesc.setTextColor(ThemeKtx.getThemeColor(ctx, R.attr.skin_text_fourth))
                tvAmount.setTextColor(ThemeKtx.getThemeColor(ctx, R.attr.skin_text_fourth))
                tvDesc.text = StringUtils.getString(R.string.goods_dialog_bid_history_desc_normal)
            }
        }
    }
}
