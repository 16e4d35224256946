/*
 * A centered dialog where the user types refund text and sees a live character count out of 50.
 * When the user submits, the caller's callback receives the text and the dialog closes. initView
 * looks up the views and wires the apply button and a text watcher; setAmount writes the amount
 * label afterwards.
 */
package com.aldafen.ssm.module.my.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.module.my.R

class RefundRechargeDialog(context: Context?, val callback: (content: String) ->Unit) : BaseDialog(context) {
    override fun create(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_recharge_refund)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        mWidthScale = 0.8f
        mDimAmount = 0.5f
        gravity = Gravity.CENTER
    }

    override fun cancel() {
        super.cancel()
    }

    /**
     * These are null until initView assigns them, so a call to setAmount before then does nothing.
     */
    private var tvMax: TextView? = null
    private var tvAmount: TextView? = null
    private var etContent: EditText? = null

    override fun initView() {
        tvMax = findViewById(R.id.tv_max)
        tvAmount = findViewById(R.id.tv_amount)
        etContent = findViewById(R.id.et_input_amount)
        findViewById<View>(R.id.tv_apply).setOnSingleClickListener {
            // The raw text is passed as typed, empty included; no length or number check happens
            // here.
            callback(etContent?.text.toString())
            dismiss()
        }

        etContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val str = s.toString()
                if (str.isNotEmpty()) {
                    // Shows the typed length against 50, so 12 characters gives "12/50字"; the
                    // limit itself is not enforced here.
                    tvMax?.text = "${str.length}" + "/50" + "字"
                } else {
                    tvMax?.text = "0/50" + "字";
                }
            }
        })
    }

    fun setAmount(amount: String) {
        tvAmount?.text = amount
    }

}
