/*
 * Binds blocked-user rows. Each bind first blanks the name, cancels any Glide load still pending
 * on the recycled avatar view and shows the placeholder. Only when the nested blockedUserDto is
 * present does it set the display name and load the avatar, center-cropped with rounded corners.
 */
package com.aldafen.ssm.module.my.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.di.bean.BlockedUserDto

class MyBlackListAdapter : BaseQuickAdapter<BlockedUserDto, BaseViewHolder>(R.layout.my_black_item) {

    override fun convert(holder: BaseViewHolder, item: BlockedUserDto) {
        val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        tvName.text = ""
        Glide.with(context).clear(ivAvatar)
        ivAvatar.setImageResource(R.drawable.common_skin_img_placeholder_big)
        // When blockedUserDto is null, the row stays blank with the placeholder image.
        item.blockedUserDto?.let { blocked ->
            tvName.text = UserRemarkManager.getDisplayName(blocked.userId, blocked.nickname)
            val avatar = blocked.avatar
            Glide.with(context).load(avatar)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(context.resources.getDimension(R.dimen.dp_24).toInt())
                    )
                ).into(ivAvatar)
        }
    }

}
