/*
 * Binds each follow or fan row: the avatar is cropped to a circle, the nickname is shown, and the
 * follow button is styled by the row's follow status. Button taps are not handled here. They go to
 * the constructor callback with the user id, the value AttentionStatusUtil.followParameter derives
 * from the status, and the raw status, so the owner carries out the change. Tapping anywhere else
 * on the row opens that user's home page.
 */
package com.aldafen.ssm.module.my.fragment.fans

import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.utils.AttentionStatusUtil
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.module.my.R
import android.widget.ImageView
import android.widget.TextView

/**
 * The adapter never writes followStatus itself, so a row keeps its button style until the owner
 * changes the item and it is bound again.
 */
class FollowFansAdapter(
    val callback: (userId: Int?, result: Boolean?, followStatus: String?) -> Unit
) :
    BaseQuickAdapter<Content, BaseViewHolder>(R.layout.my_follow_fan_item) {


    override fun convert(holder: BaseViewHolder, item: Content) {
        val img = holder.getView<ImageView>(R.id.img_avatar)
        val tvNick = holder.getView<TextView>(R.id.tv_nickname)


        Glide.with(context)
            .load(item.userDto.avatar)
            .circleCrop()
            .into(img)

        tvNick.text = item.userDto.nickname


        val viewFollowBg = holder.getView<AppCompatTextView>(R.id.tv_follow)
        // The listener is set again on every bind, so a recycled view reports the item it
        // currently shows.
        viewFollowBg.setOnClickListener {
            callback(
                item.userDto.userId,
                AttentionStatusUtil.followParameter(item.followStatus),
                item.followStatus
            )
        }

        holder.itemView.setOnSingleClickListener {
            aRouterJumpUserHome(item.userDto.userId)
        }


        // NO and ALL_NO_FOLLOW both show the ALL_NO_FOLLOW label in white on the solid background.
        // A status matching none of the four branches sets nothing, so the button keeps whatever
        // text and style this view last had.
        if (item.followStatus == ExtraInfo.FollowStatusEnum.NO.status || item.followStatus == ExtraInfo.FollowStatusEnum.ALL_NO_FOLLOW.status) {
            viewFollowBg.text = ExtraInfo.FollowStatusEnum.ALL_NO_FOLLOW.desc
            viewFollowBg.setTextColor(color(R.color.white))
            viewFollowBg.setBackgroundResource(R.drawable.shape_solid_876235_8)

        } else if (item.followStatus == ExtraInfo.FollowStatusEnum.I_FOLLOWED.status) {
            viewFollowBg.text = ExtraInfo.FollowStatusEnum.I_FOLLOWED.desc
            viewFollowBg.setTextColor(color(R.color.color_E6876235))
            viewFollowBg.setBackgroundResource(R.drawable.shape_solid_24ae8551_8)

        } else if (item.followStatus == ExtraInfo.FollowStatusEnum.TA_FOLLOWED.status) {
            viewFollowBg.text = ExtraInfo.FollowStatusEnum.TA_FOLLOWED.desc
            viewFollowBg.setBackgroundResource(R.drawable.shape_solid_876235_8)
            viewFollowBg.setTextColor(color(R.color.white))

        } else if (item.followStatus == ExtraInfo.FollowStatusEnum.MUTUALLY_FOLLOWED.status) {
            viewFollowBg.text = ExtraInfo.FollowStatusEnum.MUTUALLY_FOLLOWED.desc
            viewFollowBg.setTextColor(color(R.color.color_E6876235))
            viewFollowBg.setBackgroundResource(R.drawable.shape_solid_24ae8551_8)
        }

    }
}
