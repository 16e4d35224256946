/*
 * Binds picked LocalMedia images in which an item whose mimeType equals ADD acts as the add-image
 * tile. That tile shows the theme's upload drawable with no number or close button. Real images
 * load from availablePath, show their 1-based position, and show the close button only when
 * isShowDelete is true.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.share.R

class PatentAddImageAdapter(data: MutableList<LocalMedia>, val isShowDelete: Boolean = true) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(
        layoutResId = R.layout.patent_add_image_item, data = data,
    ) {
    companion object {
        const val ADD = "add"
    }

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val tvNum = holder.getView<AppCompatTextView>(R.id.tvNum)
        val imgClose = holder.getView<AppCompatImageView>(R.id.imgClose)
        val imageImage = holder.getView<AppCompatImageView>(R.id.image)

        if (item.mimeType == ADD) {
            //发布专利和商品 的 添加图片
            imgClose.gone()
            tvNum.gone()
            Glide.with(context).load(ThemeKtx.getThemeDrawable(context, R.attr.skin_img_upload_patent))
                .into(imageImage)
        } else {
            //添加图片列表
            tvNum.visible()
            if (isShowDelete) {
                imgClose.visible()
            } else {
                imgClose.gone()
            }
            Glide.with(context)
                .load(item.availablePath)
                .into(imageImage)

        }
        // The number is the holder's adapter position plus one, so the third item reads 3; it is
        // also set on the add tile, where it stays hidden.
        tvNum.text = (holder.absoluteAdapterPosition + 1).toString()

    }
}
