/*
 * Binds a video item to a list view holder's player view, using a playback kernel taken from an
 * AliPlayerPool under the holder's pool key. attach must run first: it sets up the local cache and
 * creates the pool, and detach releases the pool and clears it. bind either reuses the current
 * binding with a seek to zero, when the holder is bound to the same kernel and the container's tag
 * already holds the same media id, or adds a fresh TextureView and binds anew. In both cases mute
 * is then applied. recover forces a rebind when a pool exists and otherwise re-prepares the
 * current kernel. The remaining controls forward directly to holder.aliPlayer.
 */
package com.aldafen.ssm.module.ugsc.view.video

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.AliPlayerPool
import com.aldafen.ssm.common.manage.VideoPlayerManager
import com.aldafen.ssm.common.player.PlayerFactoryProvider

/**
 * ViewHolder 的播放绑定逻辑。
 *
 * 只负责把某个视频资源绑定到某个 ViewHolder 的播放器视图上。
 */
class AUIVideoPlayerBinder : PlayerHost<AUIVideoListViewHolder> {

    /**
     * Null before attach and after detach. While it is null, bind returns without binding and
     * recover takes the re-prepare path.
     */
    private var aliPlayerPool: AliPlayerPool? = null

    companion object {
        private const val PLAY_DIAG_PREFIX = "AUI_PLAY_DIAG"
    }

    /**
     * Prefixes every diagnostic line with a fixed tag and "binder", so all binder logs can be
     * filtered together.
     */
    private fun videoDiag(message: String) {
        L.i("$PLAY_DIAG_PREFIX binder $message")
    }

    override fun attach(context: Context) {
        AliPlayerCacheSettings.ensure(context)
        videoDiag("attach context=${context::class.java.simpleName}")
        // A new pool is built on each attach, with kernels from the provided factory, and is
        // initialised with the same context.
        aliPlayerPool = AliPlayerPool(PlayerFactoryProvider.provide()).apply {
            init(context)
        }
    }

    override fun detach() {
        videoDiag("detach")
        aliPlayerPool?.release()
        aliPlayerPool = null
    }

    override fun bind(holder: AUIVideoListViewHolder, videoInfo: VideoDetailsBean?) {
        // 没有可播放地址时直接返回；已经暂停的旧资源顺手 stop 掉。
        if (videoInfo?.video == null && videoInfo?.liveShowUrl.isNullOrEmpty()) {
            videoDiag("bind skip reason=noSource ${holder.debugLabel()} videoInfo=${videoInfo?.stableMediaId()}")
            // Only a paused player is stopped here; a player that is still playing is left
            // running.
            if (holder.aliPlayer.isPause()) {
                holder.aliPlayer.stop()
            }
            return
        }
        if (videoInfo == null) {
            videoDiag("bind skip reason=nullVideoInfo ${holder.debugLabel()}")
            return
        }
        // A live item marked as cover-only gets no kernel and no TextureView, so only its cover is
        // shown.
        if (videoInfo.isLiveType() && videoInfo.onlyShowPhotoIf) {
            LogUtils.d("当前直播只展示封面，不拉流")
            videoDiag("bind skip reason=liveCoverOnly media=${videoInfo.stableMediaId()} postId=${videoInfo.postId} ${holder.debugLabel()}")
            return
        }
        val player = aliPlayerPool?.getPlayer(holder.playerPoolKey)
        if (player == null) {
            videoDiag("bind skip reason=noKernel media=${videoInfo.stableMediaId()} postId=${videoInfo.postId} ${holder.debugLabel()}")
            return
        }
        val targetMediaId = videoInfo.stableMediaId()
        // The container's tag stores the media id of the last bind. For example, tag "m1" and
        // target "m1" give sameMedia true, while a null or non-String tag gives false.
        val sameMedia = (holder.getVideoContainer().tag as? String) == targetMediaId
        videoDiag("bind media=$targetMediaId postId=${videoInfo.postId} same=$sameMedia kernel=${System.identityHashCode(player)} ${holder.debugLabel()}")
        // Both checks are needed: the same media on a different kernel still goes through a full
        // rebind.
        if (holder.aliPlayer.isBoundTo(player) && sameMedia) {
            // 同一媒体已绑定到该内核时只 seek(0)，不重新绑定。
            videoDiag("bind reuseSeek media=$targetMediaId kernel=${System.identityHashCode(player)} ${holder.debugLabel()}")
            holder.aliPlayer.seekTo(0)
        } else {
            val textureView = holder.aliPlayer.initTextureView()
            // Index 0 places the texture before the container's other children, so it is drawn
            // beneath them.
            holder.getVideoContainer().addView(textureView, 0)
            holder.aliPlayer.bindVideo(player, videoInfo)
            // Recording the id here is what lets the next bind of the same item take the seek-only
            // path.
            holder.getVideoContainer().tag = targetMediaId
            videoDiag("bind new media=$targetMediaId kernel=${System.identityHashCode(player)} ${holder.debugLabel()}")
        }
        // Live items are always muted; other items follow the global mute flag.
        setMute(holder, VideoPlayerManager.isMute || videoInfo.isLiveType())
    }

