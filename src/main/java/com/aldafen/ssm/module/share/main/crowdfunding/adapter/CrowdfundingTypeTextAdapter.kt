/*
 * Binds share-type tabs whose text colour and background tint use the theme's selected colours
 * when the item's id equals selectId, and the unselected colours otherwise.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.adapter

import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.common.bean.ShareZBJTypeBean

class CrowdfundingTypeTextAdapter(data: MutableList<ShareZBJTypeBean>) :
    BaseQuickAdapter<ShareZBJTypeBean, BaseViewHolder>(
        layoutResId = R.layout.crowdfunding_type_text_item, data = data
    ) {

    /**
     * Read only during binding, so a change shows once rows are rebound; the start value -1 leaves
     * every tab unselected unless an item's id is -1, and null matches only items with a null id.
     */
    var selectId: Int? = -1

    override fun convert(holder: BaseViewHolder, item: ShareZBJTypeBean) {
        val tvName = holder.getView<AppCompatTextView>(R.id.tvName)
        tvName.text = item.shareTypeName ?: ""
        // Both branches set text and tint because a recycled row may still carry the other state.
        if (item.id == selectId) {
            tvName.setTextColor(
                ThemeKtx.getThemeColor(context, R.attr.skin_text_home_shape_tab_selected))
            tvName.backgroundTintList = ColorStateList.valueOf(
                ThemeKtx.getThemeColor(context, R.attr.skin_bg_home_shape_tab_selected))
        } else {
            tvName.setTextColor(
                ThemeKtx.getThemeColor(context, R.attr.skin_text_home_shape_tab_unselect))
            tvName.backgroundTintList = ColorStateList.valueOf(
                ThemeKtx.getThemeColor(context, R.attr.skin_bg_home_shape_tab_unselect))
        }
    }
}
