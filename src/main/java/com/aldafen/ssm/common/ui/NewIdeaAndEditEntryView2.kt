/*
 * A chip with two labels that starts by showing an initial idea name and can swap to a type name
 * with a slide and a crossfade. The label texts and an extra end padding come from styleable
 * attributes, and the setters can replace the texts later. startExpandAnim schedules the swap
 * after a delay, resetToAnim animates back, and forceResetNoAnim jumps back at once. Each of the
 * three first removes the delayed task kept in mExpandTask, so a reset during the delay stops the
 * swap.
 */
package com.aldafen.ssm.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.view.postOnAnimationDelayed
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.databinding.LayoutNewIdeaAndEditEntryBinding

class NewIdeaAndEditEntryView2 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private var mIdeaTypeName: String? = null
    private var mIdeaInitName: String? = null
    /**
     * Read in pixels from the ideaEndPadding dimension, and 0 when the attribute is absent.
     */
    private var mIdeaEndPadding: Float = 0f
    /**
     * The pending delayed slide of startExpandAnim; a reset or a new start removes it first.
     */
    private var mExpandTask: Runnable? = null
    /**
     * Inflating with attachToRoot true adds the layout as this FrameLayout's child on first
     * access, which happens in init.
     */
    private val mBinding: LayoutNewIdeaAndEditEntryBinding by lazy {
        LayoutNewIdeaAndEditEntryBinding.inflate(LayoutInflater.from(context), this, true)
    }


    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.NewIdeaAndEditEntryView, defStyleAttr, 0).apply {
            mIdeaTypeName = getString(R.styleable.NewIdeaAndEditEntryView_ideaTypeName)
            mIdeaInitName = getString(R.styleable.NewIdeaAndEditEntryView_ideaInitName)
            mIdeaEndPadding = getDimension(R.styleable.NewIdeaAndEditEntryView_ideaEndPadding, 0f)
            // recycle comes last, after every attribute has been read.
            recycle()
        }
        mBinding.apply {
            tvTypeName.text = mIdeaTypeName ?: "unknown"
            tvInitName.text = mIdeaInitName ?: context.getString(R.string.txt_init_idea)
            // Posted to run later, after construction, and added to the end padding the layout
            // already has: for example, 8px already there plus a 12px attribute gives 20px.
            root.post {
                root.setPadding(
                    root.paddingStart, root.paddingTop, root.paddingEnd + mIdeaEndPadding.toInt(), root.paddingBottom
                )
            }
        }
    }

    fun setIdeaType(type: String) {
        mIdeaTypeName = type
        mBinding.tvTypeName.text = mIdeaTypeName ?: "unknown"
    }

    fun setIdeaInitName(name: String) {
        mIdeaInitName = name
        mBinding.tvInitName.text = mIdeaInitName ?: context.getString(R.string.txt_init_idea)
    }

    fun startExpandAnim() {
        removeCallbacks(mExpandTask)
        // After 2500 ms the root slides 10dp right over 500 ms, and the crossfade of the names
        // starts only when the slide ends.
        mExpandTask = postOnAnimationDelayed(2500) {
            mBinding.root.animate()
                .translationX(getDp(10).toFloat())
                .setDuration(500)
                .setInterpolator(LinearInterpolator())
                .withEndAction {
                    // The alpha is set first so the fade always runs from 1 to 0, whatever value
                    // an interrupted animation left behind.
                    mBinding.tvInitName.alpha = 1f
                    mBinding.tvInitName.animate().alpha(0f).setDuration(300).withEndAction {
                        mBinding.tvInitName.invisible()
                    }.start()
                    mBinding.tvTypeName.alpha = 0f
                    mBinding.tvTypeName.visible()
                    mBinding.tvTypeName.animate().alpha(1f).setDuration(500).start()
                }.start()
        }
    }

    fun resetToAnim() {
        removeCallbacks(mExpandTask)
        mBinding.root.animate().translationX(0f).setDuration(500).setInterpolator(LinearInterpolator())
            .withEndAction {
                mBinding.tvTypeName.alpha = 1f
                mBinding.tvTypeName.animate().alpha(0f).setDuration(300).withEndAction {
                    // Gone frees the type name's layout space, while the init name is hidden only
                    // as invisible.
                    mBinding.tvTypeName.gone()
                }.start()
                mBinding.tvInitName.alpha = 0f
                mBinding.tvInitName.visible()
                mBinding.tvInitName.animate().alpha(1f).setDuration(500).start()
            }
    }

    /**
     * Sets the initial state at once, with the init name fully opaque.
     */
    fun forceResetNoAnim() {
        removeCallbacks(mExpandTask)
        mBinding.root.translationX = 0f
        mBinding.tvTypeName.gone()
        mBinding.tvInitName.visible()
        mBinding.tvInitName.alpha = 1f
    }
}
