package com.aldafen.ssm.module.ugsc.view.video

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.base.ktx.getScreenWidth
import com.aldafen.ssm.base.ktx.getStatusBarHeight
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.ugsc.databinding.LayoutRecyclerViewItemBinding
import com.vy.visvacn.sensors.index.bean.FeedRealExposeBean

class AUIVideoListViewHolder : RecyclerView.ViewHolder, IBaseMediaViewHolder {
    companion object {
        /**
         * Shared by every holder, not per instance.
         */
        private var mEnablePlayIcon: Boolean = true
    }
    private var mAnimatorByVideoTranslate: ValueAnimator? = null
    private var mAnimatorByStatusBar: ValueAnimator? = null

    var mAnimatorByVideoScale: ValueAnimator? = null
    private lateinit var binding: LayoutRecyclerViewItemBinding
    private lateinit var videoListView: AUIVideoListView
    private var videoInfo: VideoDetailsBean? = null

    private fun transAnim(startY: Float, endY: Float, isResetTextureView: Boolean = false) {
        mAnimatorByVideoTranslate?.cancel()
        val objectAnim = ValueAnimator.ofFloat(startY, endY)
        mAnimatorByVideoTranslate = objectAnim
        objectAnim.duration = 200
        objectAnim.addUpdateListener { animation ->
            val animatedValue: Float = animation.animatedValue as Float
            aliPlayer.setTextureViewY(animatedValue)
        }
        objectAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                // Calling cancel() fires onAnimationCancel and then onAnimationEnd. This check
                // lets only the animator that is still current clear the field, so an older
                // animator never clears a newer one.
                if (mAnimatorByVideoTranslate === animation) {
                    mAnimatorByVideoTranslate = null
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                // A cancelled animator has already cleared the field in onAnimationCancel, so it
                // skips the final snap to endY and the texture reset.
                if (mAnimatorByVideoTranslate !== animation) {
                    return
                }
                animation.removeAllListeners()
                objectAnim.removeAllUpdateListeners()
                mAnimatorByVideoTranslate = null
                aliPlayer.setTextureViewY(endY)
                L.d("transAnim0:" + aliPlayer.textureViewWidth() + ":" + aliPlayer.textureViewHeight())
                if (isResetTextureView) {
                    aliPlayer.resetTextureViewSize()
                    L.d("transAnim1:" + aliPlayer.textureViewWidth() + ":" + aliPlayer.textureViewHeight())
                }
            }
        })
        objectAnim.start()
    }

    internal fun updateContainerPaddingWithAnim(startPadding: Int, endPadding: Int) {
        mAnimatorByStatusBar?.cancel()
        val animator = ValueAnimator.ofInt(startPadding, endPadding)
        // Shrinking the padding takes 200 ms; growing it takes 10 ms, which is almost instant.
        animator.duration = if (startPadding > endPadding) 200 else 10
        animator.addUpdateListener { value: ValueAnimator? ->
            val intValue = value!!.animatedValue as Int?
            binding.flVideoContainer.setPadding(0, intValue!!, 0, 0)
        }
        mAnimatorByStatusBar = animator
        animator.start()
    }

    constructor(itemView: View) : super(itemView)
    // 拖动视频缩放
    fun updateVideoScale(start: Float, current: Float, max: Float, dialogType: String = "") {
        val videoWidth = aliPlayer.getVideoWidth()
        val videoHeight = aliPlayer.getVideoHeight()
        // Zero sizes would divide by zero below, so nothing moves until the video reports its
        // size.
        if (videoWidth <= 0 || videoHeight <= 0) return
        // A square video takes the landscape path and moves instead of scaling.
        if (videoWidth >= videoHeight) { // 横屏移动
            mAnimatorByVideoTranslate?.cancel()
            mAnimatorByVideoTranslate = null
            // 此刻视频高度
            val videoHeightByScreenWidth = getScreenWidth() * videoHeight / videoWidth
            // 取消状态视频的Y坐标
            var cancelEndY =
                binding.flVideoContainer.height.toFloat() / 2 - videoHeightByScreenWidth.toFloat() / 2
            aliPlayer.clearTextureViewTag()
            // 计算拖动视频的Y坐标
            var tempY =
                getStatusBarHeight() + (current - start) * (cancelEndY - getStatusBarHeight()) / (max - start)
            // 不能大于取消状态视频的Y坐标
            if (tempY > cancelEndY) {
                tempY = cancelEndY
            }
            aliPlayer.setTextureViewY(tempY)
            aliPlayer.setCancelScale(tempY)
            L.d("updateVideoScale 移动:" + aliPlayer.textureViewWidth() + ":" + aliPlayer.textureViewHeight())
        } else { // 竖屏缩放
            val scaleSmall = when (dialogType) {
                "comment" -> {
                    0.35f
                }

                else -> {
                    0.59f
                }
            }
            // With "comment", halfway between start and max gives 0.35 + 0.65 * 0.5 = 0.675. The
            // result is clamped to [scaleSmall, 1].
            var scaleValue = scaleSmall + (1 - scaleSmall) * (current - start) / (max - start)
            L.d("updateVideoScale 缩放: scaleSmall=${scaleSmall}, scaleValue=${scaleValue}")
            // 最大缩放1
            if (scaleValue > 1) {
                scaleValue = 1f
            }
            // 最小缩放scaleSmall
            if (scaleValue < scaleSmall) {
                scaleValue = scaleSmall
            }
            scaleAnimWithDrag(scaleValue)
        }
    }

    // 松手取消缩放拖动
    fun updateVideoScaleCancel(dialogType: String = "") {
        val videoWidth = aliPlayer.getVideoWidth()
        val videoHeight = aliPlayer.getVideoHeight()
        if (videoWidth <= 0 || videoHeight <= 0) return
        if (videoWidth >= videoHeight) {
            L.d("updateVideoScaleCancel:" + aliPlayer.scaleStateLog())
            transAnim(aliPlayer.cancelStartY(), getStatusBarHeight().toFloat(), aliPlayer.shouldResetTextureViewOnCancel())
        } else {
            val minVideoScale = when (dialogType) {
                "comment" -> {
                    0.35f
                }
                else -> {
                    0.59f
                }
            }
            // 没有拖动缩放记录时直接设置最小缩放
            if (aliPlayer.getTextureViewTag() == null) {
                aliPlayer.setTextureViewScale(minVideoScale, minVideoScale, 0f)
            } else {
                // The tag holds the last drag scale as a Float, written by scaleAnimWithDrag or
                // the end of scaleAnimOnce.
                val scaleStart = aliPlayer.getTextureViewTag() as Float
                L.d("updateVideoScaleCancel:" + scaleStart)
                val scaleEnd = aliPlayer.getTextureViewTag() as Float
                scaleAnimOnce(scaleEnd, minVideoScale)
            }
        }
    }

    // 单次缩放动画
    private fun scaleAnimOnce(startValue: Float, endValue: Float) {
        mAnimatorByVideoScale?.cancel();
        var offsetStartTop = 0;
        var offsetEndTop = 0;
        // When shrinking, the container padding grows from 0 to the status bar height as the
        // animation starts.
        if (startValue > endValue) {
            offsetEndTop = getStatusBarHeight();
            updateContainerPaddingWithAnim(offsetStartTop, offsetEndTop);
        } else {
            offsetStartTop = getStatusBarHeight();
        }
        val animator = ValueAnimator.ofFloat(startValue, endValue);
        mAnimatorByVideoScale = animator;
        animator.duration = 200
        // The third argument is 0f only when starting from full scale; otherwise it is null.
        animator.addUpdateListener { value: ValueAnimator -> aliPlayer.setTextureViewScale(value.animatedValue as Float, value.animatedValue as Float, if (startValue == 1f) 0f else null) }
        animator.addListener(ScaleAnimOnceListener(this, animator, endValue, startValue, offsetStartTop, offsetEndTop))
        animator.start()
    }

    // 拖动视频缩放
    private fun scaleAnimWithDrag(scaleValue: Float) {
        aliPlayer.setTextureViewScale(scaleValue, scaleValue, 0f)
        // Stored so that updateVideoScaleCancel can animate from the last dragged scale.
        aliPlayer.setTextureViewTag(scaleValue)
    }

    fun getViewBinding(): LayoutRecyclerViewItemBinding {
        return binding
    }

    fun getVideoListView(): AUIVideoListView {
        return videoListView;
    }

    fun getSoundIm(): ImageView {
        return binding.soundIm;
    }

    fun getVideoContainer(): FrameLayout {
        return binding.flVideoContainer;
    }

    override fun getRealExpose(): FeedRealExposeBean? {
        var bean: FeedRealExposeBean? = null
        if (videoInfo != null) {
            // The seekbar tag holds the total duration as a numeric string; progress is a
            // percentage. For example, a total of 60000 at progress 25 gives 15000.
            val totalDuration = binding.seekbar.tag?.toString()?.toLong() ?: 0L
            val cursorDuration = binding.seekbar.progress * totalDuration / 100
            // Throws if postId is null. A list tagged "new_friend" reports as the friend flow; any
            // other tag reports as the video flow.
            bean = FeedRealExposeBean(
                videoInfo?.postId!!, SpManager.userId(), if (videoListView.tag.toString() == "new_friend") FeedRealExposeBean.ExposeTypeEnum.FriendFlow.type else FeedRealExposeBean.ExposeTypeEnum.VideoFlow.type,
                totalDuration.toString(),  "", 0,
                if (videoListView.tag.toString() == "new_friend") FeedRealExposeBean.ExposeTypeEnum.FriendFlow.title else FeedRealExposeBean.ExposeTypeEnum.VideoFlow.title,
                if (videoListView.tag.toString() == "new_friend") FeedRealExposeBean.ExposeTypeEnum.FriendFlow.url else FeedRealExposeBean.ExposeTypeEnum.VideoFlow.url,
                "VIDEO_LOOK_EVENT")
        }
        return bean
    }

    override fun showPlayIcon(isShown: Boolean) {
        // When disabled, the play icon stays hidden and the seek bar stays shown.
        if (mEnablePlayIcon) {
            binding.ivPlay.visibility = if (isShown) View.VISIBLE else View.GONE
            if (isShown) {
                binding.llSeek.visible()
                binding.seekbar.alpha = 1f
            } else {
                binding.llSeek.invisible()
                binding.seekbar.alpha = 0f
            }
            // The pause button's selected state mirrors whether the play icon is visible.
            binding.ivPause.isSelected = binding.ivPlay.visibility == View.VISIBLE
        } else {
            binding.llSeek.visible()
            binding.seekbar.alpha = 1f
            binding.ivPause.isSelected = false
            binding.ivPlay.visibility = View.GONE
        }
        // In clear-screen mode the seek bar is always shown, overriding the branch above.
        if (videoListView.isClearScreen()) {
            binding.llSeek.visible()
            binding.seekbar.alpha = 1f
        }
    }

    private class ScaleAnimOnceListener(
        val viewHolder: AUIVideoListViewHolder,
        val animator: ValueAnimator,
        val endValue: Float,
        val startValue: Float,
        val offsetStartTop: Int,
        val offsetEndTop: Int
    ) : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            if (viewHolder.mAnimatorByVideoScale === animation) {
                viewHolder.mAnimatorByVideoScale = null
            }
        }
        override fun onAnimationEnd(animation: Animator) {
            if (viewHolder.mAnimatorByVideoScale !== animation) {
                return
            }
            animation.removeAllListeners()
            animator.removeAllUpdateListeners()
            viewHolder.mAnimatorByVideoScale = null
            // Only after shrinking: reapply the padding and reset the texture size.
            if (startValue > endValue) {
                viewHolder.updateContainerPaddingWithAnim(offsetStartTop, offsetEndTop)
                viewHolder.aliPlayer.resetTextureViewSize()
            }
            // Records the final scale so that the next cancel starts from it.
            viewHolder.aliPlayer.setTextureViewTag(endValue)
        }
    }
}
