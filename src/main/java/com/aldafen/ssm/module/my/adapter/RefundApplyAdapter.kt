/*
 * Shows refund evidence images as square thumbnails. An item with no available path is the
 * add-image slot, and every other item gets a delete button that reports its adapter position to
 * delListener.
 */
package com.aldafen.ssm.module.my.adapter

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.screenWidth
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.module.my.R

class RefundApplyAdapter(dataList: ArrayList<LocalMedia>, private val delListener: (Int) -> Unit) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.wallet_refund_item_layout, dataList) {
    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val ivContent = holder.getView<ImageView>(R.id.img)
        // The delete button is hidden first because holders are reused, and only a loaded image
        // makes it visible again.
        holder.getView<View>(R.id.img_del).gone()
        val params = ivContent.layoutParams as ConstraintLayout.LayoutParams
        // Five cells fit one row: screen width minus 15dp padding on each side and five 5dp gaps,
        // split five ways. At 1080px and 3x density that is (1080 - 90 - 75) / 5 = 183px.
        params.width = (screenWidth - context.dp2px(15f) * 2 - context.dp2px(5f) * 5) / 5
        params.height = params.width
        ivContent.layoutParams = params
        if (item.availablePath.isNullOrEmpty()) {
            ivContent.setImageResource(R.drawable.my_img_refund_add_img)
        } else {
            Glide.with(context).load(item.availablePath).centerCrop().into(ivContent)
            holder.getView<View>(R.id.img_del).visible()
        }
        holder.getView<View>(R.id.img_del).singleClickListener {
            delListener.invoke(holder.absoluteAdapterPosition)
        }
    }
}
