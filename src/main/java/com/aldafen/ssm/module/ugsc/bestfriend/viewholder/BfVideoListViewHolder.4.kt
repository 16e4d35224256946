package com.aldafen.ssm.module.ugsc.bestfriend.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.ugsc.bestfriend.view.MixedListView
import com.aldafen.ssm.module.ugsc.view.VideoExpandLayout
import com.aldafen.ssm.module.ugsc.view.video.IBaseMediaViewHolder
import com.aldafen.ssm.common.bean.VideoDetailsBean

/**
 * Binds the counters, collect state and caption of one feed item, branching on the item's
 * feedFlowType. Flow types outside the listed codes leave the views as they were.
 */
class BfVideoListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), IBaseMediaViewHolder {
    /**
     * Receives the adapter position, the item and an action code. 34 means the caption was tapped
     * and 35 means the hot comment was tapped. It must be assigned before the first tap, or the
     * lateinit access throws.
     */
    lateinit var callback: (
        position: Int,
        videoInfo: VideoDetailsBean,
        data: Int,
    ) -> Unit

    /**
     * Must be initialised before showExpandTexView runs, since the clear-screen check reads it.
     */
    private lateinit var videoListView: MixedListView

    private var videoInfo: VideoDetailsBean? = null

    private fun setCommentNumber() {
        binding.apply {
            when (videoInfo?.feedFlowType) {
                VideoDetailsBean.FeedFlowType.VIDEO.code, VideoDetailsBean.FeedFlowType.IMAGE.code, VideoDetailsBean.FeedFlowType.INVITE.code -> {
                    leftAction.tvCommentNumber.visible()
                    // A missing count and a zero count both show the plain label instead of a
                    // number.
                    if (videoInfo?.counter?.comments == null || videoInfo?.counter?.comments == 0) {
                        leftAction.tvCommentNumber.text = "评论"
                    } else {
                        leftAction.tvCommentNumber.text =
                            videoInfo?.counter?.comments?.let { AppUtils.formatNumber(it) }
                    }
                }

                VideoDetailsBean.FeedFlowType.SHAREA.code -> {
                    // For SHAREA the comment count is hidden, but its text is still kept up to
                    // date.
                    leftAction.tvCommentNumber.gone()
                    if (videoInfo?.shareA?.counter?.comments == null || videoInfo?.shareA?.counter?.comments == 0) {
                        leftAction.tvCommentNumber.text = "评论"
                    } else {
                        leftAction.tvCommentNumber.text =
                            videoInfo?.shareA?.counter?.comments?.let { AppUtils.formatNumber(it) }
                    }
                }

                VideoDetailsBean.FeedFlowType.SHAREB.code -> {
                    leftAction.tvCommentNumber.visible()
                    if (videoInfo?.shareB?.counter?.comments == null || videoInfo?.shareB?.counter?.comments == 0) {
                        leftAction.tvCommentNumber.text = "评论"
                    } else {
                        leftAction.tvCommentNumber.text =
                            videoInfo?.shareB?.counter?.comments?.let { AppUtils.formatNumber(it) }
                    }
                }

                else -> {

                }
            }

        }

    }

    private fun setCollectNumber() {
        binding.apply {
            when (videoInfo?.feedFlowType) {
                VideoDetailsBean.FeedFlowType.VIDEO.code, VideoDetailsBean.FeedFlowType.IMAGE.code, VideoDetailsBean.FeedFlowType.INVITE.code -> {
                    // Selected only when favoriteIf is exactly true, so a null flag counts as not
                    // collected.
                    leftAction.ivCollect.isSelected =
                        !(videoInfo == null || videoInfo?.favoriteIf != true)
                    leftAction.tvCollectNum.visible()
                    if (videoInfo?.counter?.favorites == null || videoInfo?.counter?.favorites == 0) {
                        leftAction.tvCollectNum.text = "收藏"
                    } else {
                        leftAction.tvCollectNum.text =
                            videoInfo?.counter?.favorites?.let { AppUtils.formatNumber(it) }
                    }

                }

                VideoDetailsBean.FeedFlowType.SHAREA.code -> {
                    leftAction.ivCollect.isSelected =
                        !(videoInfo?.shareA == null || videoInfo?.shareA?.haveShareCollected != true)
                    leftAction.tvCollectNum.visible()
                    if (videoInfo?.shareA?.counter?.collects == null || videoInfo?.shareA?.counter?.collects == 0) {
                        leftAction.tvCollectNum.text = "收藏"
                    } else {
                        leftAction.tvCollectNum.text =
                            videoInfo?.shareA?.counter?.collects?.let { AppUtils.formatNumber(it) }
                    }

                }

                VideoDetailsBean.FeedFlowType.SHAREB.code -> {
                    leftAction.ivCollect.isSelected =
                        !(videoInfo?.shareB?.actionInfo?.collected != true)
                    leftAction.tvCollectNum.visible()
                    if (videoInfo?.shareB?.counter?.collects == null || videoInfo?.shareB?.counter?.collects == 0) {
                        leftAction.tvCollectNum.text = "收藏"
                    } else {
                        leftAction.tvCollectNum.text =
                            videoInfo?.shareB?.counter?.collects?.let { AppUtils.formatNumber(it) }
                    }
                }

                else -> {

                }
            }

        }

    }

