/*
 * Builds the agreement prompt on BaseDialog. create sets the layout and window options, and
 * initView wires the buttons and assembles the linked description by hand. Disagree only
 * dismisses; agree runs callback and then dismisses, with no click throttling. The two bracketed
 * titles become ClickableSpans that open BrowserActivity with a fixed URL.
 */
package com.aldafen.ssm.common.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

class DialogAgreeMent(context: Context, val callback: () -> Unit) : BaseDialog(context) {
    override fun create(b: Bundle?) {
        setContentView(R.layout.dialog_agree_ment)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        mWidthScale = 0.8f
        mDimAmount = 0.5f
        gravity = Gravity.CENTER
    }

    override fun cancel() {
        super.cancel()
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_disagree).setOnClickListener {
            dismiss()
        }
        // callback runs before dismiss, while the dialog is still showing.
        findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            callback.invoke()
            dismiss()
        }
        val tv_agree_desc = findViewById<TextView>(R.id.tv_agree_desc)
        val spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append("请您仔细阅读")
        spannableStringBuilder.append("《用户协议》")
        spannableStringBuilder.append("和")
        spannableStringBuilder.append("《隐私政策》")
        spannableStringBuilder.append("的全部条款，接受后可开始使用我们的服务")
        val onClickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                aRouterJump("/module_home/BrowserActivity", "url", "https://legal.example/agreement/UserAgreement.html")
            }

            // Paints the link in the theme link color with no underline, and reads the dialog's
            // context on every draw.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ThemeKtx.getThemeColor(context, R.attr.skin_text_link_click)
                ds.isUnderlineText = false
            }
        }
        val onClickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                aRouterJump("/module_home/BrowserActivity", "url", "https://legal.example/agreement/privacyPolicy.html")
            }


            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ThemeKtx.getThemeColor(context, R.attr.skin_text_link_click)
                ds.isUnderlineText = false
            }
        }

        // These offsets are counted by hand from the text appended above. The 6-character lead-in
        // fills 0 to 5, so 《用户协议》 spans 6 up to 12 (end exclusive), 和 sits at 12, and 《隐私政策》 spans
        // 13 up to 19. Editing any of those strings means recounting these numbers.
        spannableStringBuilder.setSpan(onClickableSpan1, 6, 12, 0)
        spannableStringBuilder.setSpan(onClickableSpan2, 13, 19, 0)
        // Without LinkMovementMethod, the TextView does not pass touches on to the ClickableSpans.
        tv_agree_desc.movementMethod = LinkMovementMethod.getInstance()
        tv_agree_desc.text = spannableStringBuilder
    }

    /**
     * Replaces the text shown in tv_title.
     */
    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tv_title).text = title
    }
}
