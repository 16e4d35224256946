/*
 * Shows a teen-mode entry screen where the user can go on to set a teen password only after
 * ticking an agreement box, whose ticked state is the selected flag of imgAgreement. The back
 * button finishes the activity, the agreement text opens the browser route with the agreement URL,
 * and tapping the image flips the flag that the continue button reads before it navigates.
 */
package com.aldafen.ssm.module.home.activity

import androidx.activity.viewModels
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.string
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.databinding.ActivityTeenBinding
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.vm.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TeenagerActivity : Hilt_TeenagerActivity<ActivityTeenBinding, HomeViewModel>() {

    override fun createVB(): ActivityTeenBinding {
        return ActivityTeenBinding.inflate(layoutInflater)
    }

    override val mViewModel: HomeViewModel by viewModels()
    override fun ActivityTeenBinding.initView() {
        mBinding.titlebar.leftView.setOnSingleClickListener {
            finish()
        }
        mBinding.tvTeen.setOnSingleClickListener {
            if (mBinding.imgAgreement.isSelected) {
                aRouterJump("/module_home/SetTeenPassWordActivity")
            } else {
                toastBlack("请同意" + string(R.string.common_teen_mode_agreement))
            }
        }
        mBinding.tvAgreement.setOnSingleClickListener {
            aRouterJump(
                "/module_home/BrowserActivity", "url", "https://agreement.example/agreement/adolescentAgreement.html"
            )
        }
        // The box starts unticked on every view setup, so a tap on tvTeen shows the agree prompt
        // until the user ticks it.
        mBinding.imgAgreement.isSelected = false
        mBinding.imgAgreement.setOnSingleClickListener {
            mBinding.imgAgreement.isSelected = !mBinding.imgAgreement.isSelected
        }
    }
}
