/*
 * A bottom sheet offering the first two entries of selectList plus a cancel button. Tapping a
 * choice reports its index, 0 or 1, through callback and then dismisses. The binding is inflated
 * in create and used later in initView, so create must run first.
 */
package com.aldafen.ssm.module.my.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.databinding.CommonDialogSelectLayoutBinding
import com.aldafen.ssm.common.ui.BaseDialog

class DialogSelect(private val context: Context, private val selectList: List<String>, val callback: (position: Int) -> Unit) : BaseDialog(context) {
    private lateinit var binding: CommonDialogSelectLayoutBinding
    override fun create(savedInstanceState: Bundle?) {
        binding = CommonDialogSelectLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        mWidthScale = 1f
        mDimAmount = 0.5f
        gravity = Gravity.BOTTOM
    }


    override fun initView() {
        // Only the first two entries are shown; a list with fewer than two entries throws
        // IndexOutOfBoundsException here.
        binding.tvSelect0.text = selectList[0]
        binding.tvSelect1.text = selectList[1]
        singleClickListener(binding.tvSelect0){
            callback.invoke(0)
            dismiss()
        }
        singleClickListener(binding.tvSelect1){
            callback.invoke(1)
            dismiss()
        }
        singleClickListener(binding.tvCancel){
            dismiss()
        }
    }
}
