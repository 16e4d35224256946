/*
 * Cancelable, centered confirmation dialog: tv_disagree only dismisses, and tv_agree invokes
 * callback and then dismisses.
 */
package com.aldafen.ssm.common.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.ruffian.library.widget.RTextView
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.ui.BaseDialog

class DialogCancel(context: Context, val callback: () -> Unit) : BaseDialog(context) {
    override fun create(b: Bundle?) {
        setContentView(R.layout.dialog_canel)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        mWidthScale = 0.8f
        mDimAmount = 0.5f
        gravity = Gravity.CENTER
    }

    /**
     * Both buttons are looked up as RTextView, so the layout must declare them with that type or
     * the cast fails.
     */
    override fun initView() {
        findViewById<RTextView>(R.id.tv_disagree).setOnClickListener {
            dismiss()
        }
        findViewById<RTextView>(R.id.tv_agree).setOnClickListener {
            callback.invoke()
            dismiss()
        }
    }

    /**
     * Sets the heading text in tv_title.
     */
    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tv_title).text = title
    }
}
