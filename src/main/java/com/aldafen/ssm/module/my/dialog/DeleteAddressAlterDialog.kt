/*
 * A full-width confirmation dialog at the bottom of the screen, for deleting an address. The
 * caller's callback runs only when the agree button is tapped, and either button closes the
 * dialog.
 */
package com.aldafen.ssm.module.my.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.ruffian.library.widget.RTextView
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.module.my.R

class DeleteAddressAlterDialog(context: Context?, val callback: () -> Unit) : BaseDialog(context) {
    override fun create(savedInstanceState: Bundle?) {
        setContentView(R.layout.delete_address_alter_dialog)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        mWidthScale = 1f
        mDimAmount = 0.5f
        gravity = Gravity.BOTTOM
    }

    override fun cancel() {
        super.cancel()
    }

    override fun initView() {
        // Disagree closes the dialog without calling the callback.
        findViewById<RTextView>(R.id.tv_disagree).setOnClickListener {
            dismiss()
        }
        findViewById<RTextView>(R.id.tv_agree).setOnClickListener {
            // The callback runs before dismiss, so it fires while the dialog is still showing.
            callback()
            dismiss()
        }
    }
}
