package com.aldafen.ssm.module.ugsc.view.video

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.databinding.LayoutRecyclerViewItemBinding
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction
import com.aldafen.ssm.module.ugsc.view.VideoExpandLayout

class AUIVideoListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    IBaseMediaViewHolder {

    private lateinit var videoListView: AUIVideoListView

    private var videoInfo: VideoDetailsBean? = null

    private lateinit var binding: LayoutRecyclerViewItemBinding

    private lateinit var callback: (position: Int, video: VideoDetailsBean, action: VideoItemAction) -> Unit


    private fun setReeditAvatar() {
        // The layout stays hidden even when the idea type is set below.
        binding.layoutNewIdea.visibility = View.GONE
        val videoInfo = videoInfo ?: return
        binding.layoutNewIdea.setIdeaType(
            StringUtils.getString(
                if (videoInfo.isVideoType()) R.string.txt_video_create else R.string.txt_image_edit
            )
        )
    }

    override fun startExpandAnim() {
        binding.layoutNewIdea.startExpandAnim()
    }

    override fun resetNewIdea() {
        binding.layoutNewIdea.forceResetNoAnim()
    }


    override fun seekTo(progress: Long) {
        getAliPlayer().seekTo(progress)
    }

    private fun setLikeNumber() = binding.apply {
        leftAction.imgLike.isSelected = videoInfo?.likeIf == true
        val likeNum = videoInfo?.counter?.likes ?: 0
        // A zero or missing count shows the plain label instead of a number. The same holds for
        // comments, favorites and forwards.
        val text = if (likeNum == 0) {
            "点赞"
        } else {
            AppUtils.formatNumber(likeNum)
        }
        leftAction.tvLikeNumber.text = text
    }

    private fun setCommentNumber() = binding.apply {
        val commentNum = videoInfo?.counter?.comments ?: 0
        val text = if (commentNum == 0) {
            "评论"
        } else {
            AppUtils.formatNumber(commentNum)
        }
        leftAction.tvCommentNumber.text = text
    }

    private fun setCollectNumber() = binding.apply {
        leftAction.ivCollect.isSelected = videoInfo?.favoriteIf
            ?: false
        val collectNum = videoInfo?.counter?.favorites ?: 0
        val text = if (collectNum == 0) {
            "收藏"
        } else {
            AppUtils.formatNumber(collectNum)
        }
        leftAction.tvCollectNum.text = text
    }

    private fun setForwardNumber() = binding.apply {
        // The forward count is a Long, so it is compared with 0L and formatted with
        // formatNumberLong.
        val collectNum = videoInfo?.counter?.forwardsShow ?: 0L
        val text = if (collectNum == 0L) {
            "转发"
        } else {
            AppUtils.formatNumberLong(collectNum)
        }
        leftAction.tvShare.text = text
    }

    private fun showExpandTexView(videoInfo: VideoDetailsBean) {
        if (!videoListView.isClearScreen()) { // 检查标记
            binding.tvVideoTitle.visible()
            // Only top content of type 3 or 1 counts as a hot comment. A null type gives false.
            showContent(videoInfo, listOf(3, 1).contains(videoInfo.postTopContentBean?.type))
        } else {
            binding.tvVideoTitle.gone()
        }
    }

    /**
     * Prefers the top content and falls back to the post's own text. The fallback clears the
     * hot-comment flag, so the callback then reports ContentExpand.
     */
    private fun showContent(videoInfo: VideoDetailsBean, isComment: Boolean) {
        var text = videoInfo.postTopContentBean?.noLineContent
        var isHotComment = isComment
        if (text.isNullOrEmpty()) {
            text = videoInfo.noLineContent
            isHotComment = false
        }
        // With neither text present, the title is hidden and no listener is attached.
        if (text.isNullOrEmpty()) {
            binding.tvVideoTitle.gone()
            return
        }
        binding.tvVideoTitle.setContent(
            text,
            videoInfo.postTopContentBean,
            isHotComment,
            object : VideoExpandLayout.OnExpandStateChangeListener {
                // The view is collapsed again right away, and expansion is passed to the callback
                // instead. In teen mode it only collapses.
                override fun onExpand() {
                    binding.tvVideoTitle.collapse()
                    if (SpManager.isTeen()) {
                        return
                    }
                    // absoluteAdapterPosition is read when the event fires, not at bind time, so
                    // it follows moves made since binding.
                    callback.invoke(
                        absoluteAdapterPosition,
                        videoInfo,
                        if (isHotComment) VideoItemAction.HotCommentExpand else VideoItemAction.ContentExpand
                    )
                }

                override fun onCollapse() {
                }

                override fun onLabelClick(label: String) {
                }

                override fun onContentClick() {
                    if (SpManager.isTeen()) {
                        return
                    }
                    callback.invoke(
                        absoluteAdapterPosition,
                        videoInfo,
                        if (isHotComment) VideoItemAction.HotCommentExpand else VideoItemAction.ContentExpand
                    )
                }
            })
        // Holders are reused, so each bind starts the text collapsed whatever state the last item
        // left it in.
        binding.tvVideoTitle.collapse()
    }

}
