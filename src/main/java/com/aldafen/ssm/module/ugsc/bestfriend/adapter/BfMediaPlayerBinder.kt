/*
 * Routes playback commands for a list row to one of two players owned here, a video binder and a
 * music binder, according to the feedFlowType of the holder's videoInfo. VIDEO items use the video
 * player, IMAGE items use the music player together with the holder's banner, and other types
 * mostly get banner control only. After bind, every command picks its route from the holder's
 * videoInfo, so a holder with null videoInfo falls into each method's default branch. Mute is
 * shared across rows through VideoPlayerManager.isMute, which each bind with a non-null item
 * copies onto both players.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.adapter

import android.content.Context
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.VideoPlayerManager
import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder
import com.aldafen.ssm.module.ugsc.view.video.PlayerHost

class BfMediaPlayerBinder: PlayerHost<BfVideoListViewHolder> {

    private val videoPlayerBinder = BfVideoPlayerBinder()
    private val musicPlayerBinder = BfMusicPlayerBinder()

    override fun attach(context: Context) {
        videoPlayerBinder.attach(context)
    }

    override fun detach() {
        videoPlayerBinder.detach()
    }

    override fun bind(holder: BfVideoListViewHolder, videoInfo: VideoDetailsBean?) {
        if(videoInfo == null){
            return
        }
        when(videoInfo.feedFlowType){
            VideoDetailsBean.FeedFlowType.VIDEO.code->{
                // A VIDEO item without a video payload is left unbound, though mute is still
                // applied below.
                if(videoInfo.video != null){
                    videoPlayerBinder.bind(holder, videoInfo)
                }
            }
            VideoDetailsBean.FeedFlowType.IMAGE.code->{
                musicPlayerBinder.bind(holder, videoInfo)
            }else->{
                //do nothing
            }
        }
        // 绑定后继承当前全局静音状态
        setMute(holder, VideoPlayerManager.isMute)
    }

    override fun recycle(holder: BfVideoListViewHolder) {
        // The surface is detached and the music player paused and reset before the video binder
        // recycles the holder; both players are cleared whatever the item type.
        videoPlayerBinder.detachSurface(holder)
        musicPlayerBinder.pause(holder)
        musicPlayerBinder.reset(holder)
        videoPlayerBinder.recycle(holder)
    }

    override fun start(holder: BfVideoListViewHolder) {
        when(holder.videoInfo?.feedFlowType){
            VideoDetailsBean.FeedFlowType.VIDEO.code->{
                videoPlayerBinder.start(holder)
            }
            VideoDetailsBean.FeedFlowType.IMAGE.code->{
                musicPlayerBinder.start(holder)
            }else->{

            }
        }
    }

    override fun startInnerPlayer(holder: BfVideoListViewHolder) {
        when(holder.videoInfo?.feedFlowType){
            VideoDetailsBean.FeedFlowType.VIDEO.code -> {
                videoPlayerBinder.start(holder)
            }
            VideoDetailsBean.FeedFlowType.IMAGE.code -> {
                // Rewinds the banner to its first page without animation before the music and
                // auto-scroll start, unlike start(), which only starts the music.
                holder.binding.banner.setCurrentItem(0, false).start()
                musicPlayerBinder.startInnerPlayer(holder)
                holder.startBanner()
            }
            else -> {
                // INVITE, SHAREA, SHAREB, unknown codes and a null videoInfo only start the
                // banner.
                holder.startBanner()
            }
        }
    }

    override fun pause(holder: BfVideoListViewHolder) {
        // Both players are paused regardless of type; only VIDEO rows keep their banner running.
        videoPlayerBinder.pause(holder)
        musicPlayerBinder.pause(holder)
        if(holder.videoInfo?.feedFlowType != VideoDetailsBean.FeedFlowType.VIDEO.code){
            holder.stopBanner()
        }
    }

    override fun reset(holder: BfVideoListViewHolder) {
        when(holder.videoInfo?.feedFlowType){
            VideoDetailsBean.FeedFlowType.VIDEO.code->{
                videoPlayerBinder.reset(holder)
            }
            else->{
                // Every non-VIDEO case, including a null videoInfo, resets the music player and
                // stops the banner.
                musicPlayerBinder.reset(holder)
                holder.stopBanner()
            }
        }
    }

    override fun release(holder: BfVideoListViewHolder) {
        videoPlayerBinder.release(holder)
        musicPlayerBinder.release(holder)
    }

    override fun setSpeed(holder: BfVideoListViewHolder, speed: Float) {
        when(holder.videoInfo?.feedFlowType){
            VideoDetailsBean.FeedFlowType.VIDEO.code -> {
                videoPlayerBinder.setSpeed(holder, speed)
            }
            VideoDetailsBean.FeedFlowType.IMAGE.code -> {
                musicPlayerBinder.setSpeed(holder, speed)
            }
            else -> {
                // With an unknown or missing type, both players receive the speed.
                videoPlayerBinder.setSpeed(holder, speed)
                musicPlayerBinder.setSpeed(holder, speed)
            }
        }
    }

    override fun setMute(holder: BfVideoListViewHolder, mute: Boolean) {
        videoPlayerBinder.setMute(holder, mute)
        musicPlayerBinder.setMute(holder, mute)
    }

    override fun isPlaying(holder: BfVideoListViewHolder): Boolean {
        return when(holder.videoInfo?.feedFlowType){
            VideoDetailsBean.FeedFlowType.VIDEO.code->{
                videoPlayerBinder.isPlaying(holder)
            }
            else->{
                // Non-video rows report holder.isLoopPlay() instead of asking a player.
                holder.isLoopPlay()
            }
        }
    }

    /**
     * For non-video rows an explicit hint wins and only a null hint falls back to
     * holder.isLoopPlay(); for example, a false hint returns false even while the holder is
     * looping.
     */
    override fun isPlaying(holder: BfVideoListViewHolder, isPlayHint: Boolean?): Boolean {
        return when (holder.videoInfo?.feedFlowType) {
            VideoDetailsBean.FeedFlowType.VIDEO.code -> videoPlayerBinder.isPlaying(holder)
            else -> isPlayHint ?: holder.isLoopPlay()
        }
    }

    override fun shouldTrackPlayClick(holder: BfVideoListViewHolder): Boolean {
        return holder.videoInfo?.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code
    }

    /**
     * Only VIDEO rows return an id here; other types and a null videoInfo yield null.
     */
    override fun currentVideoId(holder: BfVideoListViewHolder): String? {
        return holder.videoInfo?.let { videoInfo ->
            when (videoInfo.feedFlowType) {
                VideoDetailsBean.FeedFlowType.VIDEO.code -> videoPlayerBinder.currentVideoId(holder)
                else -> null
            }
        }
    }

}
