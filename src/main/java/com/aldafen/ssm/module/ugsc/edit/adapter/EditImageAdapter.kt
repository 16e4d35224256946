/*
 * Binds each picked LocalMedia to a rounded, centre-cropped thumbnail and shows two divider views
 * only on the row whose position equals selected. swapItems reorders the backing list in place and
 * tells the list that a row moved.
 */
package com.aldafen.ssm.module.ugsc.edit.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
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

class EditImageAdapter(val items: MutableList<LocalMedia>) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_edit_photo_to_image, items) {

    /**
     * Compared against row positions only at bind time; changing it does not rebind any row, so
     * callers must notify the affected rows themselves.
     */
    var selected = 0
    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val imageView = holder.getView<AppCompatImageView>(R.id.image)
        val divider = holder.getView<View>(R.id.divider)
        val imageClose = holder.getView<AppCompatImageView>(R.id.imageClose)
        val divider2 = holder.getView<View>(R.id.divider2)

        // CenterCrop runs before RoundedCorners, so the 4dp corners are cut on the cropped frame.
        Glide.with(context).load(item.availablePath).apply(
            RequestOptions().transform(
                MultiTransformation(
                    CenterCrop(), RoundedCorners(
                        context.dp2px(4f)
                    )
                )
            )
        ).into(imageView)
        if (holder.absoluteAdapterPosition == selected) {
            divider.visible()
            divider2.visible()
        } else {
            divider.gone()
            divider2.gone()
        }
    }

    fun swapItems(fromPosition: Int, toPosition: Int) {
        // selected holds a position rather than an item, so after a swap the highlight stays on
        // that position instead of following the moved image.
        Collections.swap(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

}
