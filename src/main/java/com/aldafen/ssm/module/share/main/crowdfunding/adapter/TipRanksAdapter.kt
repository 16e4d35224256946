/*
 * Binds each CrowdfundingRanks entry to one ranking row, showing a masked display name, a
 * circle-cropped avatar, the amount and the creation time. Row text colors are resolved against
 * the lazily built blue-theme wrapper, and the current user's row is told apart by comparing its
 * user id with SpManager.userId().
 */
package com.aldafen.ssm.module.share.main.crowdfunding.adapter

import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingRanks

/**
 * Ranking rows. The row of the logged-in user is drawn in skin_text_main, and all other rows in
 * skin_text_tertiary, both of the blue theme (the sheet is navy).
 */
class TipRanksAdapter(data: MutableList<CrowdfundingRanks>) :
    BaseQuickAdapter<CrowdfundingRanks, BaseViewHolder>(
        layoutResId = R.layout.share_item_tip_ranks, data = data
    ) {
    // The ranking sheet is navy in either theme, so its rows take the blue theme's light text.
    private val sheet by lazy { ContextThemeWrapper(context, ThemeManager.getThemeResId(ThemeManager.ThemeType.BLUE)) }

    override fun convert(holder: BaseViewHolder, item: CrowdfundingRanks) {
        val tvName = holder.getView<AppCompatTextView>(R.id.tvName)
        val tvTime = holder.getView<AppCompatTextView>(R.id.tvTime)
        val tvPrice = holder.getView<AppCompatTextView>(R.id.tvPrice)
        val imageHeader = holder.getView<AppCompatImageView>(R.id.imageHeader)

        // The display name comes from UserRemarkManager, which is given the user id and nickname,
        // and is then masked by nameX.
        tvName.text = nameX(
            UserRemarkManager.getDisplayName(
                item.userInfo?.userId?.toLong(),
                item.userInfo?.nickname
            )
        )

        Glide.with(context)
            .load(item.userInfo?.avatar)
            .apply(RequestOptions.circleCropTransform())
            .into(imageHeader)

        val userInfo = item.userInfo
        // Both branches set all three colors because recycled row views keep the colors of their
        // last bind. A null userInfo falls to the tertiary branch.
        if (userInfo != null && userInfo.userId == SpManager.userId()) {
            tvName.setTextColor(ThemeKtx.getThemeColor(sheet, R.attr.skin_text_main))
            tvTime.setTextColor(ThemeKtx.getThemeColor(sheet, R.attr.skin_text_main))
            tvPrice.setTextColor(ThemeKtx.getThemeColor(sheet, R.attr.skin_text_main))
        } else {
            tvName.setTextColor(ThemeKtx.getThemeColor(sheet, R.attr.skin_text_tertiary))
            tvTime.setTextColor(ThemeKtx.getThemeColor(sheet, R.attr.skin_text_tertiary))
            tvPrice.setTextColor(ThemeKtx.getThemeColor(sheet, R.attr.skin_text_tertiary))
        }

        // A null amount leaves only the 币 suffix, and a null createTime becomes an empty string.
        tvPrice.text = (item.amount?.toString() ?: "") + "币"
        tvTime.text = item.createTime ?: ""
    }

    /**
     * This keeps only the first and last characters, so "Alice" becomes "A***e" and "A" becomes
     * "A***A".
     */
    private fun nameX(name: String): String {
        return name.first() + "***" + name.last()
    }
}
