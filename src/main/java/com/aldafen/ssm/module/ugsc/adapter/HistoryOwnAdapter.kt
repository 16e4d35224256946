/*
 * Binds HistoryContent rows with a like count and like state, the nickname, an avatar loaded by
 * Glide, and a label joining title and content. notifyItem updates the like fields in place and
 * rebinds that row in full, with no payload.
 */
package com.aldafen.ssm.module.ugsc.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.bean.HistoryContent
import com.aldafen.ssm.common.ui.widget.AspectImageView
import com.aldafen.ssm.module.ugsc.R

class HistoryOwnAdapter :
    BaseQuickAdapter<HistoryContent, BaseViewHolder>(R.layout.layout_item_history) {

    fun notifyItem(item: HistoryContent, pos: Int) {
        data[pos].likeCount = item.likeCount
        data[pos].likeIf = item.likeIf
        // Without a payload, convert runs again in full for this row, which includes reloading the
        // avatar through Glide.
        notifyItemChanged(pos)
    }

    /**
     * Ids equal positions, so they mark slots rather than rows; after an insert or removal, the
     * same row gets a different id.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun convert(holder: BaseViewHolder, item: HistoryContent) {
        if (item.likeCount > 0) {
            holder.setText(R.id.tv_like_count, "${item.likeCount}")
        } else {
            holder.setText(R.id.tv_like_count, "")
        }
        holder.setText(R.id.tv_name, item.nickname)
        val iv = holder.getView<AspectImageView>(R.id.ugsc_video_avatar)
        // DiskCacheStrategy.ALL keeps both the source image and the transformed image in Glide's
        // disk cache.
        Glide.with(context).load(item.avatar).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv)
        holder.getView<ImageView>(R.id.iv_like).isSelected = item.likeIf

        val tv = holder.getView<TextView>(R.id.tv_label)
        // Title and content are joined with no separator.
        tv.text = "${item.title}${item.content}"
    }
}
