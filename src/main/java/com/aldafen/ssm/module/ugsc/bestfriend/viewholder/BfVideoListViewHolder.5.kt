package com.aldafen.ssm.module.ugsc.bestfriend.viewholder

import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.widget.PictureRenderView
import com.aldafen.ssm.common.ui.widget.PlayerListener
import com.aldafen.ssm.module.ugsc.bestfriend.view.MixedListView
import com.aldafen.ssm.module.ugsc.view.gesture.GestureLayer
import com.aldafen.ssm.module.ugsc.view.video.AliyunRenderView
import com.aldafen.ssm.module.ugsc.view.video.IBaseMediaViewHolder
import com.aldafen.ssm.module.ugsc.view.video.OnSeekChangedListener
import com.aldafen.ssm.module.ugsc.view.video.stableMediaId

class BfVideoListViewHolder(
    itemView: View,
    private val clickListener: View.OnClickListener,
) : RecyclerView.ViewHolder(itemView), IBaseMediaViewHolder {
    /**
     * boundMediaId identifies the item this row currently shows. renderedMediaId is set only after
     * that item's first frame and cleared on error.
     */
    private var boundMediaId: String? = null
    private var gestureLayer: GestureLayer? = null
    private var renderedMediaId: String? = null
    private var topDistance = 0
    var videoInfo: VideoDetailsBean? = null

    lateinit var callback: (Int, VideoDetailsBean, actionCode: Int) -> Unit
    private var videoListView: MixedListView? = null
    private var mViewType = 0

    private fun initView() {
        // topDistance is 150dp converted to pixels for the current display density.
        topDistance = dp2px(binding.root.context, 150f)

        aliPlayer = AliyunRenderView(itemView.context)
        aliPlayer.resetTextureViewScale()
        binding.ivPlay.visibility = View.GONE

        aliMusicPlayer= PictureRenderView(itemView.context)

        // seekbar 的 tag 保存媒体总时长
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // A missing tag gives a duration of 0, so every derived position is 0 too.
                val duration: Long = binding.seekbar.tag?.toString()
                    ?.toLong() ?: 0L
                // Progress is a percentage of the duration. For example, a duration of 90000 at
                // progress 40 gives 36000, in the same unit as the duration.
                val position = duration * seekBar.progress / 100
                // Only non-zero programmatic updates from playback change the icons. The play icon
                // is hidden, and ivPause always ends up not selected.
                if (!fromUser){
                    if (progress != 0){
                        if (binding.ivPlay.isVisible){
                            binding.ivPlay.gone()
                            binding.ivPause.isSelected = true
                        }
                        binding.ivPause.isSelected = false
                    }
                }
                binding.tvTotalStart.text = DateUtils.timeParse(position)
                binding.tvTotalDuration.text = DateUtils.timeParse(duration)
                binding.tvCurrentPosition.text = (binding.tvTotalStart.text).toString()+"/"+(binding.tvTotalDuration.text).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                binding.tvCurrentPosition.visible()
            }

            // The drop position is converted back to a duration position and passed on. The cast
            // fails if videoListView is null or does not implement OnSeekChangedListener.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val duration: Long = binding.seekbar.tag?.toString()
                    ?.toLong() ?: 0L
                val position = duration * seekBar.progress / 100
                (videoListView as OnSeekChangedListener).onSeek(absoluteAdapterPosition, position)

                binding.ivPause.isSelected = true

                binding.tvCurrentPosition.gone()
            }
        })
        // All of these views share one listener, which has to tell them apart by the view it
        // receives.
        binding.ivPause.setOnClickListener(clickListener)
        binding.soundIm.setOnClickListener(clickListener)
        binding.leftAction.imgLike.setOnClickListener(clickListener)
        binding.leftAction.ivCollect.setOnClickListener(clickListener)
        binding.tvLocation.setOnClickListener(clickListener)
        binding.leftAction.imgShare.setOnClickListener(clickListener)
        binding.leftAction.followClick.setOnClickListener(clickListener)
        binding.leftAction.imgComment.setOnClickListener(clickListener)
        binding.llFail.setOnClickListener(clickListener)
        binding.tvAuthor.setOnClickListener(clickListener)
        binding.tvTime.setOnClickListener(clickListener)
        binding.imgDanmu.setOnClickListener(clickListener)
        binding.cdTogether.setOnClickListener(clickListener)
        binding.rlShare.setOnClickListener(clickListener)

        binding.leftAction.imgAvatar.setOnSingleClickListener {
            videoInfo?.apply {
                // Avatar taps are ignored for "直播" items; otherwise action 2 is sent.
                if (type != "直播") {
                    callback(absoluteAdapterPosition, this, 2)
                }
            }

        }

        binding.layoutNewIdea.setOnSingleClickListener {
            videoInfo?.apply {
                if (type != "直播") {
                    val feedFlowType = this.feedFlowType
                    val videoFeedFlowType =
                        VideoDetailsBean.FeedFlowType.VIDEO.getCode()
                    // Action 17 is sent only when feedFlowType equals the VIDEO code; a null or
                    // any other type sends 43.
                    if (feedFlowType != null && feedFlowType == videoFeedFlowType) {
                        callback(absoluteAdapterPosition, this, 17)
                    } else {
                        callback(absoluteAdapterPosition, this, 43)
                    }
                }
            }

        }

        aliPlayer.setOnPlayerListener(object : PlayerListener {
            override fun onPrepared(position: Int) {
            }

            override fun onRenderingStart(position: Int, duration: Long, videoBean: VideoDetailsBean) {
                // Recycled holders can still get events from the player for an earlier item, so
                // events whose media id differs from boundMediaId are dropped before they touch
                // this row.
                if (videoBean.stableMediaId() != boundMediaId) return
                renderedMediaId = videoBean.stableMediaId()
                (videoListView as PlayerListener).onRenderingStart(position, duration, videoBean)

                // The seek bar tag holds the media duration. The progress listener and the
                // CurrentPosition handling read it back; until the first frame renders it is null
                // and they treat it as zero.
                binding.seekbar.tag = duration
                if (videoInfo?.type != "直播") {
                    hideCoverAfterFirstFrame(videoBean.stableMediaId())
                }

            }

            override fun onVideoSizeChanged(width: Int, height: Int) {
            }

            override fun onPlayStateChanged(position: Int, isPause: Boolean) {
            }

            // A failure for the bound media clears renderedMediaId and marks the item as not
            // loaded, so the cover is shown again.
            override fun onError(videoBean: VideoDetailsBean) {
                if (videoBean.stableMediaId() != boundMediaId) return
                renderedMediaId = null
                videoInfo?.loadSuc = false
                showCover()
            }

            override fun onCompletion(position: Int, videoBean: VideoDetailsBean) {
            }

            override fun onInfo(position: Int, infoBean: InfoBean) {
                (videoListView as PlayerListener).onInfo(absoluteAdapterPosition, infoBean)
                // The non-null assertion requires videoInfo to be bound before any info event
                // arrives. For "直播" items the cover is hidden as soon as any info event comes in.
                videoInfo!!.let {
                    if (it.type == "直播") {
                        binding.ivCover.let { imgIcon ->
                            if (imgIcon.isVisible) {
                                imgIcon.gone()
                            }
                        }
                    }
                }
                when (infoBean.code) {
                    InfoCode.CurrentPosition -> {
                        videoInfo?.let {
                            if (it.type != "直播") {
                                val extraValue: Long = infoBean.extraValue
                                val duration = binding.seekbar.tag
                                // The position is multiplied by 100 before dividing so that
                                // integer division keeps the percentage. For example, 45000 of
                                // 90000 gives 50.
                                val currentPosition: Int =
                                    if (duration == null) {
                                        0
                                    } else {
                                        (100 * extraValue / (binding.seekbar.tag.toString()
                                            .toLong())).toInt()
                                    }
                                binding.seekbar.progress = currentPosition
                                // Zero positions are not forwarded to the list.
                                if (extraValue > 0) {
                                    (videoListView as PlayerListener).onVideoPosition(
                                        extraValue,
                                        if (duration == null) 0 else duration.toString()
                                            .toLong(),
                                        videoInfo!!
                                    )
                                }
                                // When itemView.tag is set, it must be an AppCompatSeekBar; any
                                // other type makes this cast throw.
                                itemView.tag?.let { viewTag ->
                                    (viewTag as AppCompatSeekBar).let { seekTag ->
                                        videoInfo?.let { videoInfos ->
                                            //视频可购买
                                            if (videoInfos.cultureCreativeIf && videoInfos.culture != null
                                                && !videoInfos.culture!!.buyIf
                                            ) { //创作信息可购买
                                                //创作信息不可免费试看
                                                if (videoInfos.culture != null && !videoInfos.culture!!.freeIf && (seekTag.progress.toLong() / 1000) > 30) {
                                                    callback(
                                                        position,
                                                        videoInfo!!,
                                                        21
                                                    )
                                                    seekTag.progress = 0
                                                    binding.seekbar.progress = 0
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> {}
                }


            }
        })

        // The picture player repeats the video player's handling, so both drive the same seek bar,
        // cover and list callbacks.
        aliMusicPlayer.setOnPlayerListener(object : PlayerListener {
            override fun onPrepared(position: Int) {
            }

            override fun onRenderingStart(position: Int, duration: Long, videoBean: VideoDetailsBean) {
                if (videoBean.stableMediaId() != boundMediaId) return
                renderedMediaId = videoBean.stableMediaId()
                (videoListView as PlayerListener).onRenderingStart(position, duration, videoBean)

                binding.seekbar.tag = duration
                if (videoInfo?.type != "直播") {
                    hideCoverAfterFirstFrame(videoBean.stableMediaId())
                }

            }

            override fun onVideoSizeChanged(width: Int, height: Int) {
            }

            override fun onPlayStateChanged(position: Int, isPause: Boolean) {
            }

            override fun onError(videoBean: VideoDetailsBean) {
                if (videoBean.stableMediaId() != boundMediaId) return
                renderedMediaId = null
                videoInfo?.loadSuc = false
                showCover()
            }

            override fun onCompletion(position: Int, videoBean: VideoDetailsBean) {
            }

            override fun onInfo(position: Int, infoBean: InfoBean) {
                (videoListView as PlayerListener).onInfo(absoluteAdapterPosition, infoBean)
                videoInfo!!.let {
                    if (it.type == "直播") {
                        binding.ivCover.let { imgIcon ->
                            if (imgIcon.isVisible) {
                                imgIcon.gone()
                            }
                        }
                    }
                }
                when (infoBean.code) {
                    InfoCode.CurrentPosition -> {
                        videoInfo?.let {
                            if (it.type != "直播") {
                                val extraValue: Long = infoBean.extraValue
                                val duration = binding.seekbar.tag
                                val currentPosition: Int =
                                    if (duration == null) {
                                        0
                                    } else {
                                        (100 * extraValue / (binding.seekbar.tag.toString()
                                            .toLong())).toInt()
                                    }
                                binding.seekbar.progress = currentPosition
                                if (extraValue > 0) {
                                    (videoListView as PlayerListener).onVideoPosition(
                                        extraValue,
                                        if (duration == null) 0 else duration.toString()
                                            .toLong(),
                                        videoInfo!!
                                    )
                                }
                                itemView.tag?.let { viewTag ->
                                    (viewTag as AppCompatSeekBar).let { seekTag ->
                                        videoInfo?.let { videoInfos ->
                                            //视频可购买
                                            if (videoInfos.cultureCreativeIf && videoInfos.culture != null
                                                && !videoInfos.culture!!.buyIf
                                            ) { //创作信息可购买
                                                //创作信息不可免费试看
                                                if (videoInfos.culture != null && !videoInfos.culture!!.freeIf && (seekTag.progress.toLong() / 1000) > 30) {
                                                    callback(
                                                        position,
                                                        videoInfo!!,
                                                        21
                                                    )
                                                    seekTag.progress = 0
                                                    binding.seekbar.progress = 0
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> {}
                }


            }
        })

        // Gestures are attached only for the VIDEO view type, so mViewType must be set before
        // initView runs.
        if (mViewType == VideoDetailsBean.FeedFlowType.VIDEO.getCode()) {
            initGesture(binding.flVideoContainer)
        } else {
            gestureLayer = null
        }
    }
}
