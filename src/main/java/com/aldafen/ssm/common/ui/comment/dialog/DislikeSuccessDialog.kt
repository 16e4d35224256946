/*
 * Shows a full-width, undimmed dialog at the bottom of the screen; tapping tvToSelect closes it
 * and then runs the constructor callback. The vertical offset comes from dp_102 when isFromHome is
 * true and from dp_16 otherwise. setWindow then turns the window non-modal so the screen behind it
 * stays usable.
 */
package com.aldafen.ssm.common.ui.comment.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.databinding.CommonDialogDislikeSuccessBinding
import com.aldafen.ssm.common.ui.BaseDialog

class DislikeSuccessDialog(
    context: Context,
    val isFromHome: Boolean,
    val callback: () -> Unit
) : BaseDialog(context) {
    private lateinit var binding: CommonDialogDislikeSuccessBinding

    override fun create(savedInstanceState: Bundle?) {
        binding = CommonDialogDislikeSuccessBinding.inflate(layoutInflater).apply {
            setContentView(root)
            setCanceledOnTouchOutside(true)
            setCancelable(true)

            mWidthScale = 1f
            y = if (isFromHome) context.resources.getDimensionPixelOffset(R.dimen.dp_102) else context.resources.getDimensionPixelOffset(R.dimen.dp_16)
            mDimAmount = 0f
            gravity = Gravity.BOTTOM
        }
    }

    /**
     * After the base setup, this removes the dim flag and adds NOT_TOUCH_MODAL and NOT_FOCUSABLE.
     * Touches outside the dialog then reach the windows behind it, and the dialog never takes
     * input focus.
     */
    override fun setWindow(x: Int, y: Int) {
        super.setWindow(x, y)
        window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            addFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        }
    }

    override fun initView() {
        binding.tvToSelect.setOnSingleClickListener {
            dismiss()
            callback()
        }
    }
}
