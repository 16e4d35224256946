/*
 * Wraps the holder's aliMusicPlayer so IMAGE rows can play their audio, forwarding each control
 * call straight to that player.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.adapter

import com.blankj.utilcode.util.LogUtils
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.ugsc.bestfriend.viewholder.BfVideoListViewHolder
import com.aldafen.ssm.module.ugsc.view.video.MediaPlayerControl
import com.aldafen.ssm.module.ugsc.view.video.stableMediaId

class BfMusicPlayerBinder: MediaPlayerControl<BfVideoListViewHolder> {

    fun bind(holder: BfVideoListViewHolder, videoInfo: VideoDetailsBean) {
        when(videoInfo.feedFlowType){
            VideoDetailsBean.FeedFlowType.IMAGE.code->{
                val stableMediaId = videoInfo.stableMediaId()
                // The video container's tag records the stable media id last loaded, so a row that
                // re-enters the window with the same item skips bindMusicUrl, while an item with a
                // different id reloads.
                if (holder.getVideoContainer().tag != stableMediaId) {
                    LogUtils.e("onViewAttachedToWindow绑定图文音频")
                    holder.getVideoContainer().tag = stableMediaId
                    holder.aliMusicPlayer.bindMusicUrl(videoInfo)
                }
            }
            else->{

            }
        }
    }

    override fun start(holder: BfVideoListViewHolder) {
        holder.aliMusicPlayer.start()
    }

    /**
     * Same as start(); BfMediaPlayerBinder does the banner rewind around this call.
     */
    fun startInnerPlayer(holder: BfVideoListViewHolder) {
        holder.aliMusicPlayer.start()
    }

    override fun pause(holder: BfVideoListViewHolder) {
        holder.aliMusicPlayer.pause()
    }

    /**
     * Declared without override, like bind, startInnerPlayer and setMute, so callers need the
     * concrete BfMusicPlayerBinder type to reach it.
     */
    fun reset(holder: BfVideoListViewHolder) {
        holder.aliMusicPlayer.reset()
    }

    override fun release(holder: BfVideoListViewHolder) {
        holder.aliMusicPlayer.release()
    }

    override fun setSpeed(holder: BfVideoListViewHolder, speed: Float) {
        holder.aliMusicPlayer.setSpeed(speed)
    }

    fun setMute(holder: BfVideoListViewHolder, mute: Boolean) {
        holder.aliMusicPlayer.setMute(mute)
    }

    override fun isPlaying(holder: BfVideoListViewHolder): Boolean {
        return holder.aliMusicPlayer.isPlaying()
    }

}
