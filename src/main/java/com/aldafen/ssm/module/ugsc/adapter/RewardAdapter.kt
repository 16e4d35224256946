/*
 * Binds RewardGiftBane rows to a gift name with its count and an image loaded from url by Glide.
 */
package com.aldafen.ssm.module.ugsc.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.net.bean.video.RewardGiftBane

class RewardAdapter : BaseQuickAdapter<RewardGiftBane,
        BaseViewHolder>(R.layout.item_enterprise_reward) {
    override fun convert(holder: BaseViewHolder, item: RewardGiftBane) {
        // There is no space around the x, so name "Rose" with number 3 reads "Rosex3".
        holder.setText(R.id.tv_gift_name, "${item.name}x${item.number}")
        val img = holder.getView<ImageView>(R.id.iv_reward)
        Glide.with(context).load(item.url).into(img)
    }
}
