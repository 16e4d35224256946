/*
 * Shows a screen whose only behaviour set up here is that tapping the title bar's left view
 * finishes the activity.
 */
package com.aldafen.ssm.module.ugsc.activity

import androidx.activity.viewModels
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.module.ugsc.databinding.UgscDetailEmptyActivityBinding
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DetailEmptyActivity : Hilt_DetailEmptyActivity<UgscDetailEmptyActivityBinding, UGSCViewModel>() {

    override val mViewModel: UGSCViewModel by viewModels()

    override fun createVB(): UgscDetailEmptyActivityBinding {
        return UgscDetailEmptyActivityBinding.inflate(layoutInflater)
    }

    /**
     * Receiver-style setup hook; it uses mBinding rather than the receiver, and inflation comes
     * from createVB.
     */
    override fun UgscDetailEmptyActivityBinding.initView() {
        mBinding.titleBar.leftView.singleClickListener {
            finish()
        }
    }


}
