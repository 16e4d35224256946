/*
 * Binds rows of a collection playlist: the cover, a title whose leading index is tinted with a
 * theme colour, and a playing badge with a mask for the row whose postId equals playingPostId.
 * playingPostId is mutable adapter state. updatePlayingPostId changes it and notifies only the
 * affected rows with a payload. The payload overload of convert then redraws just the badge rather
 * than the whole row.
 */
package com.aldafen.ssm.module.ugsc.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.ugsc.R

/**
 * 合辑课剧列表 Adapter
 *
 * 合辑播放列表：封面 + 标题（拼接前缀序号）+ 播放中标识
 */
class VideoCollectionListAdapter(
    private var playingPostId: Int?
) : BaseQuickAdapter<VideoDetailsBean, BaseViewHolder>(R.layout.ugsc_item_video_collection) {

    override fun convert(holder: BaseViewHolder, item: VideoDetailsBean) {
        // 封面
        val ivCover = holder.getView<ImageView>(R.id.img_cover)
        Glide.with(context)
            .load(item.videoCoverUrl() ?: item.coverImageUrl)
            .into(ivCover)

        // "播放中"标志：根据 playingPostId 匹配
        val tvPlaying = holder.getView<TextView>(R.id.tv_playing)
        val ivMask = holder.getView<ImageView>(R.id.iv_playing_mask)
        // A null postId never counts as playing, even when playingPostId is also null.
        if (item.postId != null && item.postId == playingPostId) {
            tvPlaying.visible()
            ivMask.visible()
        } else {
            tvPlaying.gone()
            ivMask.gone()
        }

        // 标题：前缀序号用另一个颜色
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        // Non-empty content wins, then title, then an empty string; for example, content "" with
        // title "A" shows "A".
        val rawTitle = item.content?.takeIf { it.isNotEmpty() } ?: item.title ?: ""
        val indexStr = item.collectionIndex?.takeIf { it.isNotBlank() }
        // Two spaces separate the index from the title; index "03" with title "Intro" gives "03
        // Intro", and the span colours only characters 0 to 2.
        val displayText = if (indexStr != null) "$indexStr  $rawTitle" else rawTitle
        val spannable = SpannableString(displayText)
        if (indexStr != null) {
            val color = ThemeKtx.getThemeColor(context, R.attr.skin_text_collection_item_title_index)
            spannable.setSpan(
                ForegroundColorSpan(color),
                0,
                indexStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tvTitle.text = spannable
    }

    /**
     * 局部刷新播放状态
     */
    fun updatePlayingPostId(newPlayingPostId: Int?) {
        // An unchanged id affects no row, so nothing is notified.
        if (playingPostId == newPlayingPostId) return
        val oldId = playingPostId
        playingPostId = newPlayingPostId
        data.forEachIndexed { index, item ->
            if (item.postId == oldId || item.postId == newPlayingPostId) {
                notifyItemChanged(index, PAYLOAD_PLAYING_CHANGED)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: VideoDetailsBean, payloads: List<Any>) {
        // Only this payload takes the badge-only path; any other payload list goes to the base
        // implementation.
        if (payloads.contains(PAYLOAD_PLAYING_CHANGED)) {
            // 只刷"播放中"相关部分
            val tvPlaying = holder.getView<TextView>(R.id.tv_playing)
            val ivMask = holder.getView<ImageView>(R.id.iv_playing_mask)
            if (item.postId != null && item.postId == playingPostId) {
                tvPlaying.visible()
                ivMask.visible()
            } else {
                tvPlaying.gone()
                ivMask.gone()
            }
        } else {
            super.convert(holder, item, payloads)
        }
    }

    companion object {
        private const val PAYLOAD_PLAYING_CHANGED = "playingChanged"
    }
}
