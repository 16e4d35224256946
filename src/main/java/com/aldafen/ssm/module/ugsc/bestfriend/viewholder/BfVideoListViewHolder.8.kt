package com.aldafen.ssm.module.ugsc.bestfriend.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.VideoPlaybackDebugMetrics
import com.aldafen.ssm.module.ugsc.bestfriend.view.MixedListView
import com.aldafen.ssm.module.ugsc.view.video.IBaseMediaViewHolder
import com.vy.visvacn.sensors.index.bean.FeedRealExposeBean

class BfVideoListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), IBaseMediaViewHolder {
    private lateinit var videoListView: MixedListView
    private var videoInfo: VideoDetailsBean? = null

    /**
     * 创建曝光数据
     */
    override fun getRealExpose(): FeedRealExposeBean? {
        var feedRealExposeBean: FeedRealExposeBean? = null
        // With no video bound, no exposure data is produced and null is returned.
        if (videoInfo != null) {
            // A missing seekbar tag counts as duration 0.
            val duration = binding.seekbar.tag?.toString()?.toLong() ?: 0L
            val videoTimestamp = (binding.seekbar.progress * duration) / 100
            // A list tagged "new_friend" reports as FriendFlow; any other tag reports as
            // VideoFlow.
            feedRealExposeBean = FeedRealExposeBean(
                videoInfo!!.postId!!,
                SpManager.userId(),
                if (videoListView.tag.toString() == "new_friend") FeedRealExposeBean.ExposeTypeEnum.FriendFlow.type else FeedRealExposeBean.ExposeTypeEnum.VideoFlow.type,
                duration.toString(),
                "",
                0,
                if (videoListView.tag.toString() == "new_friend") FeedRealExposeBean.ExposeTypeEnum.FriendFlow.title else FeedRealExposeBean.ExposeTypeEnum.VideoFlow.title,
                if (videoListView.tag.toString() == "new_friend") FeedRealExposeBean.ExposeTypeEnum.FriendFlow.url else FeedRealExposeBean.ExposeTypeEnum.VideoFlow.url,
                "VIDEO_LOOK_EVENT"
            )
        }
        return feedRealExposeBean
    }

    /**
     * 显示或隐藏播放图标
     * @param isShown Boolean
     */
    override fun showPlayIcon(isShown: Boolean) {
        if (mEnablePlayIcon) {
            binding.ivPlay.visibility = if (isShown) View.VISIBLE else View.GONE
            binding.llSeek.visibility = if (isShown) View.VISIBLE else View.INVISIBLE
            binding.ivPause.isSelected = binding.ivPlay.visibility == View.VISIBLE
        } else {
            binding.llSeek.visible()
            binding.ivPause.isSelected = false
            binding.ivPlay.visibility = View.GONE
        }
        //图片的时候不显示seekbar
        if (videoInfo?.feedFlowType != VideoDetailsBean.FeedFlowType.VIDEO.code) {
            // Runs after the if/else, so non-video items hide the seekbar regardless of
            // mEnablePlayIcon.
            binding.llSeek.invisible()
        }
        // Clear-screen mode shows the seekbar again for video items, overriding the hide above.
        if (videoListView.isClearScreen && videoInfo?.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code) {
            binding.llSeek.visible()
        }
    }

    companion object {
        /**
         * Kept in the companion, so the setting is shared by every holder instance.
         */
        private var mEnablePlayIcon = true //是否显示播放icon
    }

    private var boundMediaId: String? = null
    private var renderedMediaId: String? = null

    private fun resetCoverTransition() {
        // Cancels any running fade and restores full opacity, so a half-finished animation cannot
        // leave the cover translucent.
        binding.ivCover.animate().cancel()
        binding.ivCover.removeCallbacks(null)
        binding.ivCover.alpha = 1f
    }

    private fun showCover() {
        resetCoverTransition()
        binding.ivCover.visible()
        VideoPlaybackDebugMetrics.coverShow("BF", boundMediaId)
    }

    private fun hideCoverAfterFirstFrame(mediaId: String) {
        binding.ivCover.postOnAnimation {
            // Hide only if the holder is still bound to the same media; a recycled holder showing
            // another item keeps its cover.
            if (mediaId == boundMediaId && binding.ivCover.visibility == View.VISIBLE) {
                binding.ivCover.gone()
                VideoPlaybackDebugMetrics.coverHide("BF", mediaId)
            }
        }
    }

    /**
     * 获取封面View
     * @return View
     */
    fun getCoverView(): ImageView = binding.ivCover

    private fun setQuestionNumber() {
    }

    /**
     * 轮询播放
     */
    fun updateLoopPlay(): Boolean {
        LogUtils.e("是否自动播放" + isLoopPlay())
        // While looping, banner auto-scroll is stopped; otherwise it restarts.
        if (isLoopPlay()) {
            binding.banner.isAutoLoop(false)
            binding.banner.stop()
            isBannerStart = false
            return true
        } else {
            binding.banner.isAutoLoop(true)
            binding.banner.start()
            isBannerStart = true
            return false
        }
    }

    /**
     * 轮询播放
     */
    fun updateLoopPlay(isLoop: Boolean) {
        binding.banner.isAutoLoop(isLoop)
        if (isLoop) binding.banner.start()
        else binding.banner.stop()
    }

    /**
     * True while the play icon is hidden.
     */
    fun isLoopPlay(): Boolean {
        return binding.ivPlay.visibility != View.VISIBLE
    }

    private var isBannerStart = true

    fun clear() {
        resetCoverTransition()
        // Cleared so the next bind treats its media as not yet rendered.
        renderedMediaId = null
        videoContainer.tag = null
    }
}
