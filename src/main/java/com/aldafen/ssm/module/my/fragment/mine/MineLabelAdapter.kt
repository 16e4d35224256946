/*
 * Renders user labels in a list, showing either a themed gender icon or themed label text, and
 * styles an add entry in bold. Clicking an add entry reports 0 to the optional listener, and every
 * click goes to the analytics click tracker.
 */
package com.aldafen.ssm.module.my.fragment.mine

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.bean.UserLabel

/**
 * When actionListener is null, add clicks are only tracked.
 */
class MineLabelAdapter(
    private val actionListener: ((clickViewId: Int) -> Unit)? = null
) : BaseQuickAdapter<UserLabel, BaseViewHolder>(R.layout.my_label_item_view) {
    override fun convert(holder: BaseViewHolder, item: UserLabel) {
        holder.setText(R.id.tv_label, item.content)
        val isGender = item.isKnownGender
        // A known-gender label hides its text and shows only the icon, and any other label does
        // the reverse.
        holder.setGone(R.id.tv_label, isGender)
        holder.setGone(R.id.img_sex, !isGender)
        if (isGender) {
            // Content equal to 女 picks the female drawable, and any other known gender picks the
            // male one.
            holder.setImageDrawable(
                R.id.img_sex, ThemeKtx.getThemeDrawable(
                    context,
                    if (item.content == "女") R.attr.skin_text_together_detail_female
                    else R.attr.skin_text_together_detail_male
                )
            )
        }
        //如果是添加
        val ctx = holder.itemView.context
        if (item.isAddAction) {
            holder.setTextColor(
                R.id.tv_label, ThemeKtx.getThemeColor(
                    ctx, R.attr.skin_text_profile_label_add
                )
            )
            holder.setText(R.id.tv_label, "+ 添加")
            holder.getView<TextView>(R.id.tv_label).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            // Typeface and color are set in both branches so that a recycled holder does not keep
            // the bold add styling.
            holder.getView<TextView>(R.id.tv_label).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            holder.setTextColor(
                R.id.tv_label, ThemeKtx.getThemeColor(
                    ctx, R.attr.skin_text_profile_label
                )
            )
        }
        holder.itemView.setOnClickListener { view ->
            if (item.isAddAction) {
                actionListener?.invoke(0)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
