/*
 * Shows a list of VideoDetailsBean posts in a RecyclerView, with ListAdapter and the given
 * DiffUtil callback working out item changes. Each holder is inflated from one layout and receives
 * the list view, fromType and action callback, so the holder handles per-item clicks itself. An
 * audio player binder follows the holder lifecycle: it binds when the holder enters the window,
 * unbinds when it leaves, and recycles when RecyclerView recycles it. A payload of "follow" leaves
 * the holder untouched.
 */
package com.aldafen.ssm.module.ugsc.picture.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction
import com.aldafen.ssm.module.ugsc.picture.PictureTextPlayerListView
import com.aldafen.ssm.module.ugsc.view.video.MediaPlayerBinder

/**
 * 图文帖子列表适配器
 *
 * 负责图文帖子的列表展示，包括ViewHolder创建、数据绑定、视图附加/分离等
 *
 * @param diffCallback DiffUtil回调
 * @param videoListView 列表视图接口
 * @param fromType 来源类型
 * @param callback 操作回调
 */
class PictureTextPlayerListAdapter(
    diffCallback: DiffUtil.ItemCallback<VideoDetailsBean>,
    private val videoListView: PictureTextPlayerListView,
    private val fromType: Int,
    private val callback: (position: Int, videoInfo: VideoDetailsBean, VideoItemAction) -> Unit,
) : ListAdapter<VideoDetailsBean, PictureTextPlayerListViewHolder>(diffCallback) {

    /** 音频播放器绑定器 */
    private val audioPlayerBinder: MediaPlayerBinder<PictureTextPlayerListViewHolder> =
        PictureTextAudioPlayerBinder()

    /**
     * ViewHolder附加到窗口时调用
     *
     * 绑定音频播放器
     *
     * @param holder ViewHolder实例
     */
    override fun onViewAttachedToWindow(holder: PictureTextPlayerListViewHolder) {
        super.onViewAttachedToWindow(holder)
        // absoluteAdapterPosition can be NO_POSITION (-1), or can lie past the end of currentList
        // after an update, and getOrNull then gives null. In that case attach skips binding audio.
        val videoInfo = currentList.getOrNull(holder.absoluteAdapterPosition) ?: return
        audioPlayerBinder.bind(holder, videoInfo)
    }

    /**
     * ViewHolder从窗口分离时调用
     *
     * 解绑音频播放器
     *
     * @param holder ViewHolder实例
     */
    override fun onViewDetachedFromWindow(holder: PictureTextPlayerListViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Unbind runs on every detach, even when attach skipped binding.
        audioPlayerBinder.unbind(holder)
    }

    /**
     * 创建ViewHolder
     *
     * @param parent 父视图
     * @param viewType 视图类型
     * @return ViewHolder实例
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PictureTextPlayerListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_picture_text_player, parent, false)
        return PictureTextPlayerListViewHolder(view, videoListView, fromType, callback)
    }

    /**
     * 绑定ViewHolder
     *
     * @param holder ViewHolder实例
     * @param position 数据位置
     */
    override fun onBindViewHolder(holder: PictureTextPlayerListViewHolder, position: Int) {
        val videoInfo = getItem(position) ?: return
        holder.onBind(videoInfo)
    }

    /**
     * 绑定ViewHolder（支持局部更新）
     *
     * @param holder ViewHolder实例
     * @param position 数据位置
     * @param payloads 局部更新数据
     */
    override fun onBindViewHolder(
        holder: PictureTextPlayerListViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // payload为"follow"时不重新绑定
        if (payloads.getOrNull(0) != "follow") {
            // The base method ignores payloads and calls the two-argument bind, which rebinds the
            // whole item. An empty payload list (a full rebind) gives null at index 0, so it still
            // rebinds; a list starting with "follow" skips the rebind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * ViewHolder被回收时调用
     *
     * 回收音频播放器
     *
     * @param holder ViewHolder实例
     */
    override fun onViewRecycled(holder: PictureTextPlayerListViewHolder) {
        super.onViewRecycled(holder)
        // Recycle runs after super, once the holder has already been detached and unbound.
        audioPlayerBinder.recycle(holder)
    }

    /**
     * 获取稳定ID
     *
     * @param position 数据位置
     * @return 稳定ID
     */
    override fun getItemId(position: Int): Long {
        // The id is the position, so it describes a slot rather than a post: the item at position
        // 3 gets id 3, and after an insertion above it, it gets id 4.
        return position.toLong()
    }
}
