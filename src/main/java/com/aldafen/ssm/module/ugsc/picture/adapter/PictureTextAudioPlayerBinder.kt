/*
 * Fits picture-text posts to the PlayerHost contract: the holder has an audio player and an image
 * banner instead of a video. Most operations forward straight to holder.aliPlayer.
 * startInnerPlayer and reset also drive the banner. bind keys the video container's tag with the
 * post id, so binding the same post again keeps the loaded music and only refreshes mute.
 */
package com.aldafen.ssm.module.ugsc.picture.adapter

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.VideoPlayerManager
import com.aldafen.ssm.module.ugsc.view.video.PlayerHost

class PictureTextAudioPlayerBinder : PlayerHost<PictureTextPlayerListViewHolder> {

    override fun bind(holder: PictureTextPlayerListViewHolder, videoInfo: VideoDetailsBean?) {
        // A null videoInfo or postId skips binding entirely, including the mute update.
        videoInfo?.postId?.toString()?.also { newTag ->
            // Rebind the audio only when the holder shows another post
            if (holder.getVideoContainer().tag != newTag) {
                L.i("onViewAttachedToWindow:" + holder.aliPlayer)
                holder.getVideoContainer().tag = newTag
                holder.aliPlayer.bindMusicUrl(videoInfo)
            }
            // Mute is reapplied on every bind, even when the music was not rebound, so each post
            // follows the global VideoPlayerManager.isMute.
            setMute(holder, VideoPlayerManager.isMute)
        }
    }

    override fun recycle(holder: PictureTextPlayerListViewHolder) {
        holder.getCoverView().setImageDrawable(null)
        holder.clear()
    }

    override fun start(holder: PictureTextPlayerListViewHolder) {
        holder.aliPlayer.start()
    }

    override fun startInnerPlayer(holder: PictureTextPlayerListViewHolder) {
        // Jumps to the first image without animation, then starts the carousel and the audio, so
        // each fresh start shows the slides from the beginning.
        holder.binding.banner.setCurrentItem(0,false).start()
        holder.aliPlayer.start()
    }

    override fun pause(holder: PictureTextPlayerListViewHolder) {
        holder.aliPlayer.pause()
    }

    override fun reset(holder: PictureTextPlayerListViewHolder) {
        // The carousel is stopped along with the audio, so slides and music halt together before
        // the player is reset.
        holder.binding.banner.stop()
        holder.aliPlayer.pause();
        holder.aliPlayer.reset()
    }

    override fun release(holder: PictureTextPlayerListViewHolder) {
        holder.aliPlayer.release()
    }

    override fun setSpeed(holder: PictureTextPlayerListViewHolder, speed: Float) {
        holder.aliPlayer.setSpeed(speed)
    }

    override fun setMute(holder: PictureTextPlayerListViewHolder, mute: Boolean) {
        holder.aliPlayer.setMute(mute)
    }

    override fun isPlaying(holder: PictureTextPlayerListViewHolder): Boolean =
        holder.aliPlayer.isPlaying()

    /**
     * A non-null hint wins over the player's real state; null falls back to asking the player.
     */
    override fun isPlaying(holder: PictureTextPlayerListViewHolder, isPlayHint: Boolean?): Boolean =
        isPlayHint ?: holder.aliPlayer.isPlaying()

    /**
     * Plays on this holder type are never tracked as play clicks.
     */
    override fun shouldTrackPlayClick(holder: PictureTextPlayerListViewHolder): Boolean = false
}
