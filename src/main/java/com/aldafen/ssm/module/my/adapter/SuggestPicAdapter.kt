/*
 * Binds the picture slots of a suggestion form, where an item with neither customData nor
 * availablePath is the empty add slot. Actions go through click: (-1, 0) asks to add, (-2,
 * position) asks to delete, and a click on the add view of a filled slot sends its position with
 * the last index.
 */
package com.aldafen.ssm.module.my.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.ruffian.library.widget.RImageView
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.base.utils.media.base.ImageInfo
import com.aldafen.ssm.module.my.R

class SuggestPicAdapter(
    data: MutableList<LocalMedia>, val click: (Int, Int) -> Unit
) : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_suggest_pic, data) {

    // -1 = 添加  -2 = 从列表中删除
    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val ivAdd = holder.getView<AppCompatImageView>(R.id.iv_add)
        val ivLocal = holder.getView<RImageView>(R.id.iv_local)
        // customData is displayed when present, otherwise availablePath, while the full-screen
        // preview below opens availablePath alone.
        Glide.with(context).load(if (item.customData.isNullOrEmpty()) item.availablePath else item.customData)
            .into(ivLocal)
        ivLocal.setOnSingleClickListener {
            val tempList = arrayListOf<ImageInfo>()
            tempList.add(ImageInfo().apply {
                url = item.availablePath
            })
            VYMedia.openMultiImageBrowser(context, tempList, 0, mutableListOf(ivLocal))
        }
        ivAdd.setOnClickListener {
            if (!item.customData.isNullOrEmpty()) {
                click.invoke(holder.layoutPosition, data.size - 1)
            } else if (!item.availablePath.isNullOrEmpty()) {
                click.invoke(holder.layoutPosition, data.size - 1)
            } else {
                //添加
                click.invoke(-1, 0)
            }
        }
        holder.getView<View>(R.id.iv_del).setOnSingleClickListener {
            // 从当前列表中删除
            click.invoke(-2, holder.layoutPosition)
        }
        // The add and delete views are mutually exclusive: an empty slot shows only add, and a
        // slot with either path shows only delete.
        holder.setVisible(
            R.id.iv_add,
            item.customData.isNullOrEmpty() && item.availablePath.isNullOrEmpty()
        )
        holder.setVisible(
            R.id.iv_del,
            !item.customData.isNullOrEmpty() || !item.availablePath.isNullOrEmpty()
        )
    }
}
