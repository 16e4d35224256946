/*
 * Shows picked media as numbered thumbnails, where an item whose mime type is "add" becomes the
 * upload tile.
 */
package com.aldafen.ssm.module.together.publish

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.together.R

class PublishImageAdapter(data: MutableList<LocalMedia>) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.together_publish_image_item, data) {
    /**
     * Every bind resets each view's visibility, so recycled tiles never keep the state of the
     * previous item.
     */
    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val tvVideoTime = holder.getView<AppCompatTextView>(R.id.tvVideoTime)
        val tvNum = holder.getView<AppCompatTextView>(R.id.tvNum)
        val iconPlay = holder.getView<AppCompatImageView>(R.id.iconPlay)
        val imgClose = holder.getView<AppCompatImageView>(R.id.imgClose)
        val image = holder.getView<AppCompatImageView>(R.id.image)
        // The play icon is hidden for all items, images and others alike.
        iconPlay.gone()
        // An item with mime type "add" is the placeholder tile for picking more images
        if (item.mimeType == "add") {
            imgClose.gone()
            tvNum.gone()
            // The picture comes from a theme attribute, so the upload tile follows the current
            // skin.
            Glide.with(context).load(
                ThemeKtx.getThemeDrawable(context, R.attr.skin_img_upload_image)
            ).into(image)
        } else {
            tvNum.visible()
            imgClose.visible()
            // Real items load from their available path and show both a close button and a number.
            Glide.with(context).load(item.availablePath).into(image)
        }
        // Numbers start at one, so the first tile reads "1"; the upload tile gets a number too,
        // but it stays hidden.
        tvNum.text = (holder.absoluteAdapterPosition + 1).toString()
        // The video duration is always hidden.
        tvVideoTime.gone()
    }
}
