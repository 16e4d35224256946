/*
 * A title bar that inflates its binding layout into itself and fills in the title, an optional
 * "more" label and their colours from XML attributes. The binding is created lazily on its first
 * use in init, and public methods afterward change the texts, attach click callbacks or add extra
 * views to the bar.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.databinding.CommonTitleBarBinding

class CommonTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var titleText = ""
    private var moreText = ""
    private var titleTextColor = -1
    private var moreTextColor = -1

    /**
     * Inflating with attachToRoot true adds the layout as this view's child on first access, which
     * happens in init.
     */
    private val mBinding by lazy {
        CommonTitleBarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // Without attrs, the texts stay empty and the colours stay at -1, so the layout's own
        // defaults remain.
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.CommonTitleBar).apply {
                titleText = getString(R.styleable.CommonTitleBar_titleText) ?: ""
                moreText = getString(R.styleable.CommonTitleBar_moreText) ?: ""
                // -1 marks a colour as unset; an attribute whose colour int equals -1 is treated
                // the same way, and the layout colour is kept.
                moreTextColor = getColor(R.styleable.CommonTitleBar_moreTextColor, -1)
                titleTextColor = getColor(R.styleable.CommonTitleBar_titleTextColor, -1)
                recycle()
            }
        }

        mBinding.apply {
            tvMore.text = moreText
            tvTitle.text = titleText
            // The "more" label is shown only when XML gives it text.
            tvMore.visibility = if (moreText.isNotEmpty()) View.VISIBLE else View.GONE
            if (moreTextColor != -1) tvMore.setTextColor(moreTextColor)
            if (titleTextColor != -1) tvTitle.setTextColor(titleTextColor)
        }
    }

    fun setTitleText(text: CharSequence) {
        mBinding.tvTitle.text = text
    }

    fun setMoreText(text: CharSequence) {
        // Only the text changes here; if init hid the label because it was empty, it stays GONE.
        mBinding.tvMore.text = text
    }

    fun setMoreClickListener(callback: () -> Unit) {
        mBinding.tvMore.setOnSingleClickListener { callback.invoke() }
    }

    fun setBackClickListener(callback: () -> Unit) {
        mBinding.ivBack.setOnSingleClickListener { callback.invoke() }
    }

    fun setRightView(view: View) {
        // LayoutParams resolves to FrameLayout.LayoutParams here, placing the view at the end,
        // vertically centred, with a 15dp right margin; each call adds one more child.
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            rightMargin = getDp(15)
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
        mBinding.titleBar.addView(view, params)
    }
}
