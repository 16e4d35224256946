package com.aldafen.ssm.module.ugsc.bestfriend.viewholder

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.screenWidth
import com.aldafen.ssm.base.ktx.statusBarHeight
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.bestfriend.view.MixedListView
import com.aldafen.ssm.module.ugsc.view.video.IBaseMediaViewHolder

class BfVideoListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    IBaseMediaViewHolder {

    private var videoInfo: VideoDetailsBean? = null

    private lateinit var videoListView: MixedListView

    fun scaleVideoSmall(dialogType: String) {
        val vWidth = aliPlayer.videoWidth
        val vHeight = aliPlayer.videoHeight
        // Zero width or height skips the whole step, which also keeps the division by vWidth below
        // from hitting zero.
        if (vWidth > 0 && vHeight > 0) {
            binding.leftAction.llLeftAction.invisible()
            binding.leftAction.clAvatar.invisible()
            binding.llRightAction.invisible()
            binding.clBottom.invisible()
            binding.flVideoContainer.setBackgroundColor(color(R.color.color_37261B))

            L.i("scaleVideoSmall:${videoInfo?.video?.videoUrl}:${aliPlayer.textureViewWidth()}:${aliPlayer.textureViewHeight()}")
            // A square video takes the landscape path.
            if (vWidth >= vHeight) {
                //横版视频
                val scaledHeight = vHeight * screenWidth / vWidth
                aliPlayer.setTextureViewSize(screenWidth, scaledHeight)
                // This is the top offset that centers the scaled video in the container. The
                // animation moves it from there up to just below the status bar.
                val translationY = binding.flVideoContainer.height / 2f - scaledHeight / 2f
                transAnim(translationY, statusBarHeight.toFloat())
                aliPlayer.setLandscapeScaleState(translationY - statusBarHeight, scaledHeight)
            } else {
                //竖版视频
                val scale = if (dialogType == "comment") 0.35f else 0.59f
                scaleAnim(1f, scale)
                // The top padding keeps the shrunk content below the status bar. The reset removes
                // it.
                binding.flVideoContainer.setPadding(0, statusBarHeight, 0, 0)
            }
        }
    }

    fun scalePictureSmall(dialogType: String) {
        binding.leftAction.llLeftAction.invisible()
        binding.leftAction.clAvatar.invisible()
        binding.llRightAction.invisible()
        binding.clBottom.invisible()
        binding.flVideoContainer.setBackgroundColor(color(R.color.color_37261B))
        binding.banner.adapter?.getViewHolder()
        val scale = if (dialogType == "comment") 0.35f else 0.59f
        scalePictureAnim(1f, scale)
        binding.flVideoContainer.setPadding(0, statusBarHeight, 0, 0)
    }

    fun scaleVideoReset(dialogType: String, dismissType: Int) {
        val vWidth = aliPlayer.videoWidth
        val vHeight = aliPlayer.videoHeight
        if (vWidth > 0 && vHeight > 0) {
            // The side and bottom controls come back only when the list is not in clear-screen
            // mode.
            if (!videoListView.isClearScreen()) {
                binding.leftAction.clAvatar.visible()
                binding.leftAction.llLeftAction.visible()
                binding.llRightAction.visible()
                binding.clBottom.visible()
            }
            binding.flVideoContainer.setBackgroundColor(color(R.color.black))
            if (vWidth >= vHeight) {
                //横版视频
                L.i("scaleVideoSmall:${aliPlayer.textureViewWidth()}:${aliPlayer.textureViewHeight()}")
                // A top at or above the status bar means the video was moved up, so it slides back
                // down and the texture size is reset when the animation ends.
                if (aliPlayer.textureViewY <= statusBarHeight) {
                    //全屏了
                    transAnim(statusBarHeight.toFloat(), (statusBarHeight + aliPlayer.resetStartY()).toFloat(), true)
                } else if (aliPlayer.shouldResetTextureViewSize(binding.flVideoContainer.height)) {
                    aliPlayer.resetTextureViewSize()
                }
            } else {
                //竖版视频  只有缩放了才处理
                if (aliPlayer.textureViewScaleX < 1f) {
                    val scale = if (dialogType == "comment") 0.35f else 0.59f
                    scaleAnim(scale, 1f)
                    binding.flVideoContainer.setPadding(0, 0, 0, 0)
                }
            }
        }
    }

