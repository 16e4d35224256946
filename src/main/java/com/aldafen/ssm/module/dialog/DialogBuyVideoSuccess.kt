/*
 * Dialog shown after a successful purchase. Its message contains an underlined, tappable "我的订单"
 * phrase in the app's accent colour, which routes to the my-orders page. The pay area reports 1 to
 * callback and the close icon reports 0, and both then dismiss the dialog. Outside taps do not
 * cancel it.
 */
package com.aldafen.ssm.module.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.module.ugsc.R

/**
 * @Description 支付成功弹窗
 */
class DialogBuyVideoSuccess(context: Context,val callback: (Int)->Unit):BaseDialog(context) {

    private var tvSuccess:TextView?=null
    private var tvTitle:TextView?=null

    override fun create(b: Bundle?) {
        setContentView(R.layout.dialog_buy_video_success_layout)
        mWidthScale = 0.85f
        setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        tvSuccess=findViewById(R.id.tv_pay_success)
        val builder = SpannableStringBuilder()
        builder.append("支付成功，您可去  ")
        // The span range covers exactly the link phrase: the prefix is 10 characters, so it spans
        // [10, 14).
        var startIndex=builder.length
        builder.append("我的订单")
        var endIndex=builder.length
        builder.append("  里查看详情")
        builder.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // super applies the default link styling first; the colour and underline set next
                // override it.
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context,com.aldafen.ssm.common.R.color.common_Base_AppMain_vice)
                ds.isUnderlineText = true   //设置下划线
            }
            override fun onClick(widget: View) {
                //点击跳转我的订单页面
                aRouterJump("/module_my/MyOrderActivity")
                // Reports the link tap to the analytics auto-tracking helper.
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }
        },startIndex,endIndex,0)
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would not respond.
        tvSuccess?.movementMethod = LinkMovementMethod.getInstance()
        tvSuccess?.setText(builder)
        tvTitle=findViewById(R.id.tv_title)
        findViewById<View>(R.id.ll_pay).setOnSingleClickListener {
            // 1 tells the caller the pay area was chosen.
            callback.invoke(1)
            dismiss()

        }

        findViewById<View>(R.id.iv_dialog_close).setOnSingleClickListener {
            // 0 tells the caller the dialog was closed instead.
            callback.invoke(0)
            dismiss()
        }

    }

}
