/*
 * Hosts a screen whose title-bar left view finishes the activity and whose container holds the
 * fragment from the TogetherFragment route, built with together_my_join set to true. createVB
 * inflates the binding, and the view model comes from viewModels.
 */
package com.aldafen.ssm.module.together

import androidx.activity.viewModels
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.module.together.R
import com.aldafen.ssm.module.together.databinding.TogetherJoinActivityBinding
import com.aldafen.ssm.module.together.vm.TogetherViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TogetherJoinActivity :
    Hilt_TogetherJoinActivity<TogetherJoinActivityBinding, TogetherViewModel>() {

    override val mViewModel: TogetherViewModel by viewModels()

    override fun createVB(): TogetherJoinActivityBinding {
        return TogetherJoinActivityBinding.inflate(layoutInflater)
    }

    override fun TogetherJoinActivityBinding.initView() {
        mBinding.titleBar.leftView.setOnClickListener {
            finish()
        }
        // Replace leaves only this fragment in fl_container. The navigation result is cast to
        // Fragment, so a route that returns anything else throws here.
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.fl_container,
                ARouter.getInstance().build("/module_together/TogetherFragment")
                    .withBoolean("together_my_join", true)
                    .navigation() as Fragment
            )
            commit()
        }
    }
}
