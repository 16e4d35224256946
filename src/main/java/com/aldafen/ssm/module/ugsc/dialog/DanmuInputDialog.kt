/*
 * Shows a full-width dialog pinned to the bottom of the screen where the user types a short text
 * and sends it to an optional listener. create() sets up the window and soft-keyboard mode, then
 * initView() wires the close, send, text-change and keyboard-state handlers and opens the
 * keyboard. Every close path goes through the overridden dismiss(), which resets the keyboard
 * layout's flags first.
 */
package com.aldafen.ssm.module.ugsc.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.common.ui.comment.KeyboardLayout
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.databinding.DialogVideoDanmuInputLayoutBinding

class DanmuInputDialog(context: FragmentActivity) : BaseDialog(context) {

    /**
     * Assigned in create(), so the handlers and dismiss() rely on create() having run first.
     */
    private lateinit var binding: DialogVideoDanmuInputLayoutBinding
    /**
     * When null, the close and send taps still close the dialog but report nothing.
     */
    var sendListener: OnDanmuInputListener? =
        null

    override fun create(savedInstanceState: Bundle?) {
        binding = DialogVideoDanmuInputLayoutBinding.inflate(layoutInflater)
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // Full width, no dimming behind the dialog, anchored to the bottom, and MATCH_PARENT both
        // ways so the layout covers the whole screen.
        mWidthScale = 1f
        mDimAmount = 0f
        gravity = Gravity.BOTTOM
        setWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // STATE_VISIBLE asks for the keyboard on show, and ADJUST_RESIZE shrinks the window so the
        // input stays above the keyboard.
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun initView() {
        initDanmuInput()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed here and closes the dialog directly instead of taking the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initDanmuInput() {
        binding.viewTopView.setOnSingleClickListener {
            KeyBoardUtils.closeKeybord(context, binding.etDanmu)
            dismiss()
        }
        // Unlike the tap on viewTopView, this close path also calls onCloseDanmu() on the
        // listener.
        binding.imgDanmu.setOnSingleClickListener {
            sendListener?.onCloseDanmu()
            KeyBoardUtils.closeKeybord(context, binding.etDanmu)
            dismiss()
        }
        binding.etDanmu.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only a truly empty field disables the button, so whitespace-only text such as "
                // " enables it; the send handler re-checks the trimmed text.
                if (s != null && s.toString().isEmpty()) {
                    binding.tvDanmuSend.setTextColor(
                        ThemeKtx.getThemeColor(
                            context,
                            R.attr.skin_text_fourth
                        )
                    )
                    binding.tvDanmuSend.isEnabled = false
                } else {
                    binding.tvDanmuSend.setTextColor(
                        ThemeKtx.getThemeColor(
                            context,
                            R.attr.skin_text_main
                        )
                    )
                    binding.tvDanmuSend.isEnabled = true
                }
            }

        })
        // The watcher fires only on changes, so the starting disabled state has to be set here.
        binding.tvDanmuSend.isEnabled = false
        binding.tvDanmuSend.setOnSingleClickListener {
            if (binding.etDanmu.text.toString().trim().isEmpty()) {
                return@setOnSingleClickListener
            }
            // The untrimmed text is sent, so " hi " reaches the listener as " hi ".
            sendListener?.onClickSend(binding.etDanmu.text.toString())
            binding.etDanmu.setText("")
            KeyBoardUtils.closeKeybord(context, binding.etDanmu)
            dismiss()
        }
        binding.kbRoot.setOnkbdStateListener(object : KeyboardLayout.OnKybdsChangeListener {
            override fun onKeyBoardStateChange(state: Int) {
                // The layout reports keyboard state as an integer: -3 only logs, while -2 also
                // closes the dialog.
                when (state) {
                    -3 -> {
                        L.i("setOnkbdStateListener:hide")
                    }
                    -2 -> {
                        L.i("setOnkbdStateListener:show")
                        dismiss()
                    }
                }
            }
        })
        binding.etDanmu.isFocusable = true
        binding.etDanmu.isFocusableInTouchMode = true
        binding.etDanmu.requestFocus()
        // The keyboard is requested 200 ms after focus, posted on the field's own message queue.
        binding.etDanmu.postDelayed({
            KeyBoardUtils.showKeybord(context, binding.etDanmu)
        }, 200)
    }

    override fun dismiss() {
        // Both flags are cleared on every close path here: back key, outside tap, send, close icon
        // or keyboard state -2.
        binding.kbRoot.setmHasInit(false)
        binding.kbRoot.setmHasKeybord(false)
        super.dismiss()
    }


    /**
     * Callbacks for the close icon and for a send with non-blank text.
     */
    interface OnDanmuInputListener {
        fun onCloseDanmu()
        fun onClickSend(content: String)
    }
}
