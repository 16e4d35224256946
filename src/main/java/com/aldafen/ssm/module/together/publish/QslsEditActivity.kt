/*
 * Hosts an edit screen that closes on its close button and fills its container with a fragment
 * found by a router path. It passes on the "video_detail_bean" string from its intent.
 */
package com.aldafen.ssm.module.together.publish

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.module.together.R
import com.aldafen.ssm.module.together.databinding.TogetherQslsEditActivityBinding
import com.aldafen.ssm.module.together.vm.TogetherViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QslsEditActivity : Hilt_QslsEditActivity<TogetherQslsEditActivityBinding, TogetherViewModel>() {
    /**
     * The view model is created lazily and scoped to this activity.
     */
    override val mViewModel: TogetherViewModel by viewModels()

    override fun createVB(): TogetherQslsEditActivityBinding {
        return TogetherQslsEditActivityBinding.inflate(layoutInflater)
    }

    override fun TogetherQslsEditActivityBinding.initView() {
        mBinding.imgClose.singleClickListener {
            finish()
        }
        // The string is passed on unchanged, so a missing extra reaches the fragment as null.
        val videoDetailBean = intent.getStringExtra("video_detail_bean")
        supportFragmentManager.beginTransaction().apply {
            // The router builds the fragment from its path and hands over the same extra key.
            val fragment = ARouter.getInstance().build("/module_together/TogetherQslsEditFragment")
                .withString("video_detail_bean", videoDetailBean)
                .navigation() as Fragment
            // Replacing the container swaps out any fragment already in it, and the tag allows it
            // to be looked up later.
            replace(R.id.fl_container, fragment, TAG)
            // The transaction still commits if the activity state has already been saved, but it
            // may be lost if that state is restored.
            commitAllowingStateLoss()
        }
    }

    companion object {
        const val TAG = "QslsEditActivity"
    }
}
