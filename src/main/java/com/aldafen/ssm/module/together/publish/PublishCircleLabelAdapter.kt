/*
 * Lists labels as hash-tagged text and reports taps on a row to the supplied callback, with
 * load-more support.
 */
package com.aldafen.ssm.module.together.publish

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.ui.comment.MatchLabelInfo
import com.aldafen.ssm.module.together.R

public class PublishCircleLabelAdapter(public val click: (label: MatchLabelInfo) -> Unit) :
        BaseQuickAdapter<MatchLabelInfo, BaseViewHolder>(R.layout.item_label),
        LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MatchLabelInfo) {
        // The label name gets a leading "#", so "travel" shows as "#travel".
        holder.getView<TextView>(R.id.tv_label).text = "#" + item.labelName
        // The listener is set again on every bind, so a recycled row reports the item it now
        // shows.
        holder.itemView.setOnClickListener {
            click(item)
        }
    }
}
