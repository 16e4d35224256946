/*
 * Shows a screen of agreement links. Each of its four entries opens the home module's browser
 * screen through a route, passing a fixed document address under the "url" key. The title bar's
 * left view closes the screen. Other screens open it through the companion's jump helper, which
 * starts it from any Context.
 */
package com.aldafen.ssm.module.my.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.ui.BaseActivity
import com.aldafen.ssm.module.my.databinding.UserAgreementActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserAgreementActivity : Hilt_UserAgreementActivity<UserAgreementActivityBinding, MyViewModel>() {

    companion object {
        /**
         * Builds an explicit Intent with no extras, so the screen needs no arguments to start.
         */
        fun jump(context: Context) {
            context.startActivity(Intent(context, UserAgreementActivity::class.java))
        }
    }

    override val mViewModel: MyViewModel by viewModels()

    override fun createVB() = UserAgreementActivityBinding.inflate(layoutInflater)

    override fun UserAgreementActivityBinding.initView() {
        // The left view uses a plain click listener, while the document entries below use the
        // single-click helper, so only the route jumps go through that helper.
        mySettingTitleBar.leftView.setOnClickListener {
            finish()
        }

        tvSettingAgreement.setOnSingleClickListener {
            // Each jump passes the route path, then the extra's key and its value; the four blocks
            // differ only in which document address they pass.
            aRouterJump(
                "/module_home/BrowserActivity",
                "url",
                "https://docs.vendor.example/agreement/UserAgreement.html"
            )
        }

        tvSettingPrivacy.setOnSingleClickListener {
            aRouterJump(
                "/module_home/BrowserActivity",
                "url",
                "https://docs.vendor.example/agreement/privacyPolicy.html"
            )
        }

        mBinding.tvSettingUserInfoList.setOnSingleClickListener {
            aRouterJump(
                "/module_home/BrowserActivity",
                "url",
                "https://docs.vendor.example/agreement/personalInfoCollectList.html"
            )
        }

        tvSettingThirdParty.setOnSingleClickListener {
            aRouterJump(
                "/module_home/BrowserActivity",
                "url",
                "https://docs.vendor.example/agreement/3rdInfoShareList.html"
            )
        }
    }
}
