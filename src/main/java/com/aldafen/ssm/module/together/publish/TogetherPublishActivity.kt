/*
 * Hosts a publish screen by resolving a fragment through ARouter's route path and placing it into
 * the activity's container during view setup. The view binding is inflated from the activity's
 * layout inflater in createVB, and the view model comes from the viewModels delegate under Hilt.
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
class TogetherPublishActivity : Hilt_TogetherPublishActivity<TogetherPublishActivityBinding, TogetherViewModel>() {

    override val mViewModel: TogetherViewModel by viewModels()

    override fun TogetherPublishActivityBinding.initView() {
        // Replace rather than add, so any fragment already in R.id.container is removed before the
        // routed one is shown; the route receives an empty string under "key".
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.container, ARouter.getInstance()
                    .build("/module_together/PublishFragment")
                    .withString("key", "").navigation() as Fragment
            )
        }.commit()
    }

    override fun createVB(): TogetherPublishActivityBinding {
        return TogetherPublishActivityBinding.inflate(layoutInflater)
    }

}
