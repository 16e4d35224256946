/*
 * Plays videos in list rows by giving each view holder a player from a shared pool. attach must
 * run first, because bind does nothing while the pool is null, and detach releases the pool. bind
 * attaches a new texture view and video unless the holder already uses the same player and media
 * id, in which case it only rewinds. The other methods pass playback commands and queries to the
 * holder's aliPlayer.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.adapter

import android.content.Context

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.AliPlayerPool
import com.aldafen.ssm.common.player.PlayerFactoryProvider
import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder
import com.aldafen.ssm.module.ugsc.view.video.AliPlayerCacheSettings
import com.aldafen.ssm.module.ugsc.view.video.MediaPlayerControl
import com.aldafen.ssm.module.ugsc.view.video.stableMediaId

/**
 *  描述：专用于Bestfriend模块的视频PlayerKernel管理器
 */
class BfVideoPlayerBinder : MediaPlayerControl<BfVideoListViewHolder> {

    private var aliPlayerPool: AliPlayerPool? = null

    /**
     * 生命周期管理
     */
    fun attach(context: Context) {
        // The cache setup runs before the pool is built and initialised.
        AliPlayerCacheSettings.ensure(context)
        aliPlayerPool = AliPlayerPool(PlayerFactoryProvider.provide()).also {
            it.init(context)
        }
    }

    fun detach() {
        aliPlayerPool?.release()
        // With the pool cleared, later bind calls return early.
        aliPlayerPool = null
    }

    /**
     * 数据绑定管理
     */
    fun bind(holder: BfVideoListViewHolder, videoInfo: VideoDetailsBean) {
        // Only VIDEO feed items that have a video are bound; any other item leaves the holder as
        // it is.
        if(videoInfo.feedFlowType != VideoDetailsBean.FeedFlowType.VIDEO.code || videoInfo.video == null) return
        // Binding stops if the pool is missing or gives no player for the holder's key.
        val player = aliPlayerPool?.getPlayer(holder.playerPoolKey) ?: return
        val stableId = stableMediaId(videoInfo)
        // Both checks must match to skip a rebind; the same player with a new media id still
        // rebinds.
        val needRebind = !(holder.aliPlayer.isBoundTo(player) && holder.getVideoContainer().tag == stableId)
        if (!needRebind) {
            holder.aliPlayer.seekTo(0L)
            return
        }
        val textureView = holder.aliPlayer.initTextureView()
        // Index 0 places the texture view beneath the container's other children.
        holder.getVideoContainer().addView(textureView, 0)
        holder.aliPlayer.bindVideo(player, videoInfo)
        // The tag is set last so the next bind can compare against the id just bound.
        holder.getVideoContainer().tag = stableId
    }

    /**
     * 视图管理
     */
    fun recycle(holder: BfVideoListViewHolder) {
        holder.getCoverView().setImageDrawable(null)
        holder.clear()
    }

    fun detachSurface(holder: BfVideoListViewHolder) {
        holder.aliPlayer.detachSurface()
    }

    /**
     * 播放控制
     */
    override fun start(holder: BfVideoListViewHolder) {
        holder.aliPlayer.start()
    }

    override fun pause(holder: BfVideoListViewHolder) {
        holder.aliPlayer.pause()
    }

    fun reset(holder: BfVideoListViewHolder) {
        holder.aliPlayer.reset()
    }

    override fun release(holder: BfVideoListViewHolder) {
        holder.aliPlayer.release()
    }

    override fun setSpeed(holder: BfVideoListViewHolder, speed: Float) {
        holder.aliPlayer.setSpeed(speed)
    }

    fun setMute(holder: BfVideoListViewHolder, mute: Boolean) {
        holder.aliPlayer.setIsMute(mute)
    }

    /**
     * 播放状态查询
     */
    override fun isPlaying(holder: BfVideoListViewHolder): Boolean {
        return holder.aliPlayer.isPlaying()
    }

    fun currentVideoId(holder: BfVideoListViewHolder): String? {
        return holder.aliPlayer.videoBean?.video?.videoId
    }
}
