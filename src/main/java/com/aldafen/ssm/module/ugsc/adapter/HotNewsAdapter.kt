/*
 * Binds HistoryContent titles into item_hot_new rows as a ranked list driven entirely by
 * layoutPosition. The top three rows get a position-specific rank icon and background. Every later
 * row shows its numeric rank and a divider.
 */
package com.aldafen.ssm.module.ugsc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.bean.HistoryContent
import com.aldafen.ssm.module.ugsc.R

class HotNewsAdapter : BaseQuickAdapter<HistoryContent,
        BaseViewHolder>(R.layout.item_hot_new) {
    override fun convert(holder: BaseViewHolder, item: HistoryContent) {
        holder.setText(R.id.tv_label, item.title).
        setText(R.id.tv_pos, "${holder.layoutPosition + 1}")
        // Positions 0 to 2 show the rank icon and background and hide the number and divider.
        // Later rows show layoutPosition plus one, so position 3 reads "4".
        holder.setGone(R.id.iv_rank,holder.layoutPosition > 2)
        holder.setGone(R.id.tv_pos,holder.layoutPosition <= 2)
        holder.setVisible(R.id.iv_bg,holder.layoutPosition <= 2)
        holder.setGone(R.id.view_line,holder.layoutPosition <= 2)
        // Rows after position 2 also receive the rank3 background, but iv_bg is hidden for them,
        // so it never shows.
        holder.setBackgroundResource(R.id.iv_bg,if (holder.layoutPosition == 0){
            R.mipmap.common_bg_hot_rank1
        }else  if (holder.layoutPosition == 1){
            R.mipmap.common_bg_hot_rank2
        }else {
            R.mipmap.common_bg_hot_rank3
        })
        // Position 0 maps to icon_rank_1 and position 1 to icon_rank_2. Every other position gets
        // icon_rank_3, which is visible only at position 2.
        holder.setImageResource(R.id.iv_rank,if (holder.layoutPosition == 0){
            R.mipmap.icon_rank_1
        }else  if (holder.layoutPosition == 1){
            R.mipmap.icon_rank_2
        }else {
            R.mipmap.icon_rank_3
        })
    }
}
