/*
 * Binds RewardInfo items to a compact row showing the reward image, loaded through Glide, and its
 * count.
 */
package com.aldafen.ssm.module.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.bean.RewardInfo
import com.aldafen.ssm.module.ugsc.R

class GetGoodsAdapter :
    BaseQuickAdapter<RewardInfo, BaseViewHolder>(R.layout.item_invite_member_layout) {

    override fun convert(holder: BaseViewHolder, item: RewardInfo) {
        val ivCover = holder.getView<ImageView>(R.id.iv_good)
        Glide
            .with(context)
            .load(item.url)
            .into(ivCover);

        // The count is prefixed with X, e.g. number 3 shows "X3".
        holder.setText(R.id.tv_num,"X"+item.number.toString());
    }
}
