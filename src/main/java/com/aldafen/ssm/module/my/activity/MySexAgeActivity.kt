/*
 * Shows the sex and age passed in by the caller, and closes when the title bar's back button is
 * tapped.
 */
package com.aldafen.ssm.module.my.activity

import androidx.activity.viewModels
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.module.my.databinding.ActivitySexAgeBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MySexAgeActivity : Hilt_MySexAgeActivity<ActivitySexAgeBinding, MyViewModel>() {
    override val mViewModel: MyViewModel by viewModels()
    override fun createVB(): ActivitySexAgeBinding = ActivitySexAgeBinding.inflate(layoutInflater)

    override fun ActivitySexAgeBinding.initView() {
        mBinding.mySettingTitleBar.leftView.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val sex = intent.getStringExtra("sex") ?: ""
        val split = sex.split("&")
        // The extra is split on "&" in the form sex&age, so "男&25" sets tvSex to 男 and tvAge to
        // 25; a missing extra or one without "&" gives one part and leaves both labels unchanged.
        if (split.isNotEmpty() && split.size > 1) {
            mBinding.tvAge.text = split[1]
            mBinding.tvSex.text = split[0]
        }
    }
}
