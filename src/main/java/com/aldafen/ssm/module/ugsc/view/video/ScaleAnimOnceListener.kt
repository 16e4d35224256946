package com.aldafen.ssm.module.ugsc.view.video

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

/**
 * 缩放动画监听器
 *
 * 监听缩放动画的取消和结束事件
 *
 * @param holder 视频列表ViewHolder
 * @param objectAnim 属性动画
 * @param endValue 动画结束值
 * @param startValue 动画开始值
 * @param startPadding 开始边距
 * @param endPadding 结束边距
 */
internal class ScaleAnimOnceListener(
    private val holder: AUIVideoListViewHolder,
    /**
     * 属性动画
     */
    private val objectAnim: ValueAnimator,
    /**
     * 动画结束缩放值
     */
    private val endValue: Float,
    /**
     * 动画开始缩放值
     */
    private val startValue: Float,
    /**
     * 开始边距
     */
    private val startPadding: Int,
    /**
     * 结束边距
     */
    private val endPadding: Int
) :
    AnimatorListenerAdapter() {

    // 动画取消
    override fun onAnimationCancel(animation: Animator) {
        // Clear the holder's reference only if it still points at this run, so a newer scale
        // animation already stored there is kept.
        if (holder.mAnimatorByVideoScale == animation) {
            holder.mAnimatorByVideoScale = null
        }
    }

    // 动画结束
    override fun onAnimationEnd(animation: Animator) {
        // Android also calls end after cancel. Cancel has already nulled the field, so a cancelled
        // run stops here and never applies endValue.
        if (holder.mAnimatorByVideoScale != animation) {
            return
        }
        animation.removeAllListeners()
        objectAnim.removeAllUpdateListeners()
        holder.mAnimatorByVideoScale = null
        // 设置播放view的缩放值
        holder.aliPlayer.setTextureViewScale(endValue, endValue, if (startValue == 1f) 0f else null)
        holder.aliPlayer.clearTextureViewTag()
        // small to large
        if (startValue < endValue) {
            holder.updateContainerPaddingWithAnim(startPadding, endPadding)
        }
    }
}
