package com.aldafen.ssm.module.ugsc.view.video

import android.annotation.SuppressLint
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.blankj.utilcode.util.ScreenUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.widget.PlayerListener
import com.aldafen.ssm.module.ugsc.databinding.LayoutRecyclerViewItemBinding
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction

@SuppressLint("ClickableViewAccessibility")
class AUIVideoListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    IBaseMediaViewHolder {

    var videoInfo: VideoDetailsBean? = null
    private var topDistance = 0
    private lateinit var binding: LayoutRecyclerViewItemBinding
    private var boundMediaId: String? = null
    private var renderedMediaId: String? = null
    private var canLandscape = false
    private val clickListener: View.OnClickListener
    private lateinit var callback: (Int, VideoDetailsBean, VideoItemAction) -> Unit
    private lateinit var videoListView: AUIVideoListView


    private fun initView() {
        topDistance = dp2px(binding.root.context, 150f)
        aliPlayer = AliyunRenderView(itemView.context)
        aliPlayer.resetTextureViewScale()
        binding.ivPlay.visibility = View.GONE
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val tag = binding.seekbar.tag?.toString()
                // A missing tag gives a duration of 0, so the computed position is 0. For example,
                // duration 120000 and progress 25 give 30000.
                val duration: Long = tag?.toLong() ?: 0L
                val invoke =
                    duration * seekBar.progress / 100
                // A nonzero change that the user did not make comes from playback, so the play
                // overlay is hidden and the pause button ends up unselected.
                if (!fromUser && progress != 0) {
                    if (binding.ivPlay.visibility == View.VISIBLE) {
                        gone(binding.ivPlay)
                        binding.ivPause.isSelected = true
                    }
                    binding.ivPause.isSelected = false
                }
                binding.tvTotalStart.text = DateUtils.timeParse(invoke)
                binding.tvTotalDuration.text = DateUtils.timeParse(duration)
                binding.tvCurrentPosition.text =
                    binding.tvTotalStart.text.toString() + "/" + binding.tvTotalDuration.text
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                visible(binding.tvCurrentPosition)
                binding.seekbar.alpha = 1.0f
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val tag = binding.seekbar.tag?.toString()
                val duration: Long = tag?.toLong() ?: 0L
                val invoke =
                    duration * seekBar.progress / 100
                (videoListView as OnSeekChangedListener).onSeek(absoluteAdapterPosition, invoke)
                binding.ivPause.isSelected = true
                gone(binding.tvCurrentPosition)
                // After a drag the bar fades out only while playing. When paused it stays visible.
                if (aliPlayer.isPlaying()) binding.seekbar.alpha = 0.0f
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }
        })

        binding.layoutLiveGroup.setOnClickListener(clickListener)
        binding.ivPause.setOnClickListener(clickListener)
        binding.soundIm.setOnClickListener(clickListener)
        binding.tvVideoCollection.setOnClickListener(clickListener)
        binding.leftAction.imgLike.setOnClickListener(clickListener)
        binding.leftAction.ivCollect.setOnClickListener(clickListener)
        binding.tvLocation.setOnClickListener(clickListener)
        binding.leftAction.imgShare.setOnClickListener(clickListener)
        binding.leftAction.followClick.setOnClickListener(clickListener)
        binding.leftAction.imgComment.setOnClickListener(clickListener)
        binding.rlFail.setOnClickListener(clickListener)
        binding.tvAuthor.setOnClickListener(clickListener)
        binding.tvTime.setOnClickListener(clickListener)
        binding.imgDanmu.setOnClickListener(clickListener)
        binding.ivFullScreen.setOnClickListener(clickListener)
        binding.ivBack.setOnClickListener(clickListener)
        binding.leftAction.imgAvatar.setOnSingleClickListener {
            videoInfo?.let { info ->
                if (info.type != "直播") {
                    callback.invoke(absoluteAdapterPosition, info, VideoItemAction.AvatarTap)
                }
            }
        }
        binding.layoutNewIdea.setOnSingleClickListener {
            videoInfo?.let { info ->
                if (info.type != "直播") {
                    callback.invoke(absoluteAdapterPosition, info, VideoItemAction.EditVideo)
                }
            }
        }
        aliPlayer.setOnPlayerListener(object : PlayerListener {
            override fun onVideoSizeChanged(width: Int, height: Int) {
                val ratio: Float = width.toFloat() / height.toFloat()
                // The threshold comes from preferences, defaulting to 1.5. For example, 1920x1080
                // gives 1.78, which is wide enough to allow landscape.
                val screenRatio: Float =
                    SpUtils.getFloat("key_video_landscape_screen_ratio", 1.5f) ?: 1.5f
                if (ratio > screenRatio) {
                    canLandscape = true
                    // The full-screen button is shown only while the screen is in portrait.
                    if (ScreenUtils.getScreenWidth() < ScreenUtils.getScreenHeight()) {
                        visible(binding.ivFullScreen)
                    } else {
                        gone(binding.ivFullScreen)
                    }
                } else {
                    canLandscape = false
                    gone(binding.ivFullScreen)
                }
            }

            override fun onPrepared(position: Int) {
                // The player view may still report events for the previous item after rebinding,
                // so only an event whose stable id matches the bound id reaches the list view.
                if (aliPlayer.videoBean?.stableMediaId() == boundMediaId) {
                    videoListView.onPrepared(absoluteAdapterPosition)
                }
            }

            override fun onRenderingStart(
                position: Int,
                duration: Long,
                videoBean: VideoDetailsBean
            ) {
                // Stale first-frame events are dropped before any state changes, so the recorded
                // rendered id and the duration in the tag always belong to the bound item.
                if (videoBean.stableMediaId() != boundMediaId) return
                renderedMediaId = videoBean.stableMediaId()
                videoListView.onRenderingStart(position, duration, videoBean)
                // The seek bar's tag carries the media duration for progress calculations
                binding.seekbar.tag = duration
                // Live items do not hide the cover here. onInfo hides it for them instead.
                if (videoInfo != null && videoInfo?.isLiveType() == false) {
                    hideCoverAfterFirstFrame(videoBean.stableMediaId())
                }
            }

            override fun onInfo(position: Int, infoBean: InfoBean) {
                // This is forwarded before the null check, so the list view gets every info event
                // even with no bound item.
                videoListView.onInfo(absoluteAdapterPosition, infoBean)
                val safeVideoInfo = videoInfo ?: return
                // A live item drops its cover on its first info event, unless it is shown as a
                // photo only.
                if (safeVideoInfo.isLiveType() && !safeVideoInfo.onlyShowPhotoIf) {
                    if (binding.ivCover.visibility == View.VISIBLE) {
                        gone(binding.ivCover)
                    }
                }
                if (infoBean.code == InfoCode.CurrentPosition && !safeVideoInfo.isLiveType()) {
                    val currentPos: Long = infoBean.extraValue
                    val duration = binding.seekbar.tag?.toString()?.toLong()
                    // Percentage of playback. For example, position 45000 of 90000 gives 50. A
                    // missing or zero duration yields 0 instead of dividing by zero.
                    val min =
                        if (binding.seekbar.tag == null || duration == null || duration == 0L) {
                            0
                        } else {
                            ((100 * currentPos) / duration).toInt()
                        }
                    binding.seekbar.progress = min
                    // The position is reported only once playback has moved past the start.
                    if (currentPos > 0L) {
                        val currentDuration = binding.seekbar.tag?.toString()?.toLong() ?: 0L
                        videoListView.onVideoPosition(currentPos, currentDuration, safeVideoInfo)
                    }
                    // When itemView carries a tag, it must be an AppCompatSeekBar, or the cast
                    // throws.
                    itemView.getTag()?.let {
                        val seekBar = it as AppCompatSeekBar
                        // Unpaid, non-free culture content asks for purchase once the preview is exceeded
                        if (videoInfo != null && safeVideoInfo.cultureCreativeIf && safeVideoInfo.culture?.buyIf == false && safeVideoInfo.culture?.freeIf == false && (seekBar.progress.toLong() / 1000) > 30) {
                            callback.invoke(
                                position, videoInfo!!, VideoItemAction.BuyCharge
                            )
                            // Both bars are reset after the purchase prompt.
                            seekBar.progress = 0
                            binding.seekbar.progress = 0
                        }
                    }
                }
            }

            override fun onCompletion(position: Int, videoBean: VideoDetailsBean) {
                if (videoBean.stableMediaId() == boundMediaId) {
                    callback.invoke(
                        bindingAdapterPosition, videoBean, VideoItemAction.Completion
                    )
                }
            }

            override fun onPlayStateChanged(position: Int, isPaused: Boolean) {
            }

            override fun onError(videoBean: VideoDetailsBean) {
                if (videoBean.stableMediaId() == boundMediaId) {
                    // Clearing the rendered id and showing the cover again leaves the row looking
                    // unloaded after a failure.
                    renderedMediaId = null
                    videoInfo?.loadSuc = false
                    setCoverShown(true)
                    callback.invoke(bindingAdapterPosition, videoBean, VideoItemAction.Error)
                }
            }
        })

        initGesture(binding.flVideoContainer)
    }

}
