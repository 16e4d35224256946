/*
 * Binds VideoDetailsBean rows through PictureTextListViewHolder, handing it the position, the
 * item, mOnClickListener and the whole data list. A payload update carrying a VideoDetailsBean
 * also calls updateAction, and stopAudio runs each time a row leaves the window.
 */
package com.aldafen.ssm.module.ugsc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.adapter.viewholder.PictureTextAction
import com.aldafen.ssm.common.ui.adapter.viewholder.PictureTextListViewHolder
import com.aldafen.ssm.module.ugsc.R

class PictureTextListAdapter :
    BaseQuickAdapter<VideoDetailsBean, PictureTextListViewHolder>(R.layout.common_item_picture_text_list) {
    /**
     * This receives an action, the item and its holder. It is null by default and is read at each
     * bind, so rows bound before it is set do not get it.
     */
    var mOnClickListener: ((PictureTextAction, VideoDetailsBean, PictureTextListViewHolder) -> Unit)? =
        null

    override fun convert(holder: PictureTextListViewHolder, item: VideoDetailsBean) {
        // This is set before onBind so the holder already has it while binding.
        holder.contentExpandEnable = false
        holder.onBind(holder.layoutPosition, item, mOnClickListener, data)
    }


    override fun convert(
        holder: PictureTextListViewHolder,
        item: VideoDetailsBean,
        payloads: List<Any>,
    ) {
        super.convert(holder, item, payloads)
        (payloads.firstOrNull() as? VideoDetailsBean)?.let {
            // Only the first payload is checked, and only when it is a VideoDetailsBean; any other
            // payload skips updateAction.
            holder.updateAction(it)
        }
    }

    override fun onViewDetachedFromWindow(holder: PictureTextListViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // This runs after the base detach handling, each time a row leaves the window.
        holder.stopAudio()
    }
}
