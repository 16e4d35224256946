/*
 * Shows an error-report screen in which both the title-bar back button and the other option close
 * the activity.
 */
package com.aldafen.ssm.module.my.activity

import androidx.activity.viewModels
import com.aldafen.ssm.module.my.databinding.ActivityErrorPostBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ErrorPostActivity :
    Hilt_ErrorPostActivity<ActivityErrorPostBinding, MyViewModel>() {

    override val mViewModel: MyViewModel by viewModels()

    override fun createVB(): ActivityErrorPostBinding {
        return ActivityErrorPostBinding.inflate(layoutInflater)
    }

    override fun ActivityErrorPostBinding.initView() {

        mBinding.mySettingTitleBar.leftView.setOnClickListener {
            finish()
        }

        //其他
        mBinding.tvOther.setOnClickListener {
            // This does the same as the back button: it only closes the screen.
            finish()
        }
    }
}
