/*
 * Shows picked media in cells for creating a criticize post, plus an add entry that shows an
 * upload placeholder. Each bind resets the optional views, then shows those for the item's kind
 * (add entry, video or photo) and numbers the cell.
 */
package com.aldafen.ssm.module.criticize.create.adapter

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
import com.aldafen.ssm.module.criticize.R

class CreateCriticizeImageAdapter(data: MutableList<LocalMedia>) : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.create_criticize_image_item,data) {
    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val tvVideoTime=holder.getView<AppCompatTextView>(R.id.tvVideoTime)
        val tvNum=holder.getView<AppCompatTextView>(R.id.tvNum)
        val iconPlay=holder.getView<AppCompatImageView>(R.id.iconPlay)
        val imgClose=holder.getView<AppCompatImageView>(R.id.imgClose)
        val image=holder.getView<AppCompatImageView>(R.id.image)
        // Holders are reused, so video-only views are hidden first; otherwise a photo or add cell
        // could keep a play icon or duration.
        iconPlay.gone()
        iconPlay.gone()
        tvVideoTime.gone()
        // An item whose mimeType is "add" is the add entry, not real media.
        if (item.mimeType=="add"){  //添加按钮
            imgClose.gone()
            tvNum.gone()
            // The drawable comes from a theme attribute, so the placeholder follows the current
            // skin.
            Glide.with(context).load(
                ThemeKtx.getThemeDrawable(
                context,
                R.attr.skin_img_file_upload)).into(image)
        }else{
            if(item.mimeType.isVideo()){//视频
                tvNum.visible()
                imgClose.visible()
                Glide.with(context).load(item.availablePath).into(image)
                iconPlay.visible()
                tvVideoTime.visible()
                tvVideoTime.text= DateUtils.timeParse(item.duration)
            }else{//照片
                tvNum.visible()
                imgClose.visible()
                Glide.with(context).load(item.availablePath).into(image)
            }
        }
        // The position is zero-based, so the first cell reads "1". The add entry gets a number
        // too, but its label is hidden.
        tvNum.text=(holder.absoluteAdapterPosition+1).toString()
    }
}
