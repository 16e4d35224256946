/*
 * Binds picked media to upload-grid cells. An item whose mimeType equals ADD is drawn as the
 * themed upload placeholder, and every other item shows its thumbnail, a close icon and a 1-based
 * index. Videos also show a play icon and a formatted duration.
 */
package com.aldafen.ssm.module.together.publish

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.isVideo
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.together.R

class UploadFileAdapter(data: MutableList<LocalMedia>) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.together_item_upload_file, data) {

    companion object {
        /**
         * Marker compared against LocalMedia.mimeType to flag the placeholder entry rather than a
         * real file.
         */
        const val ADD = "add"
    }

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val tvVideoDuration: AppCompatTextView = holder.getView(R.id.tvVideoTime)
        val tvNum: AppCompatTextView = holder.getView(R.id.tvNum)
        val iconPlay: AppCompatImageView = holder.getView(R.id.iconPlay)
        val imgClose: AppCompatImageView = holder.getView(R.id.imgClose)
        val imgThumb: AppCompatImageView = holder.getView(R.id.image)
        // Hidden first because holders are recycled, so an image cell reusing a video holder would
        // otherwise keep the play icon and duration.
        iconPlay.gone()
        tvVideoDuration.gone()
        // The ADD check comes before isVideo so the placeholder is never treated as media.
        if (item.mimeType == ADD) {
            imgClose.gone()
            tvNum.gone()
            Glide.with(context)
                .load(ThemeKtx.getThemeDrawable(context, R.attr.skin_img_file_upload))
                .into(imgThumb)
        } else if (item.mimeType.isVideo()) {
            tvNum.visible()
            imgClose.visible()
            Glide.with(context).load(item.availablePath).into(imgThumb)
            iconPlay.visible()
            tvVideoDuration.visible()
            tvVideoDuration.text = DateUtils.timeParse(item.duration)
        } else {
            tvNum.visible()
            imgClose.visible()
            Glide.with(context).load(item.availablePath).into(imgThumb)
        }
        // Position is 0-based, so the first cell reads "1". It is set on the placeholder too,
        // where tvNum is hidden.
        tvNum.text = (holder.absoluteAdapterPosition + 1).toString()
    }
}
