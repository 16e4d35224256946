/*
 * Binds one score option per row. The item's select flag drives the selected state of both texts
 * and chooses between its selected and unselected image resources.
 */
package com.aldafen.ssm.module.home.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.net.bean.group.ScoreBean

class ScoreAdapter : BaseQuickAdapter<ScoreBean, BaseViewHolder>(R.layout.item_dialog_score) {

    override fun convert(holder: BaseViewHolder, item: ScoreBean) {
        holder.getView<TextView>(R.id.tv_score).apply {
            text=item.scoreDesc
            isSelected=item.select
        }
        holder.getView<TextView>(R.id.tv_score_num).apply {
            text=item.score.toString()
            isSelected=item.select
        }

        // Both resource ids come from the item, so each option can carry its own pair of images.
        holder.setImageResource(R.id.item_score,if(item.select) item.selectResId else item.unSelectResId)
    }
}
