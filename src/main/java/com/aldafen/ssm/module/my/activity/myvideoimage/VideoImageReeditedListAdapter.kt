/*
 * Binds each reedit record into a row showing the creator's avatar and display name, the author
 * line, the content, the creation time, the like count and a cover image. The adapter keeps no
 * state of its own. Every view is set from the current item on each bind, so recycled rows carry
 * nothing over. The cover is loaded through Glide as a center-crop with rounded corners taken from
 * a dimension resource.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView
import com.aldafen.ssm.module.my.R

/**
 * 我的视频图文-重新编辑记录列表
 */
class VideoImageReeditedListAdapter : BaseQuickAdapter<VideoImageReeditedBean, BaseViewHolder>(
    R.layout.my_video_image_reedited_item
) {
    override fun convert(holder: BaseViewHolder, item: VideoImageReeditedBean) {
        val imgAvatar = holder.getView<PorterShapeImageView>(R.id.img_avatar)
        val tvNickname = holder.getView<TextView>(R.id.tv_nickname)
        val tvAuthorName = holder.getView<TextView>(R.id.tv_author_name)
        val tvDesc = holder.getView<TextView>(R.id.tv_desc)
        val tvPostTime = holder.getView<TextView>(R.id.tv_post_time)
        val tvLikeCount = holder.getView<TextView>(R.id.tv_like_count)
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)

        Glide.with(context)
            .load(item.creator?.avatar)
            .into(imgAvatar)

        // The name is resolved through UserRemarkManager from the creator's id and nickname. Both
        // arguments are null when creator is null.
        tvNickname.text =
            UserRemarkManager.getDisplayName(item.creator?.userId, item.creator?.nickname)

        tvAuthorName.text = context.getString(
            R.string.my_txt_video_image_reedited_author_name,
            item.authorName
        )

        tvDesc.text = item.content

        tvPostTime.text = item.createTime

        // The like count is turned into a string before it is put into the formatted resource
        // text.
        tvLikeCount.text = context.getString(R.string.my_txt_video_image_reedited_like_count, item.likes.toString())

        // Uses the full cover URL when it is non-empty and otherwise falls back to resizeUrl. This
        // is the opposite preference from the video cover in VideoImageListAdapter.
        val imgUrl =
            if (item.coverImage?.url.isNullOrEmpty()) item.coverImage?.resizeUrl
            else item.coverImage?.url
        Glide.with(context).load(imgUrl)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(context.resources.getDimension(R.dimen.dp_6).toInt())
                )
            )
            .into(ivCover)
    }
}
