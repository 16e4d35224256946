/*
 * Shows picked local media as thumbnails, each loaded through Glide with a center crop and 4 dp
 * rounded corners. The first position alone shows an edit label. swapItems changes the order of
 * the list the adapter was built with and reports the move.
 */
package com.aldafen.ssm.module.ugsc.picture.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.module.ugsc.R
import java.util.Collections

class PictureAdapter(val items: MutableList<LocalMedia>) : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_picture_image_layout,items) {
    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val image: AppCompatImageView = holder.getView(R.id.image)
        val edit: AppCompatTextView = holder.getView(R.id.tvEdit)
        // Only the first picture shows the edit label
        if(holder.absoluteAdapterPosition==0){
            edit.visible()
        }else{
            edit.gone()
        }
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped square.
        // dp2px turns the 4 dp radius into pixels for this context.
        Glide.with(context)
            .load(item.availablePath)
            .apply(
                RequestOptions().transform(MultiTransformation(CenterCrop(), RoundedCorners(context.dp2px( 4f))) )
            )
            .into(image)
    }

    fun swapItems(fromPosition: Int, toPosition: Int) {
        // Swaps entries in the same list passed to the base adapter. Both positions must be valid
        // indices, or Collections.swap throws IndexOutOfBoundsException.
        Collections.swap(items, fromPosition, toPosition)
        // notifyItemMoved lets RecyclerView animate the move without rebinding either holder.
        notifyItemMoved(fromPosition, toPosition)
    }
}
