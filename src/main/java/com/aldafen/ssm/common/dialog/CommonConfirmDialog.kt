/*
 * Shows a centred confirm dialog with a title, optional content text and cancel and confirm
 * buttons whose labels default to string resources. Each button dismisses the dialog and then runs
 * its optional callback. Each button keeps its own click state in local variables captured by its
 * listener, so taps on one button never delay the other.
 */
package com.aldafen.ssm.common.dialog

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

class CommonConfirmDialog(
    private val titleStr: String, //标题文案
    private val contentStr: String = "", //内容文案
    private val cancelStr: String = StringUtils.getString(R.string.common_dialog_btn_cancel), //取消文案
    private val confirmStr: String = StringUtils.getString(R.string.common_dialog_btn_confirm), //确定文案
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

    override fun initView(view: View) {
        mViewBinding.tvTitle.text = titleStr
        mViewBinding.tvContent.text = contentStr
        mViewBinding.tvDisagree.text = cancelStr
        mViewBinding.tvAgree.text = confirmStr

        with(mViewBinding.tvContent) {
            // An empty content string hides the text view entirely, so a title-only dialog has no
            // blank gap.
            visibility = if (contentStr.isNotEmpty()) View.VISIBLE
            else View.GONE
        }
        with(mViewBinding.tvDisagree) {
            // 800ms 内的重复点击忽略
            var hasClick = false
            var lastClickTime = 0L
            setOnClickListener {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                if (!hasClick || elapsedRealtime - lastClickTime >= 800L) {
                    hasClick = true
                    lastClickTime = elapsedRealtime
                    // Dismissal is requested before the callback runs, and the state-loss variant
                    // does not throw if the host's state has already been saved.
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
                    // Same ordering and debounce as the cancel button, with confirmCallback in
                    // place of cancelCallback.
                    dismissAllowingStateLoss()
                    confirmCallback?.invoke()
                }
            }
        }
    }
}
