/*
 * Binds picked media into upload-grid cells, showing each entry as an add placeholder, a video
 * thumbnail with play icon and duration, or an image thumbnail. An entry whose mimeType equals ADD
 * is treated as the placeholder rather than real media. Each real-media cell shows a close icon
 * and its one-based position.
 */
package com.aldafen.ssm.module.share.common.adapter

import android.view.View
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
import com.aldafen.ssm.module.share.R

class ShareAddImageAdapter(data: MutableList<LocalMedia>) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_upload_file, data) {

    companion object {
        //添加按钮项的 mimeType 标记
        const val ADD = "add"
    }


    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val tvVideoTime: AppCompatTextView = holder.getView(R.id.tvVideoTime)
        val tvNum: AppCompatTextView = holder.getView(R.id.tvNum)
        val iconPlay: AppCompatImageView = holder.getView(R.id.iconPlay)
        val imgClose: AppCompatImageView = holder.getView(R.id.imgClose)
        val image: AppCompatImageView = holder.getView(R.id.image)
        // The play icon and duration are hidden first so that a recycled holder from a video row
        // does not keep them on image or add cells, and only the video branch shows them again.
        iconPlay.gone()
        tvVideoTime.gone()
        if (item.mimeType == ADD) {
            imgClose.gone()
            tvNum.gone()
            Glide.with(context)
                .load(ThemeKtx.getThemeDrawable(context, R.attr.skin_img_file_upload)).into(image)
        } else if (isVideo(item.mimeType)) {
            tvNum.visible()
            imgClose.visible()
            Glide.with(context).load(item.availablePath).into(image)
            iconPlay.visible()
            tvVideoTime.visible()
            tvVideoTime.text = DateUtils.timeParse(item.duration)
        } else {
            tvNum.visible()
            imgClose.visible()
            Glide.with(context).load(item.availablePath).into(image)
        }
        // Numbering is one-based: adapter position 0 shows "1". The text is also set on the add
        // cell, where tvNum stays hidden.
        tvNum.text = "${(holder.absoluteAdapterPosition + 1)}"
    }
}
