/*
 * Hosts in its container view a fragment looked up through ARouter by path, with a "key" string
 * argument. The view model comes from the activity's viewModels() delegate.
 */
package com.aldafen.ssm.module.together.publish

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.module.together.R
import com.aldafen.ssm.module.together.databinding.TogetherPublishActivityBinding
import com.aldafen.ssm.module.together.vm.TogetherViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PublishActivity: Hilt_PublishActivity<TogetherPublishActivityBinding, TogetherViewModel>() {
    override val mViewModel: TogetherViewModel by viewModels()

    override fun createVB(): TogetherPublishActivityBinding {
        return TogetherPublishActivityBinding.inflate(layoutInflater)
    }

    /**
     * Uses replace rather than add, so any fragment already in R.id.container is swapped out. The
     * navigation() result is cast to Fragment, so the route must resolve to a fragment.
     */
    override fun TogetherPublishActivityBinding.initView() {

        supportFragmentManager.beginTransaction().replace(R.id.container, (ARouter.getInstance()
                .build("/module_together/PublishFragment")
                .withString("key", "")
                .navigation() as Fragment)).commit()
    }
}
