/*
 * Privacy settings screen: the title bar's left view closes it, the blacklist row opens the
 * blacklist screen, and a switch mirrors the "personalized_recommendation" flag stored through
 * SpUtils.
 */
package com.aldafen.ssm.module.my.activity

import androidx.activity.viewModels
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.module.my.databinding.MyPrivacySettingActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrivacyActivity : Hilt_PrivacyActivity<MyPrivacySettingActivityBinding, MyViewModel>() {
    override val mViewModel: MyViewModel by viewModels()

    override fun createVB() = MyPrivacySettingActivityBinding.inflate(layoutInflater)

    override fun MyPrivacySettingActivityBinding.initView() {
        mBinding.mySettingTitleBar.leftView.setOnClickListener { finish() }
        mBinding.myBlackList.setOnSingleClickListener { aRouterJump("/module_my/BlackListActivity") }
        // The switch is set from the stored value, which defaults to false when unset. This
        // happens before the listener is attached, so the initial assignment is not written back.
        mBinding.ivSwitch.isChecked =
            SpUtils.getBoolean("personalized_recommendation", false)
        // Each toggle is saved as soon as it happens.
        mBinding.ivSwitch.setOnCheckedChangeListener { _, isChecked ->
            SpUtils.putBoolean("personalized_recommendation", isChecked)
        }
    }

}
