/*
 * A centered dialog showing a refund amount and a coin deduction. Tapping outside does not close
 * it; its close view does, and so does back, since it is cancelable. initView looks the views up
 * and keeps them in nullable fields, and setAmount later writes into those fields.
 */
package com.aldafen.ssm.module.my.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.module.my.R

class RechargeRecordRefundDialog(context: Context?) : BaseDialog(context) {
    override fun create(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_recharg_refund)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        mWidthScale = 0.78f
        mDimAmount = 0.5f
        gravity = Gravity.CENTER
    }

    override fun cancel() {
        super.cancel()
    }

    /**
     * These stay null until initView runs, so a call to setAmount before then changes nothing
     * because of the safe calls.
     */
    private var dialog_refund_refundAmount:TextView? = null
    private var dialog_refund_refundCoinDeduction:TextView? = null

    override fun initView() {
        dialog_refund_refundAmount = findViewById(R.id.dialog_refund_refundAmount)
        dialog_refund_refundCoinDeduction = findViewById(R.id.dialog_refund_refundCoinDeduction)
        val refund_close = findViewById<View>(R.id.refunf_close)
        refund_close.setOnSingleClickListener {
            dismiss()
        }
    }

    fun setAmount(refundAmount:String, refundCoinDeduction:String){
        // Prefixes the yuan sign, so "12.50" is shown as "¥12.50".
        dialog_refund_refundAmount?.text = "¥" + refundAmount
        dialog_refund_refundCoinDeduction?.text =  refundCoinDeduction
    }


}
