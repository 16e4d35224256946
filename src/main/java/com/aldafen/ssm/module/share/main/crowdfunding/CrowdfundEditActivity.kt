/*
 * Shows the crowdfunding publish form on an edit screen: the activity inflates its binding, closes
 * when the title bar's left view is tapped, and puts a publish fragment, built with 2 and the
 * intent's "key" extra, into its container.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import androidx.activity.viewModels
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.databinding.CrowdfundingEditActivityBinding
import com.aldafen.ssm.module.share.main.crowdfunding.vm.CrowdfundingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CrowdfundEditActivity : Hilt_CrowdfundEditActivity<CrowdfundingEditActivityBinding, CrowdfundingViewModel>() {

    override val mViewModel: CrowdfundingViewModel by viewModels()

    override fun createVB(): CrowdfundingEditActivityBinding {
        return CrowdfundingEditActivityBinding.inflate(layoutInflater)
    }

    override fun CrowdfundingEditActivityBinding.initView() {
        mBinding.titleBar.leftView.setOnClickListener {
            finish()
        }
        // The null check stops a second fragment from being added when the system restores the
        // first one after the activity is recreated. commitNow attaches the fragment before
        // initView returns.
        if (supportFragmentManager.findFragmentById(R.id.fragment) == null) supportFragmentManager.beginTransaction().add(
            R.id.fragment,
            CrowdfundingPublishFragment.newInstance(
                2, intent.getStringExtra("key")
            )
        ).commitNow()
    }
}
