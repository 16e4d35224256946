/*
 * Shows a ranked list of EmployeesBane rows with a display name and head image. Positions 1 to 3
 * get rank icons and rank backgrounds; later rows show their number and a fourth background.
 * Position 0 falls through to the else branches: its icon is shown as rank_3 and its background is
 * rank4.
 */
package com.aldafen.ssm.module.ugsc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.widget.CustomHeadView
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.net.bean.video.EmployeesBane

class InteractUserAdapter : BaseQuickAdapter<EmployeesBane,
        BaseViewHolder>(R.layout.item_enterprise_user) {
    override fun convert(holder: BaseViewHolder, item: EmployeesBane) {
        // The number is visible only above position 3, so position 4 reads "4".
        holder.setText(R.id.tv_pos, "${holder.layoutPosition}")
        holder.setGone(R.id.iv_rank,holder.layoutPosition > 3)
        holder.setGone(R.id.tv_pos,holder.layoutPosition <= 3)
        holder.setText(R.id.tv_user_name, UserRemarkManager.getDisplayName(item.userId, item.nickname))
        holder.getView<CustomHeadView>(R.id.iv_head).setHeadUrl(item.avatar?:"")
        // Positions 1, 2 and 3 map to backgrounds rank1 to rank3, and any other position gets
        // rank4.
        holder.setBackgroundResource(R.id.iv_bg,if (holder.layoutPosition == 1){
                R.mipmap.common_bg_hot_rank1
                }else  if (holder.layoutPosition == 2){
            R.mipmap.common_bg_hot_rank2
        }else  if (holder.layoutPosition == 3){
            R.mipmap.common_bg_hot_rank3
        } else {
            R.mipmap.common_bg_hot_rank4
        })
        // Positions 1 and 2 get icons 1 and 2, and every other position gets icon 3, though rows
        // above position 3 hide the icon.
        holder.setImageResource(R.id.iv_rank,if (holder.layoutPosition == 1){
            R.mipmap.icon_rank_1
        }else  if (holder.layoutPosition == 2){
            R.mipmap.icon_rank_2
        }else {
            R.mipmap.icon_rank_3
        })
    }
}
