/*
 * Shows a diffed list of video items and drives a shared player binder from RecyclerView lifecycle
 * callbacks. Attaching to the RecyclerView attaches the binder with its context, and detaching
 * detaches it. Each holder is bound to the binder when its view attaches, unbound when it
 * detaches, and recycled with it. Debug metrics log every holder attach, detach and recycle event.
 */
package com.aldafen.ssm.module.ugsc.view.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.VideoPlaybackDebugMetrics
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction

class AUIVideoListAdapter(
    diffCallback: DiffUtil.ItemCallback<VideoDetailsBean>,
    private val videoListView: AUIVideoListView,
    private val fromType: Int,
    private val callback: (Int, VideoDetailsBean, VideoItemAction) -> Unit
) : ListAdapter<VideoDetailsBean, AUIVideoListViewHolder>(diffCallback) {

    /**
     * One binder is shared by every holder, so its attach and detach follow the RecyclerView, not
     * any single item.
     */
    private val playerBinder: MediaPlayerBinder<AUIVideoListViewHolder> = AUIVideoPlayerBinder()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        playerBinder.attach(recyclerView.context)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        playerBinder.detach()
    }

    /**
     * Ids follow position, not content, so an item moved from position 3 to 5 gets id 5.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onViewAttachedToWindow(holder: AUIVideoListViewHolder) {
        super.onViewAttachedToWindow(holder)
        // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1); getOrNull then yields null,
        // and the binder receives a null item.
        val item = currentList.getOrNull(holder.bindingAdapterPosition)
        VideoPlaybackDebugMetrics.holderAttach("AUI", holder.bindingAdapterPosition, item?.stableMediaId())
        L.i("onViewAttachedToWindow:${holder.bindingAdapterPosition}")
        playerBinder.bind(holder, item)
    }

    override fun onViewDetachedFromWindow(holder: AUIVideoListViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Reads the item from the holder instead of currentList, since the position may be stale
        // or -1 at detach.
        VideoPlaybackDebugMetrics.holderDetach("AUI", holder.bindingAdapterPosition, holder.videoInfo?.stableMediaId())
        playerBinder.unbind(holder)
        L.i("onViewDetachedFromWindow: ${holder.bindingAdapterPosition}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AUIVideoListViewHolder {
        L.i("onCreateViewHolder")
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_recycler_view_item, parent, false)
        return AUIVideoListViewHolder(itemView, videoListView, fromType, callback)
    }

    override fun onBindViewHolder(holder: AUIVideoListViewHolder, position: Int) {
        L.i("onBindViewHolder: ${holder.bindingAdapterPosition}")
        getItem(position)?.run {
            holder.onBind(this)
        }
    }

    override fun onBindViewHolder(holder: AUIVideoListViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked: "follow" skips rebinding, while an empty list or any
        // other payload falls back to a full bind.
        when (payloads.getOrNull(0)) {
            "follow" -> {
                //不需要刷新
            }

            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onViewRecycled(holder: AUIVideoListViewHolder) {
        super.onViewRecycled(holder)
        VideoPlaybackDebugMetrics.holderRecycle("AUI", holder.bindingAdapterPosition, holder.videoInfo?.stableMediaId())
        playerBinder.recycle(holder)
        L.i("onViewRecycled: ${holder.bindingAdapterPosition}")
    }
}
