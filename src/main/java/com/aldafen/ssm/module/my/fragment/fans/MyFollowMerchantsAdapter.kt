/*
 * Binds followed-merchant rows from MerchantListBean: a circle-cropped logo, the merchant name and
 * a FollowButton state. Both the full bind and any non-empty partial refresh go through
 * followUpdate, so changing an item's followStatusLocal and notifying it with any payload updates
 * just the button.
 */
package com.aldafen.ssm.module.my.fragment.fans

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.common.ui.widget.FollowButton
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.bean.MerchantListBean

class MyFollowMerchantsAdapter : BaseQuickAdapter<MerchantListBean, BaseViewHolder>(R.layout.my_follow_merchants_item) {

    override fun convert(holder: BaseViewHolder, item: MerchantListBean) {

        val imgAvatar: ImageView = holder.getView(R.id.img_avatar)
        val tvNickname: TextView = holder.getView(R.id.tv_nickname)

        Glide.with(context)
            .load(item.merchantsLogo.url)
            .circleCrop()
            .into(imgAvatar)

        tvNickname.text = item.merchantsName

        val tvFollow = holder.getView<FollowButton>(R.id.tv_follow)
        followUpdate(tvFollow, item)
    }

    // 刷新单个 item 的更新
    override fun convert(holder: BaseViewHolder, item: MerchantListBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Any payload, not only PAYLOAD_USER_REMARK, triggers the button refresh; an empty list
        // leaves the button untouched here.
        if (payloads.isNotEmpty()) {
            val tvFollow = holder.getView<FollowButton>(R.id.tv_follow)
            followUpdate(tvFollow, item)
        }
    }

    // 关注状态刷新
    fun followUpdate(tvFollow: FollowButton, item: MerchantListBean) {
        // A null followStatusLocal shows the followed state; any non-null value, whatever it
        // holds, shows the not-followed state.
        if (item.followStatusLocal == null) {
            tvFollow.setFollowStatus(ExtraInfo.FollowStatusEnum.I_FOLLOWED.status)
        } else {
            tvFollow.setFollowStatus(ExtraInfo.FollowStatusEnum.ALL_NO_FOLLOW.status)
        }
    }
}
