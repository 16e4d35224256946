/*
 * A centered confirm dialog at 0.8 width scale with agree and disagree buttons. Agree runs the
 * constructor callback and then dismisses the dialog, while disagree only dismisses it.
 */
package com.aldafen.ssm.common.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.ruffian.library.widget.RTextView
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.ui.BaseDialog

class DialogExitInvite(context: Context, val callback: () -> Unit) : BaseDialog(context) {

    /**
     * Sets the layout and the width scale, dim and gravity fields inherited from BaseDialog.
     */
    override fun create(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_exit)
        // Cancelling by an outside touch or the back key closes the dialog without running the
        // callback.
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
        findViewById<RTextView>(R.id.tv_disagree).setOnClickListener {
            dismiss()
        }
        findViewById<RTextView>(R.id.tv_agree).setOnClickListener {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            callback.invoke()
            dismiss()
        }
    }
}
