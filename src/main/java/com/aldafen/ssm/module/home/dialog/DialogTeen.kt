/*
 * Builds a centered dialog at 80% of the width from HomeDialogTeenBinding. Each of its two buttons
 * dismisses it, and then one runs the callback while the other routes to the teenager screen.
 */
package com.aldafen.ssm.module.home.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.constant.RouteUrl
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.module.home.databinding.HomeDialogTeenBinding

/** Teen-mode notice; [onKnow] runs when the user closes it with "know". */
class DialogTeen(mContext: Context, private val onKnow: () -> Unit) : BaseDialog(mContext) {
    private lateinit var binding: HomeDialogTeenBinding

    override fun create(savedInstanceState: Bundle?) {
        binding = HomeDialogTeenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // With outside taps and back both off, only the two buttons can close it.
        setCancelable(false)
        mWidthScale = 0.8f
        gravity = Gravity.CENTER
    }

    override fun initView() {
        binding.tvKnow.setOnClickListener {
            dismiss()
            onKnow()
        }
        binding.tvOpen.setOnClickListener {
            // This path dismisses without calling onKnow.
            dismiss()
            aRouterJump(RouteUrl.Main.TeenagerActivity)
        }
    }
}