    private fun setForwardNumber() {
        binding.apply {
            // Only VIDEO, IMAGE and INVITE items carry a forward count. Every other type resolves
            // to 0 and shows the label.
            val forwardsNumber: Long = when (videoInfo?.feedFlowType) {
                VideoDetailsBean.FeedFlowType.VIDEO.code, VideoDetailsBean.FeedFlowType.IMAGE.code, VideoDetailsBean.FeedFlowType.INVITE.code -> {
                    videoInfo?.counter?.forwardsShow ?: 0
                }

                VideoDetailsBean.FeedFlowType.SHAREA.code -> {
                    0
                }

                VideoDetailsBean.FeedFlowType.SHAREB.code -> {
                    0
                }

                else -> {
                    0
                }
            }
            if (forwardsNumber == 0L) {
                leftAction.tvShare.text = "转发"
            } else {
                leftAction.tvShare.text = AppUtils.formatNumberLong(forwardsNumber)
            }

        }

    }

    private fun showExpandTexView(videoInfo: VideoDetailsBean) {
        when (videoInfo.feedFlowType) {
            VideoDetailsBean.FeedFlowType.VIDEO.code, VideoDetailsBean.FeedFlowType.IMAGE.code, VideoDetailsBean.FeedFlowType.INVITE.code -> {
                // In clear-screen mode the caption is hidden and its content is not bound.
                if (videoListView.isClearScreen()) {
                    binding.tvVideoTitle.gone()
                } else {
                    binding.tvVideoTitle.visible()
                    showContent(
                        videoInfo,
                        isComment = videoInfo.postTopContentBean?.type in arrayListOf(3, 1)
                    )
                }
            }

            VideoDetailsBean.FeedFlowType.SHAREA.code -> {

            }

            VideoDetailsBean.FeedFlowType.SHAREB.code -> {

            }

            else -> {

            }
        }

    }

    private fun showContent(videoInfo: VideoDetailsBean, isComment: Boolean) {
        // When the top content has no text, the item's own text is used instead. The item then no
        // longer counts as a hot comment, so taps report 34.
        var isHotComment = isComment
        val content = if (videoInfo.postTopContentBean?.noLineContent.isNullOrEmpty()) {
            isHotComment = false
            videoInfo.noLineContent.orEmpty()
        } else {
            videoInfo.postTopContentBean?.noLineContent.orEmpty()
        }
        // With no text at all, the title is hidden and no listener is attached.
        if (content.isEmpty()) {
            binding.tvVideoTitle.gone()
            return
        }

        binding.tvVideoTitle.setContent(
            content,
            videoInfo.postTopContentBean,
            isHotComment,
            object : VideoExpandLayout.OnExpandStateChangeListener {
                override fun onExpand() {
                    // Expanding is undone at once, so an expand gesture acts as a tap reported
                    // through callback.
                    binding.tvVideoTitle.collapse()
                    // In teen mode, taps on the caption only collapse it and report nothing.
                    if (SpManager.isTeen()) {
                        return
                    } else {
                        // 35: hot comment clicked, 34: content clicked
                        callback.invoke(
                            absoluteAdapterPosition,
                            videoInfo,
                            if (isHotComment) 35 else 34
                        )

                    }

                }

                override fun onCollapse() {}
                override fun onLabelClick(label: String) {
                    if (isHotComment) {

                    } else {

                    }
                }

                override fun onContentClick() {
                    if (SpManager.isTeen()) {
                        return
                    } else {
                        callback.invoke(
                            absoluteAdapterPosition,
                            videoInfo,
                            if (isHotComment) {
                                35
                            } else {
                                34
                            }
                        )
                    }

                }

            })
        // Each bind leaves the caption collapsed, whatever state the reused view held before.
        binding.tvVideoTitle.collapse()
    }
}
