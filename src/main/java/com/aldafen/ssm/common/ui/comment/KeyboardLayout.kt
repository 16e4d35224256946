package com.aldafen.ssm.common.ui.comment

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * A root layout that reports the soft keyboard from its own height: the first layout records the
 * full height (INIT); a shorter layout means the keyboard opened (SHOW), and getting the full
 * height back after that means it closed (HIDE).
 */
class KeyboardLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    interface OnKybdsChangeListener {
        fun onKeyBoardStateChange(state: Int)
    }

    private var listener: OnKybdsChangeListener? = null
    private var mHasInit = false
    private var mHasKeybord = false
    private var mHeight = 0

    fun setOnkbdStateListener(listener: OnKybdsChangeListener?) {
        this.listener = listener
    }

    fun setmHasInit(hasInit: Boolean) {
        mHasInit = hasInit
    }

    fun setmHasKeybord(hasKeyboard: Boolean) {
        mHasKeybord = hasKeyboard
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (!mHasInit) {
            mHasInit = true
            mHeight = b
            listener?.onKeyBoardStateChange(KEYBOARD_STATE_INIT)
        } else {
            mHeight = maxOf(mHeight, b)
        }
        if (mHeight > b && !mHasKeybord) {
            mHasKeybord = true
            listener?.onKeyBoardStateChange(KEYBOARD_STATE_SHOW)
        } else if (mHasKeybord && mHeight == b) {
            mHasKeybord = false
            listener?.onKeyBoardStateChange(KEYBOARD_STATE_HIDE)
        }
    }

    companion object {
        const val KEYBOARD_STATE_SHOW = -3
        const val KEYBOARD_STATE_HIDE = -2
        const val KEYBOARD_STATE_INIT = -1
    }
}
