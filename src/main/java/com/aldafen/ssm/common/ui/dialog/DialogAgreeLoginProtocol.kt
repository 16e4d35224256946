/*
 * Shows a centered dialog asking the user to accept the user agreement and privacy policy.
 * initView gives each button its own click throttle: disagree only dismisses, while agree runs
 * mOnAgreeListener and then dismisses. The description is built from spans, and its two bracketed
 * titles open BrowserActivity through aRouterJump with a fixed URL.
 */
package com.aldafen.ssm.common.ui.dialog

import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SpanUtils
import com.aldafen.ssm.base.dialog.BaseDialogFragment
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.databinding.DialogAgreeMentBinding
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

// 同意登录协议
class DialogAgreeLoginProtocol(
    var mOnAgreeListener: (() -> Unit)? = null,
) : BaseDialogFragment<DialogAgreeMentBinding>() {
    override var gravity: Int = Gravity.CENTER
    /**
     * Padding for each side, converted from 20 dp to pixels.
     */
    override var horizontalPadding: Int = 20.getDp()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAgreeMentBinding {
        return DialogAgreeMentBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        // 800ms 内的重复点击只响应一次
        var disagreeHasClick = false
        // The flag and the timestamp are locals captured by the listener closure, so each button
        // keeps its own throttle state.
        var disagreeLastClickTime = 0L
        mViewBinding.tvDisagree.setOnClickListener {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The flag lets the first click through whatever the clock reads. After an accepted
            // click at 1000 ms, a click at 1500 ms (500 apart) is ignored, and one at 1800 ms (800
            // apart) is accepted.
            if (!disagreeHasClick || elapsedRealtime - disagreeLastClickTime >= 800L) {
                disagreeHasClick = true
                disagreeLastClickTime = elapsedRealtime
                dismissAllowingStateLoss()
            }
        }
        var agreeHasClick = false
        var agreeLastClickTime = 0L
        mViewBinding.tvAgree.setOnClickListener {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (!agreeHasClick || elapsedRealtime - agreeLastClickTime >= 800L) {
                agreeHasClick = true
                agreeLastClickTime = elapsedRealtime
                // An exception from the listener is caught and printed, so the dismiss below still
                // runs.
                try {
                    mOnAgreeListener?.invoke()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dismissAllowingStateLoss()
            }
        }

        // When the fragment has no context this block is skipped, and the description gets no
        // text.
        context?.let {
            // Each setClickSpan styles the segment appended just before it, using the theme link
            // color and no underline.
            SpanUtils.with(mViewBinding.tvAgreeDesc)
                .append("请您仔细阅读")
                .append("《用户协议》")
                .setClickSpan(
                    ThemeKtx.getThemeColor(it, R.attr.skin_text_link_click),
                    false
                ) {
                    aRouterJump(
                        "/module_home/BrowserActivity",
                        "url",
                        "https://legal.example/agreement/UserAgreement.html"
                    )
                }
                .append("和")
                .append("《隐私政策》")
                .setClickSpan(
                    ThemeKtx.getThemeColor(it, R.attr.skin_text_link_click),
                    false
                ) {
                    aRouterJump(
                        "/module_home/BrowserActivity",
                        "url",
                        "https://legal.example/agreement/privacyPolicy.html"
                    )
                }
                .append("的全部条款，接受后可开始使用我们的服务")
                .create()
        }
    }
}
