/*
 * Shows a centered, non-outside-cancellable dialog that asks the user to type a fixed confirmation
 * phrase before binding. The caller fills in the phone text, and the callback runs only when the
 * typed input matches the phrase.
 */
package com.aldafen.ssm.module.login.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import com.hjq.toast.Toaster
import com.ruffian.library.widget.RTextView
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.module.login.R

/**
 * Description： 确认绑定，不登录
 */
class DialogSureBind(context: Context, val callback: (input: String) -> Unit) :
    BaseDialog(context) {

    private var tvTitle: TextView? = null

    override fun create(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_bind_sure)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        mWidthScale = 0.78f
        mDimAmount = 0.5f
        gravity = Gravity.CENTER

        // tvTitle stays null until create runs, so an earlier setBindPhone call silently does
        // nothing.
        tvTitle = findViewById(R.id.tv_desc)
    }

    fun setBindPhone(phone: String) {
        val showTxt = context.getString(R.string.txt_join_desc)
        // The phone is substituted into the format placeholders of the string resource.
        val txtDesc = String.format(showTxt, phone)
        tvTitle?.text = txtDesc
    }

    override fun initView() {
        findViewById<RTextView>(R.id.tv_disagree).setOnClickListener {
            dismiss()
        }
        findViewById<RTextView>(R.id.tv_agree).setOnClickListener {
            val need = context.getString(R.string.txt_sure_not_login)
            val input = findViewById<EditText>(R.id.et_input).text.toString()
            // Input differing in any way, such as case or extra spaces, shows a toast and leaves
            // the dialog open.
            if (input.isEmpty() || input != need) {
                Toaster.show(R.string.txt_input_sure_not_login)
                return@setOnClickListener
            }
            // The callback receives the resource phrase, which here equals what was typed.
            callback(need)
            dismiss()
        }
    }
}
