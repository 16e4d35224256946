/*
 * Binds ImageX items as numbered thumbnails loaded from each item's url, using the same item
 * layout as PatentAddImageAdapter.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.module.share.R

class PatentAddImageAdapterV2(data: MutableList<ImageX>, val isShowDelete: Boolean = true) :
    BaseQuickAdapter<ImageX, BaseViewHolder>(
        layoutResId = R.layout.patent_add_image_item, data = data,
    ) {
    companion object {
        const val ADD = "add"
    }

    override fun convert(holder: BaseViewHolder, item: ImageX) {
        val tvNum = holder.getView<AppCompatTextView>(R.id.tvNum)
        val imgClose = holder.getView<AppCompatImageView>(R.id.imgClose)
        val imageImage = holder.getView<AppCompatImageView>(R.id.image)

        //添加图片列表
        imgClose.gone()
        tvNum.visible()
        Glide.with(context)
            .load(item.url)
            .into(imageImage)

        // Shows the 1-based position, so the first item reads 1.
        tvNum.text = (holder.absoluteAdapterPosition + 1).toString()

    }
}
