/*
 * A full-width confirm dialog anchored to the bottom, with agree and disagree buttons. Agree
 * invokes the constructor callback and then dismisses the dialog, while disagree and outside or
 * back cancels close it without the callback.
 */
package com.aldafen.ssm.common.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.ruffian.library.widget.RTextView
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.ui.BaseDialog

class DialogFollow(context: Context, val callback: () -> Unit) : BaseDialog(context) {

    override fun create(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_follow)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        mWidthScale = 1f
        mDimAmount = 0.5f
        // Bottom gravity together with a width scale of 1 places the dialog along the bottom edge.
        gravity = Gravity.BOTTOM
    }

    override fun cancel() {
        super.cancel()
    }

    override fun initView() {
        findViewById<RTextView>(R.id.tv_disagree).setOnClickListener {
            dismiss()
        }
        findViewById<RTextView>(R.id.tv_agree).setOnClickListener {
            // Invoked before dismiss, so the callback sees the dialog still open.
            callback.invoke()
            dismiss()
        }
    }
}
