/*
 * Cancelable, centered two-button tip dialog: disagree dismisses, and agree runs callback and then
 * dismisses.
 */
package com.aldafen.ssm.common.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.ruffian.library.widget.RTextView
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.ui.BaseDialog

/**
 * title and desc are plain constructor parameters, not properties; the texts are shown through
 * setTitle.
 */
class DialogBlack(context: Context, title: String, desc: String, val callback: () -> Unit) : BaseDialog(context) {
    override fun create(b: Bundle?) {
        setContentView(R.layout.dialog_black_tip)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        mWidthScale = 0.7f
        mDimAmount = 0.5f
        gravity = Gravity.CENTER
    }

    override fun cancel() {
        super.cancel()
    }

    override fun initView() {
        findViewById<RTextView>(R.id.tv_disagree).setOnClickListener {
            dismiss()
        }
        // callback is invoked before the dialog is dismissed.
        findViewById<RTextView>(R.id.tv_agree).setOnClickListener {
            callback.invoke()
            dismiss()
        }
    }


    /**
     * Sets the heading and body text, and reuses the heading as the confirm button's label.
     */
    fun setTitle(title: String, desc: String) {
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_desc).text = desc
        findViewById<TextView>(R.id.tv_agree).text = title
    }
}
