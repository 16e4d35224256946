/*
 * Shows a cancelable dialog with two text fields that callers fill through setData. create sets
 * the layout and window options and wires the close icon. initView stores the two TextViews.
 * Because setData writes through nullable references, it does nothing until initView has stored
 * them.
 */
package com.aldafen.ssm.module.ugsc.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.module.ugsc.R

class DialogBestSay(context: Context) : BaseDialog(context) {
    private var tvWhatBestUser: TextView? = null
    /**
     * Bound to tv_best_user_bene_fits and receives the bestUserBenefits argument of setData.
     */
    private var tvWhatBestUserFit: TextView? = null

    override fun create(savedInstanceState: Bundle) {
        setContentView(R.layout.dialog_best_say)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        mWidthScale = 0.85f
        mDimAmount = 0.5f
        gravity = Gravity.CENTER

        findViewById<View>(R.id.iv_close).setOnSingleClickListener {
            dismiss()
        }
    }

    override fun cancel() {
        super.cancel()
    }

    override fun initView() {
        tvWhatBestUser = findViewById(R.id.tv_what_best_user)
        tvWhatBestUserFit = findViewById(R.id.tv_best_user_bene_fits)
    }

    fun setData(whatBestUser: String, bestUserBenefits: String) {
        tvWhatBestUser?.text = whatBestUser
        tvWhatBestUserFit?.text = bestUserBenefits
    }

}