    fun scalePictureReset(dialogType: String, dismissType: Int) {
        if (!videoListView.isClearScreen()) {
            binding.leftAction.clAvatar.visible()
            binding.leftAction.llLeftAction.visible()
            binding.llRightAction.visible()
            binding.clBottom.visible()
        }
        val layout = binding.flVideoContainer
        layout.setBackgroundColor(color(R.color.black))
        if (layout.scaleX < 1f) {
            val scale = if (dialogType == "comment") 0.35f else 0.59f
            scalePictureAnim(scale, 1f)
            layout.setPadding(0, 0, 0, 0)
        }
    }

    fun updateVideoScale(start: Float, current: Float, max: Float, dialogType: String) {
        val vWidth = aliPlayer.videoWidth
        val vHeight = aliPlayer.videoHeight
        if (vWidth > 0 && vHeight > 0) {
            if (vWidth >= vHeight) {
                //横版视频
                val scaledHeight = vHeight * screenWidth / vWidth
                val maxTopY = binding.flVideoContainer.height / 2f - scaledHeight / 2f
                aliPlayer.clearTextureViewTag()
                // This maps current linearly from start to max onto the status bar height to
                // maxTopY, then caps it at maxTopY. max must differ from start. Halfway through
                // the drag, with a status bar of 80 and a maxTopY of 696, it gives 388.
                var slideTopY = statusBarHeight + (current - start) * (maxTopY - statusBarHeight) / (max - start)
                if (slideTopY > maxTopY) {
                    slideTopY = maxTopY
                }
                aliPlayer.textureViewY = slideTopY
                aliPlayer.setCancelScale(slideTopY)
                L.i("updateVideoScale:${aliPlayer.textureViewWidth()}:${aliPlayer.textureViewHeight()}")
            } else {
                //竖版视频
                val scale = if (dialogType == "comment") 0.35f else 0.59f
                // This maps the drag from scale at start to 1 at max, clamped to that range. For
                // "comment", halfway gives 0.35 + 0.5 * 0.65 = 0.675.
                var tempScale = scale + (current - start) * (1f - scale) / (max - start)
                if (tempScale > 1f) {
                    tempScale = 1f
                }
                if (tempScale < scale) {
                    tempScale = scale
                }
                scaleAnim(tempScale)
                // The stored scale lets a cancel animate back from this value. The scale animation
                // clears it when it finishes.
                aliPlayer.setTextureViewTag(tempScale)

                // Padding applies only while the texture is smaller than full size.
                val padding = if (tempScale < 1f) statusBarHeight else 0
                binding.flVideoContainer.setPadding(0, padding, 0, 0)
            }
        }
    }

    fun updatePictureScale(start: Float, current: Float, max: Float, dialogType: String) {
        val scale = if (dialogType == "comment") 0.35f else 0.59f
        var tempScale = scale + (current - start) * (1f - scale) / (max - start)
        if (tempScale > 1f) {
            tempScale = 1f
        }
        if (tempScale < scale) {
            tempScale = scale
        }
        scalePictureAnim(tempScale)
        // The view tag carries the drag scale for the cancel path. It is only ever set to a Float
        // or to null, so the casts below hold.
        binding.flVideoContainer.tag = tempScale

        val padding = if (tempScale < 1f) statusBarHeight else 0
        binding.flVideoContainer.setPadding(0, padding, 0, 0)
    }

