/*
 * Shows the picked images and videos of a demand for preview only, since the close icon is always
 * hidden. Each row can be forced to a fixed w by h size, and tapping any row opens
 * PreImageAndVideoDialog over the whole list at that position. Items of type 1 are drawn as videos
 * with a play icon and a duration, and any other type as an image with an optional number badge.
 */
package com.aldafen.ssm.module.share.main.my.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.ui.PreImageAndVideoDialog
import com.aldafen.ssm.module.share.R

class MyDemandEditImageAdapter(
    data: MutableList<ImageX>,
    val isShowNum: Boolean = true,
    val w: Int = 0,
    val h: Int = 0
) : BaseQuickAdapter<ImageX, BaseViewHolder>(R.layout.share_add_image_item, data) {
    override fun convert(holder: BaseViewHolder, item: ImageX) {
        val tvVideoTime = holder.getView<AppCompatTextView>(R.id.tvVideoTime)
        val tvNum = holder.getView<AppCompatTextView>(R.id.tvNum)
        val iconPlay = holder.getView<AppCompatImageView>(R.id.iconPlay)
        val imgClose = holder.getView<AppCompatImageView>(R.id.imgClose)
        val image = holder.getView<AppCompatImageView>(R.id.image)
        val imageLayout = holder.getView<ConstraintLayout>(R.id.imageLayout)
        imgClose.gone()
        // The size override applies only when both w and h are non-zero, so the defaults leave the
        // layout's own size.
        if (w!=0&&h!=0){
            imageLayout.layoutParams.apply {
                width = w
                height = h
            }
        }
        holder.itemView.singleClickListener {
            PreImageAndVideoDialog(context,data,holder.absoluteAdapterPosition).show()
        }
        when (item.type) {
            1 -> {
                iconPlay.visible()
                tvVideoTime.visible()
                tvNum.gone()
                // A null videoTime is formatted as zero.
                tvVideoTime.text = DateUtils.timeParse(item.videoTime?.toLong() ?: 0)
                Glide.with(context).load(item.url).into(image)
            }

            else -> {
                if (isShowNum) {
                    tvNum.visible()
                } else {
                    tvNum.gone()
                }
                iconPlay.gone()
                tvVideoTime.gone()
                // Cleared so that a recycled row that last held a video keeps no stale duration.
                tvVideoTime.text = ""
                Glide.with(context).load(item.url).into(image)
            }
        }
        // Image numbering skips a leading video: when the first item is type 1, position 1 shows
        // "1", otherwise position 0 shows "1".
        tvNum.text = "${holder.absoluteAdapterPosition + (if (data.first().type==1) 0 else 1)}"
    }
}
