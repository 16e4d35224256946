/*
 * Binds HistoryContent items into item_history_new rows, each showing a like count, a like state
 * and a numbered label. notifyItem copies new like values into the stored item and sends a partial
 * change with a payload. That payload routes binding to the three-argument convert, which
 * refreshes only the like views and leaves the label as built. The full convert builds the label
 * from the title plus an inline official icon when serenetoneIf is set, or from content otherwise.
 */
package com.aldafen.ssm.module.ugsc.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.bean.HistoryContent
import com.aldafen.ssm.common.ui.widget.AlineCenterImageSpan
import com.aldafen.ssm.module.ugsc.R

class HistoryAdapter : BaseQuickAdapter<HistoryContent, BaseViewHolder>(R.layout.item_history_new) {

    /**
     * pos must be a valid index into data. Only likeCount and likeIf are copied; other fields of
     * the incoming item are ignored.
     */
    fun notifyItem(item: HistoryContent, pos: Int) {
        data[pos].likeCount = item.likeCount
        data[pos].likeIf = item.likeIf
        notifyItemChanged(pos, data[pos])
    }

    /**
     * The payload contents are never inspected, so any partial update redraws both like views.
     */
    override fun convert(holder: BaseViewHolder, item: HistoryContent, payloads: List<Any>) {
        holder.setText(R.id.tv_like_count, if (item.likeCount > 0) "${item.likeCount}" else "")
        holder.getView<ImageView>(R.id.iv_like).isSelected = item.likeIf
    }

    override fun convert(holder: BaseViewHolder, item: HistoryContent) {
        if (item.likeCount > 0) {
            holder.setText(R.id.tv_like_count, "${item.likeCount}")
        } else {
            holder.setText(R.id.tv_like_count, "")
        }
        holder.getView<ImageView>(R.id.iv_like).isSelected = item.likeIf
        val tv = holder.getView<TextView>(R.id.tv_label)
        val sb = SpannableStringBuilder()
        // The prefix is layoutPosition as is, so the row at position 2 reads "2、" before its text.
        val content = "${holder.layoutPosition}、${if (item.serenetoneIf) {
            item.title
        } else {
            item.content
        }}"
        sb.append(content)
        if (item.serenetoneIf) {
            // These three spaces give the image span its range: for content "1、Hello" (length 7),
            // the icon covers characters 7 to 9.
            sb.append("   ")
            sb.setSpan(
                //行间居中
                AlineCenterImageSpan(context,
                    R.mipmap.icon_official,
                    android.text.style.DynamicDrawableSpan.ALIGN_BOTTOM),
                content.length,
                content.length + 3,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tv.text = sb
        } else {
            tv.text = sb
        }
    }
}
