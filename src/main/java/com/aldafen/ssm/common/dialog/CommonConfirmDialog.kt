/*
 * Shows a centred confirm dialog with a title, optional content and two buttons, whose texts and
 * callbacks come from the constructor. The texts go through the saved state, and initView fills
 * the views from them. Each button ignores repeat taps within 800 ms, then dismisses the dialog
 * and runs its callback.
 */
package com.aldafen.ssm.common.dialog

import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.aldafen.ssm.base.dialog.BaseDialogFragment
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * The button texts default to the common cancel and confirm strings, read when the dialog is
 * constructed, and because every parameter has a default a no-argument constructor also exists for
 * re-creation.
 */
class CommonConfirmDialog(
    private var titleStr: String = "", //标题文案
    private var contentStr: String = "", //内容文案
    private var cancelStr: String = StringUtils.getString(R.string.common_dialog_btn_cancel), //取消文案
    private var confirmStr: String = StringUtils.getString(R.string.common_dialog_btn_confirm), //确定文案
    private val cancelCallback: (() -> Unit)? = null, //取消回调
    private val confirmCallback: (() -> Unit)? = null //确定回调
) : BaseDialogFragment<CommonDialogConfirmBinding>() {

    //点击是否消失
    override var isCanceledOnTouchOutside: Boolean = false
    override var gravity = Gravity.CENTER
    override var horizontalPadding = 20.getDp() //dialog宽度会在左右各留20dp间距

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): CommonDialogConfirmBinding {
        return CommonDialogConfirmBinding.inflate(layoutInflater)
    }

    /**
     * The texts are kept in the saved state, so a dialog the system re-creates (rotation, process
     * restore) shows them again; the callbacks can't be kept, so its buttons there only close.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getString returns its second argument when the key is missing, so an absent entry keeps
        // the constructor's value.
        savedInstanceState?.run {
            titleStr = getString(KEY_TITLE, titleStr)
            contentStr = getString(KEY_CONTENT, contentStr)
            cancelStr = getString(KEY_CANCEL, cancelStr)
            confirmStr = getString(KEY_CONFIRM, confirmStr)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_TITLE, titleStr)
        outState.putString(KEY_CONTENT, contentStr)
        outState.putString(KEY_CANCEL, cancelStr)
        outState.putString(KEY_CONFIRM, confirmStr)
    }

    override fun initView(view: View) {
        mViewBinding.tvTitle.text = titleStr
        mViewBinding.tvContent.text = contentStr
        mViewBinding.tvDisagree.text = cancelStr
        mViewBinding.tvAgree.text = confirmStr

        with(mViewBinding.tvContent) {
            // Empty content is GONE, so it takes no space under the title, while the title is
            // shown even when it is empty.
            visibility = if (contentStr.isNotEmpty()) View.VISIBLE
            else View.GONE
        }
        with(mViewBinding.tvDisagree) {
            // 800ms 内的重复点击忽略
            var hasClick = false
            // These vars live inside initView and only this button's listener captures them, so
            // each button keeps its own timer. Only accepted taps move lastClickTime. For example,
            // with taps at 1000, 1500 and 1800 ms, 1000 passes because hasClick is false, 1500 is
            // 500 ms after it and is ignored, and 1800 is 800 ms after it and passes.
            var lastClickTime = 0L
            setOnClickListener {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                if (!hasClick || elapsedRealtime - lastClickTime >= 800L) {
                    hasClick = true
                    lastClickTime = elapsedRealtime
                    // This dismissal doesn't throw when the state is already saved, and it is
                    // requested before the callback runs.
                    dismissAllowingStateLoss()
                    cancelCallback?.invoke()
                }
            }
        }
        with(mViewBinding.tvAgree) {
            // 800ms 内的重复点击忽略
            var hasClick = false
            var lastClickTime = 0L
            setOnClickListener {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                if (!hasClick || elapsedRealtime - lastClickTime >= 800L) {
                    hasClick = true
                    lastClickTime = elapsedRealtime
                    // The order is the same as for cancel: dismiss first, then the confirm
                    // callback, and a null callback just closes the dialog.
                    dismissAllowingStateLoss()
                    confirmCallback?.invoke()
                }
            }
        }
    }

    companion object {
        private const val KEY_TITLE = "confirm_title"
        private const val KEY_CONTENT = "confirm_content"
        private const val KEY_CANCEL = "confirm_cancel"
        private const val KEY_CONFIRM = "confirm_confirm"
    }
}
