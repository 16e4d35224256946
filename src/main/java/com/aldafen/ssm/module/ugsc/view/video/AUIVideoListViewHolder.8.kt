package com.aldafen.ssm.module.ugsc.view.video

import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.VideoPlaybackDebugMetrics
import com.aldafen.ssm.module.ugsc.databinding.LayoutRecyclerViewItemBinding
import com.aldafen.ssm.module.ugsc.view.gesture.GestureLayer

class AUIVideoListViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView),IBaseMediaViewHolder {

    companion object {
    }

    private var fromType: Int = 1

    private lateinit var binding: LayoutRecyclerViewItemBinding

    private var boundMediaId: String? = null
    private var renderedMediaId: String? = null

    private lateinit var gestureLayer: GestureLayer

    private var videoInfo: VideoDetailsBean? = null

    private var canLandscape = false

    /**
     * Stops any fade in progress and forces alpha back to 1, so a reused holder never starts with
     * a half-faded cover.
     */
    private fun resetCoverTransition() {
        binding.ivCover.animate().cancel()
        binding.ivCover.removeCallbacks(null)
        binding.ivCover.alpha = 1f
    }

    /**
     * Runs on the next animation frame, so a holder rebound to other media before then keeps its
     * cover.
     */
    private fun hideCoverAfterFirstFrame(mediaId: String) {
        binding.ivCover.postOnAnimation {
            // Only hide if this holder is still bound to the same media
            if (mediaId == boundMediaId && binding.ivCover.visibility == View.VISIBLE) {
                gone(binding.ivCover)
                VideoPlaybackDebugMetrics.coverHide("AUI", mediaId)
            }
        }
    }

    fun setCoverShown(isShown: Boolean) {
        // Cancel any fade first so its alpha change can't override the visibility set explicitly
        // here.
        resetCoverTransition()
        binding.ivCover.visibility = if (isShown) View.VISIBLE else View.GONE
        if (isShown) {
            VideoPlaybackDebugMetrics.coverShow("AUI", boundMediaId)
        } else {
            VideoPlaybackDebugMetrics.coverHide("AUI", boundMediaId)
        }
    }

    fun resetCover(drawable: Drawable?) {
        resetCoverTransition()
        binding.ivCover.setImageDrawable(drawable)
    }


    fun setLandscapeUI(isLandscape: Boolean) {
        if (isLandscape) {
            //横屏
            visible(binding.ivBack)
            gestureLayer.setScaleEnable(false)
            gestureLayer.setLongPressEnable(false)
            gone(binding.ivFullScreen)
            videoInfo?.clearScreen = false
            gone(binding.leftAction.clAvatar)
            gone(binding.leftAction.llLeftAction)
            gone(binding.tvLocation)
            gone(binding.clBottom)
            gone(binding.llDanmu)

            gone(binding.layoutNewIdea)
            gone(binding.tvVideoCollection)
            // The cast requires llSeek's parent to be a ConstraintLayout; reassigning the params
            // makes the margin take effect.
            binding.llSeek.layoutParams.let {
                val layoutParams = it as ConstraintLayout.LayoutParams
                // With fromType 2 the margin stays 30dp in both orientations; otherwise landscape
                // uses 27dp and portrait 13dp.
                if(fromType == 2){
                    layoutParams.bottomMargin = binding.llSeek.context.dp2px(30f)
                }else{
                    layoutParams.bottomMargin = binding.root.context.dp2px(27f)
                }
                binding.llSeek.layoutParams = layoutParams
            }

            gone(binding.llSeek)
            binding.seekbar.alpha = 0f
            gestureLayer.setScreenStatus(true)
        } else {
            //竖屏
            gone(binding.ivBack)
            gestureLayer.setScaleEnable(true)
            gestureLayer.setLongPressEnable(true)
            // The full-screen button appears only for media that allows landscape.
            if (canLandscape) {
                visible(binding.ivFullScreen)
            }
            visible(binding.leftAction.clAvatar)
            visible(binding.leftAction.llLeftAction)
            visible(binding.clBottom)
            visible(binding.llDanmu)
            showDanmuView(true)

            updateVideoCollectionVisibility()
            binding.llSeek.layoutParams.let {
                val layoutParams = it as ConstraintLayout.LayoutParams
                if(fromType == 2){
                    layoutParams.bottomMargin = binding.llSeek.context.dp2px(30f)
                }else{
                    layoutParams.bottomMargin = binding.root.context.dp2px(13f)
                }
                binding.llSeek.layoutParams = layoutParams
            }

            // Invisible rather than gone, so the seek bar keeps its space in portrait.
            invisible(binding.llSeek)
            binding.seekbar.alpha = 0f

            gestureLayer.setScreenStatus(false)

            // Throws if portrait is applied before a video is bound.
            showExpandTexView(videoInfo!!)
        }
    }

    /**
     * Unlike clearPlayerBinding, this also drops the video collection state.
     */
    fun clear() {
        renderedMediaId = null
        videoContainer.tag = null
        clearVideoCollection()

    }

    fun clearPlayerBinding() {
        renderedMediaId = null
        videoContainer.tag = null
    }

    fun resetRenderedMedia() {
        renderedMediaId = null

    }

    fun currentBoundMediaId(): String? = boundMediaId

    /**
     * The container tag holds the id of the media the player is attached to; any non-String tag
     * reads as null.
     */
    fun currentPlayerMediaId(): String? = videoContainer.tag as? String

    fun debugLabel(): String {
        return "holder=${System.identityHashCode(this)} " +
            "adapter=$bindingAdapterPosition absolute=$absoluteAdapterPosition " +
            "media=${videoInfo?.stableMediaId()} " +
            "postId=${videoInfo?.postId} " +
            "bound=$boundMediaId player=${currentPlayerMediaId()} rendered=$renderedMediaId " +
            "shown=${itemView.isShown} kernel=${aliPlayer.kernelDebugId()}"
    }

    /**
     * A null id never matches, even while nothing has been rendered.
     */
    fun hasRenderedMedia(mediaId: String?): Boolean =
        mediaId != null && renderedMediaId == mediaId

    private fun setQuestionNumber() {}

}
