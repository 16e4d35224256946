/*
 * Screen with three exits: the system back key, the title bar's left view and the finish button.
 * All three run the left view's click handler, which overwrites the "HISTORY" preference, posts a
 * "JUMP_TO_BACKLOGIN" event, opens the home route and closes this screen.
 */
package com.aldafen.ssm.module.login.activity

import android.content.Intent
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.module.login.databinding.CancelPhoneSuccessActivityBinding
import com.aldafen.ssm.module.login.vm.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CancelSuccessActivity: Hilt_CancelSuccessActivity<CancelPhoneSuccessActivityBinding,LoginViewModel>() {
    override fun createVB(): CancelPhoneSuccessActivityBinding {
      return  CancelPhoneSuccessActivityBinding.inflate(layoutInflater)
      }

    /**
     * The default back handling runs first, then the shared exit handler, so both use the same
     * cleanup.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        mBinding.titlebar.leftView.callOnClick()

    }

    override val mViewModel: LoginViewModel by viewModels()

    override fun CancelPhoneSuccessActivityBinding.initView() {
        mBinding.titlebar.leftView.setOnClickListener {
            // Overwrites the stored "HISTORY" value before the event and the navigation.
            SpUtils.put("HISTORY", "")

            sendEvent(event = EventMessageBean("JUMP_TO_BACKLOGIN", "message"))
            // Start home in a fresh task, dropping the current back stack
            ARouter.getInstance().build("/module_home/HomeActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation()
            finish()

        }
        // The finish button reuses the title-bar handler rather than repeating the exit steps.
        mBinding.tvFinish.setOnClickListener {
            mBinding.titlebar.leftView.callOnClick()
        }
    }

}