    // 有内核时绑定视频；forceRebind 为 true 时总是重新创建 TextureView 并绑定。
    private fun bindWithKernel(holder: AUIVideoListViewHolder, videoInfo: VideoDetailsBean, forceRebind: Boolean): Boolean {
        // Returns false only when the pool yields no kernel. recover reads this result to decide
        // whether to start playback.
        val player = aliPlayerPool?.getPlayer(holder.playerPoolKey)
        if (player == null) {
            videoDiag("bindWithKernel skip reason=noKernel media=${videoInfo.stableMediaId()} postId=${videoInfo.postId} ${holder.debugLabel()}")
            return false
        }
        val targetMediaId = videoInfo.stableMediaId()
        val sameMedia = (holder.getVideoContainer().tag as? String) == targetMediaId
        videoDiag("bindWithKernel media=$targetMediaId postId=${videoInfo.postId} same=$sameMedia force=$forceRebind kernel=${System.identityHashCode(player)} ${holder.debugLabel()}")
        // forceRebind skips the reuse test, so a matching tag and kernel still get a new
        // TextureView and a new bind.
        if (!forceRebind && holder.aliPlayer.isBoundTo(player) && sameMedia) {
            // 同一媒体已绑定到该内核时只 seek(0)，和 bind 的复用保持一致。
            holder.aliPlayer.seekTo(0)
        } else {
            val textureView = holder.aliPlayer.initTextureView()
            holder.getVideoContainer().addView(textureView, 0)
            holder.aliPlayer.bindVideo(player, videoInfo)
            holder.getVideoContainer().tag = targetMediaId
        }
        setMute(holder, VideoPlayerManager.isMute || videoInfo.isLiveType())
        return true
    }

    override fun unbind(holder: AUIVideoListViewHolder) {
        videoDiag("unbind ${holder.debugLabel()}")
        pause(holder)
    }

    override fun recycle(holder: AUIVideoListViewHolder) {
        videoDiag("recycle before ${holder.debugLabel()}")
        // The surface is detached before the cover is reset and the holder is cleared.
        holder.aliPlayer.detachSurface()
        holder.resetCover(null)
        holder.clear()
        videoDiag("recycle after ${holder.debugLabel()}")
    }

    /**
     * 恢复当前播放项。
     *
     * 有播放池时 stop 后强制重新 bind，否则让当前内核重新 prepare；恢复成功后 start。
     */
    override fun recover(holder: AUIVideoListViewHolder, videoInfo: VideoDetailsBean) {
        videoDiag("recover start media=${videoInfo.stableMediaId()} postId=${videoInfo.postId} ${holder.debugLabel()}")
        // Pausing and resetting the rendered media come before either recovery path runs.
        holder.aliPlayer.pause()
        holder.resetRenderedMedia()
        // Without a pool, the kernel already held by the holder is re-prepared. With a pool, it is
        // stopped and rebound by force, so the seek-only reuse path is never taken here.
        val recovered = if (aliPlayerPool == null) {
            videoDiag("recover fallback=currentKernel reason=noPool ${holder.debugLabel()}")
            holder.aliPlayer.reprepareCurrentVideo(videoInfo)
        } else {
            holder.aliPlayer.stop()
            bindWithKernel(holder, videoInfo, forceRebind = true)
        }
        // Playback starts only if recovery reported success.
        if (recovered) start(holder)
        videoDiag("recover end recovered=$recovered media=${videoInfo.stableMediaId()} postId=${videoInfo.postId} ${holder.debugLabel()}")
    }

    override fun start(holder: AUIVideoListViewHolder) {
        videoDiag("start ${holder.debugLabel()}")
        holder.aliPlayer.start()
    }

    override fun pause(holder: AUIVideoListViewHolder) {
        videoDiag("pause ${holder.debugLabel()}")
        holder.aliPlayer.pause()
    }

    override fun release(holder: AUIVideoListViewHolder) {
        videoDiag("release ${holder.debugLabel()}")
        holder.aliPlayer.release()
    }

    override fun setSpeed(holder: AUIVideoListViewHolder, speed: Float) {
        holder.aliPlayer.setSpeed(speed)
    }

    override fun setMute(holder: AUIVideoListViewHolder, mute: Boolean) {
        holder.aliPlayer.setIsMute(mute)
    }

    override fun isPlaying(holder: AUIVideoListViewHolder): Boolean {
        return holder.aliPlayer.isPlaying()
    }

    override fun currentVideoId(holder: AUIVideoListViewHolder): String? {
        // Null when no bean is bound or when the bound bean has no video, as with a live item.
        return holder.aliPlayer.videoBean?.video?.videoId
    }
}
