/*
 * A centered dialog that offers to log in again with a previously bound phone number. It shows
 * that number with its middle digits masked. The login button reports index 1 to the callback and
 * the other-login option reports 0, and each then dismisses the dialog.
 */
package com.aldafen.ssm.common.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.ruffian.library.widget.RTextView
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.ui.BaseDialog

class DialogLastLogin(context: Context, val callback: (index:Int) -> Unit) : BaseDialog(context) {
    private var mobile = ""
    private var tvTitle: TextView? = null
    override fun create(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_last_login)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        mWidthScale = 0.75f
        mDimAmount = 0.5f
        gravity = Gravity.CENTER
        // The title view is found here, so setBindPhone must come after create for the masked
        // number to appear.
        tvTitle = findViewById<TextView>(R.id.tv_desc)
    }

    fun setBindPhone(phone: String) {
        // Show the phone number with its middle digits masked
        val p4 = phone.substring(0,3)
        val p8 = phone.substring(7,11)
        val title = "$p4****$p8"
        tvTitle?.text = title
        mobile = phone
    }

    override fun initView() {
        findViewById<RTextView>(R.id.tv_to_login).setOnClickListener {
            // Index 1 means the user chose the shown number, and index 0 means some other login
            // method.
            callback.invoke(1)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_other_login).setOnClickListener {
            callback.invoke(0)
            dismiss()
        }
    }
}
