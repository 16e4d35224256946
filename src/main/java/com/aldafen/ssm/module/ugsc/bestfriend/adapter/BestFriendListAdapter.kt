/*
 * Shows a list of VideoDetailsBean items, diffed by the supplied callback, as
 * BfVideoListViewHolder rows that all inflate the same layout and differ by the view type chosen
 * from each item's feedFlowType. One MediaPlayerBinder is attached while the adapter is attached
 * to a RecyclerView. Holders are bound to it as they enter the window, and unbound or recycled as
 * they leave. Each holder attach, detach and recycle is also reported to VideoPlaybackDebugMetrics
 * under the source "BF".
 */
package com.aldafen.ssm.module.ugsc.bestfriend.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.VideoPlaybackDebugMetrics
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.bestfriend.view.MixedListView
import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder
import com.aldafen.ssm.module.ugsc.view.video.MediaPlayerBinder
import com.aldafen.ssm.module.ugsc.view.video.stableMediaId

class BestFriendListAdapter(
    diffCallback: DiffUtil.ItemCallback<VideoDetailsBean>,
    private val videoListView: MixedListView,
    private val fromType: Int,
    private val callback: (Int, VideoDetailsBean, Int) -> Unit
): ListAdapter<VideoDetailsBean, BfVideoListViewHolder>(diffCallback) {
    
    companion object {
        // "视频"
        private const val VIEW_TYPE_VIDEO: Int = 0
        // "邀请"
        private const val VIEW_TYPE_INVITE = 1
        // "图文"
        private const val VIEW_TYPE_IMAGE: Int = 4
        // "分享A页面"
        private const val VIEW_TYPE_SHAREA: Int = 19
        // "分享B页面"
        private const val VIEW_TYPE_SHAREB: Int = 20
    }

    /**
     * One binder serves every holder of this adapter; it receives a context only between
     * onAttachedToRecyclerView and onDetachedFromRecyclerView.
     */
    private val mediaPlayerBinder: MediaPlayerBinder<BfVideoListViewHolder> = BfMediaPlayerBinder()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mediaPlayerBinder.attach(recyclerView.context)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        mediaPlayerBinder.detach()
    }

    override fun onViewAttachedToWindow(holder: BfVideoListViewHolder) {
        super.onViewAttachedToWindow(holder)
        // getOrNull is used because absoluteAdapterPosition can be NO_POSITION (-1) or past the
        // end of currentList; then the attach is still reported with a null mediaId, but nothing
        // is bound.
        val item = currentList.getOrNull(holder.absoluteAdapterPosition)
        VideoPlaybackDebugMetrics.holderAttach(
            source = "BF",
            position = holder.absoluteAdapterPosition,
            mediaId = item?.stableMediaId()
        )
        item?.let { mediaPlayerBinder.bind(holder, it) }
    }

    override fun onViewDetachedFromWindow(holder: BfVideoListViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The media id is read from the holder's own videoInfo rather than from currentList, so it
        // does not depend on the holder's position still being valid.
        VideoPlaybackDebugMetrics.holderDetach(
            source = "BF",
            position = holder.absoluteAdapterPosition,
            mediaId = holder.videoInfo?.stableMediaId()
        )
        mediaPlayerBinder.unbind(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BfVideoListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_best_friend_layout,
            parent,
            false
        )
        // The view type is handed to the holder, which is how one layout serves every item kind.
        return BfVideoListViewHolder(view, videoListView, fromType,viewType, callback)
    }

    override fun onBindViewHolder(holder: BfVideoListViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            holder.onBind(it)
        }
    }

    override fun onBindViewHolder(
        holder: BfVideoListViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is checked. A "follow" payload skips rebinding entirely, so the
        // row keeps its current content and playback. Any other payload, or an empty list, goes to
        // super, which falls back to the full onBindViewHolder(holder, position).
        when (payloads.getOrNull(0)) {
            "follow" -> {
                //do nothing
            }
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onViewRecycled(holder: BfVideoListViewHolder) {
        super.onViewRecycled(holder)
        VideoPlaybackDebugMetrics.holderRecycle(
            source = "BF",
            position = holder.absoluteAdapterPosition,
            mediaId = holder.videoInfo?.stableMediaId()
        )
        mediaPlayerBinder.recycle(holder)
    }

    override fun getItemId(position: Int): Long {
        // The id is the position, so an item that moves in the list gets a different id.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Unknown feedFlowType codes fall back to the video type. The returned values 0, 1, 4, 19
        // and 20 are this adapter's own constants, not the feed codes.
        return when (item.feedFlowType) {
            VideoDetailsBean.FeedFlowType.VIDEO.code -> {
                VIEW_TYPE_VIDEO
            }
            VideoDetailsBean.FeedFlowType.INVITE.code -> {
                VIEW_TYPE_INVITE
            }
            VideoDetailsBean.FeedFlowType.IMAGE.code -> {
                VIEW_TYPE_IMAGE
            }
            VideoDetailsBean.FeedFlowType.SHAREA.code -> {
                VIEW_TYPE_SHAREA
            }
            VideoDetailsBean.FeedFlowType.SHAREB.code -> {
                VIEW_TYPE_SHAREB
            }
            else -> {
                VIEW_TYPE_VIDEO
            }
        }
    }
    
}
