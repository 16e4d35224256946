/*
 * Shows the result screen after real-name verification. The name and ID card number come from the
 * launching intent's "name" and "idcard" extras and are copied into the binding's two text views.
 * The title bar's left view closes the activity.
 */
package com.aldafen.ssm.module.home.activity

import androidx.activity.viewModels

import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.module.home.databinding.HomeRealNameSuccessActivityBinding
import com.aldafen.ssm.module.home.vm.HomeViewModel

import dagger.hilt.android.AndroidEntryPoint

/**
 * 实名认证完成时的view
 */
@AndroidEntryPoint
class RealNameSuccessActivity :
    Hilt_RealNameSuccessActivity<HomeRealNameSuccessActivityBinding, HomeViewModel>() {

    override val mViewModel: HomeViewModel by viewModels()
    override fun createVB(): HomeRealNameSuccessActivityBinding {
        return HomeRealNameSuccessActivityBinding.inflate(layoutInflater)
    }

    override fun HomeRealNameSuccessActivityBinding.initView() {
        homeAuthenticationTitleBar.leftView.setOnSingleClickListener {
            finish()
        }

        // Either extra may be absent; getStringExtra then returns null, and setting null on a
        // TextView shows empty text.
        val idcard = intent.getStringExtra("idcard")
        val name = intent.getStringExtra("name")
        mBinding.tvRealName.text = name
        mBinding.tvIdCard.text = idcard
    }



}