    fun updateVideoScaleCancel(dialogType: String) {
        val vWidth = aliPlayer.videoWidth
        val vHeight = aliPlayer.videoHeight
        if (vWidth > 0 && vHeight > 0) {
            if (vWidth >= vHeight) {
                //横版视频
                L.i("updateVideoScaleCancel:${aliPlayer.scaleStateLog()}")
                transAnim(aliPlayer.cancelStartY(), statusBarHeight.toFloat(), aliPlayer.shouldResetTextureViewOnCancel())
            } else {
                val scale = if (dialogType == "comment") 0.35f else 0.59f
                val tempScale = aliPlayer.textureViewTag
                // With no stored drag scale, the texture snaps straight to the small scale without
                // animating.
                if (tempScale == null) {
                    aliPlayer.setTextureViewScale(scale, scale, 0f)
                } else {
                    L.i("updateVideoScaleCancel:${aliPlayer.textureViewTag as Float}")
                    scaleAnim(aliPlayer.textureViewTag as Float, scale)
                }
            }
        }
    }

    fun updatePictureScaleCancel(dialogType: String) {
        val scale = if (dialogType == "comment") 0.35f else 0.59f
        val tempScale = binding.flVideoContainer.tag
        if (tempScale == null) {
            binding.flVideoContainer.scaleX = scale
            binding.flVideoContainer.scaleY = scale
            binding.flVideoContainer.pivotY = 0f
        } else {
            L.i("updatePictureScaleCancel:${binding.flVideoContainer.tag as Float}")
            scalePictureAnim(binding.flVideoContainer.tag as Float, scale)
        }
    }

    private fun transAnim(startY: Float, endY: Float, isResetTextureView: Boolean = false) {
        var anim: ValueAnimator? = ValueAnimator.ofFloat(startY, endY).setDuration(200L)
        anim?.addUpdateListener {
            val slideTopY = it.animatedValue as Float
            aliPlayer.textureViewY = slideTopY
            // Listener cleanup, logging and the optional size reset run only when the animated
            // value equals endY.
            if (slideTopY == endY) {
                anim?.removeAllListeners()
                anim?.removeAllUpdateListeners()
                anim = null
                L.i("transAnim0:${aliPlayer.textureViewWidth()}:${aliPlayer.textureViewHeight()}")
                if (isResetTextureView) {
                    aliPlayer.resetTextureViewSize()
                    L.i("transAnim1:${aliPlayer.textureViewWidth()}:${aliPlayer.textureViewHeight()}")
                }
            }
        }
        anim?.start()
    }

    private fun scaleAnim(startValue: Float, endValue: Float) {
        var anim: ValueAnimator? = ValueAnimator.ofFloat(startValue, endValue).setDuration(200L)
        anim?.addUpdateListener {
            val tempScale = it.animatedValue as Float
            // The pivot is pinned to the left edge only when shrinking from full size. Otherwise
            // null is passed.
            val pivotX = if (startValue == 1f) 0f else null
            aliPlayer.setTextureViewScale(tempScale, tempScale, pivotX)
            if (tempScale == endValue) {
                anim?.removeAllListeners()
                anim?.removeAllUpdateListeners()
                anim = null
                // Clearing the tag at the end tells the cancel path that no drag value is pending.
                aliPlayer.clearTextureViewTag()
            }
        }
        anim?.start()
    }

    private fun scalePictureAnim(startValue: Float, endValue: Float) {
        var anim: ValueAnimator? = ValueAnimator.ofFloat(startValue, endValue).setDuration(200L)
        anim?.addUpdateListener {
            val tempScale = it.animatedValue as Float
            binding.flVideoContainer.scaleX = tempScale
            binding.flVideoContainer.scaleY = tempScale
            if (startValue == 1f) {
                binding.flVideoContainer.pivotY = 0f
            }
            if (tempScale == endValue) {
                anim?.removeAllListeners()
                anim?.removeAllUpdateListeners()
                anim = null
                // This clears the stored drag scale, just as the video path clears its texture
                // tag.
                binding.flVideoContainer.tag = null
            }
        }
        anim?.start()
    }

    private fun scaleAnim(scaleValue: Float) {
        aliPlayer.setTextureViewScale(scaleValue, scaleValue, 0f)
    }

    private fun scalePictureAnim(scaleValue: Float) {
        binding.flVideoContainer.scaleX = scaleValue
        binding.flVideoContainer.scaleY = scaleValue
        binding.flVideoContainer.pivotY = 0f
    }

    fun getSoundIm(): ImageView = binding.soundIm

    fun getVideoContainer(): FrameLayout = binding.flVideoContainer
}
