/*
 * Shows a compact entry that swaps between an initial name and a type name, animating the root
 * layout's width and crossfading the two text views. startExpandAnim waits 2500 ms and then grows
 * or shrinks the width from the init-name width to the type-name width, while resetToAnim runs the
 * reverse at once and forceResetNoAnim jumps straight to the init-name state. Each of the three
 * first calls cancelCurrentAnimator, which drops a pending expansion and a running animator, so
 * the latest call decides the final state. All widths come from getTextWidth, which measures the
 * current texts at call time.
 */
package com.aldafen.ssm.common.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.view.postOnAnimationDelayed
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.databinding.LayoutNewIdeaAndEditEntryBinding
import kotlin.math.max

class NewIdeaAndEditEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates with attachToParent true, so the first access in init adds the layout as this
     * view's child.
     */
    private val mBinding: LayoutNewIdeaAndEditEntryBinding by lazy {
        LayoutNewIdeaAndEditEntryBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var mIdeaTypeName: String? = null
    private var mIdeaInitName: String? = null
    /**
     * Dimension in pixels read from XML; it is added once to the root's end padding.
     */
    private var mIdeaEndPadding: Float = 0f

    private var mCurrentWidthAnimator: ValueAnimator? = null
    /**
     * Holds the Runnable returned by postOnAnimationDelayed so cancelCurrentAnimator can remove it
     * before it runs.
     */
    private var mExpandTask: Runnable? = null

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.NewIdeaAndEditEntryView, defStyleAttr, 0)
        mIdeaTypeName = typedArray.getString(R.styleable.NewIdeaAndEditEntryView_ideaTypeName)
        mIdeaInitName = typedArray.getString(R.styleable.NewIdeaAndEditEntryView_ideaInitName)
        mIdeaEndPadding =
            typedArray.getDimension(R.styleable.NewIdeaAndEditEntryView_ideaEndPadding, 0f)
        // Recycled only after every attribute has been read.
        typedArray.recycle()

        // getString gives null when the attribute is absent, so the fallback text is shown.
        mBinding.tvTypeName.text = mIdeaTypeName ?: "unknown"
        mBinding.tvInitName.text = mIdeaInitName ?: context.getString(R.string.txt_init_idea)

        // 设置根布局的padding
        mBinding.root.apply {
            // Deferred with post; the XML end padding is added to whatever end padding the root
            // has when the runnable runs.
            post {
                setPadding(
                    paddingStart,
                    paddingTop,
                    paddingEnd + mIdeaEndPadding.toInt(),  // 应用xml定义的右侧padding
                    paddingBottom
                )
            }
        }
    }

    /**
     * Only the text changes; width and visibility update on the next animation call, which
     * measures the new text.
     */
    fun setIdeaType(type: String) {
        mIdeaTypeName = type
        mBinding.tvTypeName.text = mIdeaTypeName ?: "unknown"
    }

    fun setIdeaInitName(name: String) {
        mIdeaInitName = name
        mBinding.tvInitName.text = mIdeaInitName ?: context.getString(R.string.txt_init_idea)
    }

    private fun getTextWidth(text: String, textSize: Float): Int {
        val paint = mBinding.tvTypeName.paint
        paint.textSize = textSize
        // Measures with tvTypeName's paint after setting its text size to the given value. It adds
        // 20 px for texts longer than two characters and 10 px otherwise, so 48.6 px for "Idea"
        // gives 48 + 20 = 68.
        return paint.measureText(text).toInt() + if (text.length > 2) 20 else 10
    }

    // 开始展开动画
    fun startExpandAnim() {
        // 取消可能正在进行的动画
        cancelCurrentAnimator()

        // 延迟2.5秒后执行展开动画
        mExpandTask = postOnAnimationDelayed(2500) {
            // 计算初始名称的宽度
            val initNameTextWidth = getTextWidth(
                mBinding.tvInitName.text.toString(),
                mBinding.tvInitName.textSize
            )
            // 计算类型名称的宽度
            val typeNameTextWidth =
                getTextWidth(
                    mBinding.tvTypeName.text.toString(),
                    mBinding.tvTypeName.textSize
                )
            // 取两者中的较大值
            val startWidth = max(initNameTextWidth, typeNameTextWidth)

            // 设置起始最小宽度
            mBinding.root.minimumWidth = startWidth

            // 动画实现宽度变化
            val animator = ValueAnimator.ofInt(initNameTextWidth, typeNameTextWidth) // 宽度值为int
            // 500 ms with linear timing, so each half of the crossfade lasts 250 ms.
            animator.duration = (500).toLong() // 动画时长
            animator.interpolator = LinearInterpolator() // 动画插值器
            // Reassigning layoutParams on every frame makes the new width take effect.
            animator.addUpdateListener { valueAnimator: ValueAnimator ->
                val animatedValue = valueAnimator.animatedValue as Int
                val layoutParams = mBinding.root.layoutParams
                layoutParams.width = animatedValue // 设置宽度
                mBinding.root.layoutParams = layoutParams // 赋值

                // 动画进度透明度变化
                val animatedFraction = valueAnimator.animatedFraction
                // In the first half the init name fades out, so fraction 0.25 gives alpha 0.5. In
                // the second half the views are swapped and the type name fades in, so 0.75 gives
                // alpha 0.5.
                if (animatedFraction < 0.5f) {
                    mBinding.tvInitName.alpha =
                        1 - (animatedFraction * 2) // 前半段：初始名称透明度减少为0
                } else {
                    mBinding.tvTypeName.visible()
                    mBinding.tvInitName.gone()
                    mBinding.tvTypeName.alpha = (animatedFraction - 0.5f) * 2 // 后半段：类型名称透明度增加为1
                }
            }

            // 监听动画结束事件
            animator.addListener(object : Animator.AnimatorListener {
                // ValueAnimator also calls onAnimationEnd after a cancel, so a cancelled expansion
                // still lands in the type-name state.
                override fun onAnimationEnd(p0: Animator) {
                    mBinding.tvTypeName.visible()
                    mBinding.tvInitName.gone()
                    mBinding.tvTypeName.alpha = 1f // 动画结束时，确保最终的透明度为1
                }

                override fun onAnimationStart(p0: Animator) {}

                override fun onAnimationRepeat(p0: Animator) {}

                override fun onAnimationCancel(p0: Animator) {}
            })

            animator.start() // 启动动画
            // Stored so a later reset or start can cancel it.
            mCurrentWidthAnimator = animator
        }
    }

    // 动画重置到初始状态
    fun resetToAnim() {
        // Unlike startExpandAnim, the reverse animation starts at once with no delay.
        cancelCurrentAnimator() // 取消当前动画

        // 计算起始宽度和目标宽度
        val typeNameTextWidth = getTextWidth(
            mBinding.tvTypeName.text.toString(),
            mBinding.tvTypeName.textSize
        )
        val initNameTextWidth = getTextWidth(
            mBinding.tvInitName.text.toString(),
            mBinding.tvInitName.textSize
        )
        // For example, with type width 40 and init width 68 the minimum width is 68, and the
        // animator runs from 40 to 68.
        val startWidth = max(typeNameTextWidth, initNameTextWidth)

        // 设置最小宽度
        mBinding.root.minimumWidth = startWidth

        // 执行反向动画
        val animator = ValueAnimator.ofInt(typeNameTextWidth, initNameTextWidth)
        animator.duration = (500).toLong()
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { valueAnimator: ValueAnimator ->
            val animatedValue = valueAnimator.animatedValue as Int
            val layoutParams = mBinding.root.layoutParams
            layoutParams.width = animatedValue
            mBinding.root.layoutParams = layoutParams

            // 动画进度透明度变化
            val animatedFraction = valueAnimator.animatedFraction
            // This is the mirror crossfade, so the type name fades out first and the init name
            // fades in after the swap.
            if (animatedFraction < 0.5f) {
                mBinding.tvTypeName.alpha = 1 - (animatedFraction * 2)
            } else {
                mBinding.tvTypeName.gone()
                mBinding.tvInitName.visible()
                mBinding.tvInitName.alpha = (animatedFraction - 0.5f) * 2
            }
        }

        // 监听动画结束事件
        animator.addListener(object : Animator.AnimatorListener {
            // The init name is left fully shown even if the last frame stopped short of fraction
            // 1.
            override fun onAnimationEnd(p0: Animator) {
                mBinding.tvTypeName.gone()
                mBinding.tvInitName.visible()
                mBinding.tvInitName.alpha = 1f // 动画结束时，确保最终的透明度为1
            }

            override fun onAnimationStart(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}

            override fun onAnimationCancel(p0: Animator) {}
        })

        animator.start()
        mCurrentWidthAnimator = animator
    }

    // 强制重置到无动画状态
    fun forceResetNoAnim() {
        // The cancelled animator's onAnimationEnd runs inside this call, before the assignments
        // below, so the values set here win.
        cancelCurrentAnimator()

        // 直接设置宽度为初始宽度，移除所有动画
        val typeNameTextWidth = getTextWidth(
            mBinding.tvInitName.text.toString(),
            mBinding.tvInitName.textSize
        )

        // 立即设置宽度为初始宽度
        val layoutParams = mBinding.root.layoutParams
        // The width is measured from tvInitName's text, whatever the variable name says.
        layoutParams.width = typeNameTextWidth
        mBinding.root.layoutParams = layoutParams

        // 清除所有动画效果，恢复视图初始状态
        mBinding.tvTypeName.gone()
        mBinding.tvInitName.visible()
        // A fade that was stopped part way could otherwise leave a partial alpha.
        mBinding.tvInitName.alpha = 1f
    }

    // 取消当前动画
    private fun cancelCurrentAnimator() {
        // A pending expansion is dropped too, so a reset or a second start is not overridden by it.
        removeCallbacks(mExpandTask)
        // Only a running animator is cancelled, but the reference is cleared in either case.
        mCurrentWidthAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
            mCurrentWidthAnimator = null
        }

        // 清除所有动画
        mBinding.root.clearAnimation()
        // clearAnimation affects only view animations; the ValueAnimator instances are handled
        // above.
        mBinding.tvInitName.clearAnimation()
        mBinding.tvTypeName.clearAnimation()
    }
}
