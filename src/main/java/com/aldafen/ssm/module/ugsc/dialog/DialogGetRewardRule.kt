/*
 * Shows a cancelable dialog with a fixed rule text in which one run of characters is recolored.
 * create sets up the layout, cancellation and the close icon. initView builds the styled text and
 * puts it into the description view, so callers pass in no data.
 */
package com.aldafen.ssm.module.ugsc.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.module.ugsc.R

class DialogGetRewardRule(context: Context) : BaseDialog(context) {

    private var tvDesc: TextView? = null

    override fun create(savedInstanceState: Bundle) {
        setContentView(R.layout.dialog_get_reward_rule)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        mWidthScale = 0.85f
        mDimAmount = 0.5f
        gravity = Gravity.CENTER

        findViewById<View>(R.id.iv_close).setOnSingleClickListener {
            dismiss()
        }
    }

    override fun cancel() {
        super.cancel()
    }

    override fun initView() {
        tvDesc = findViewById(R.id.tv_reward_rule)

        // The span offsets are UTF-16 indices into this literal, with the start inclusive and the
        // end exclusive. So 17 to 25 colors indices 17 through 24 and stops before the comma at
        // 25. Any edit at or before that range needs new offsets.
        val spannableString = SpannableString("全平台用户可以对产品开发者们进行：连麦、反馈、提问，我们会针对用户与企业开发者互动的综合反馈情况进行评估，优质建议被我们平台采纳之后，我们会给用户发送消息通知，届时我们会送上精美奖励一份。")
        // Highlight the list of interaction types
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#2B40BF")),
            17,
            25,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvDesc?.text = spannableString
    }
}
