/*
 * Runs a four-digit password screen that either sets a new password with a confirmation step or
 * submits the current one to turn teen mode off. The input widget's completion callback stores
 * each entry, moves the step counter and dims or lights the action button. A click on that button
 * checks the same step, type and lengths before calling the view model. On success it writes the
 * teen flag to preferences and reopens the home screen in a fresh task.
 */
package com.aldafen.ssm.module.home.activity

import android.content.Intent
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.SetTeenPasswordRequest
import com.aldafen.ssm.common.databinding.ActivitySetTeenPasswordBinding
import com.aldafen.ssm.common.ui.widget.OnCompleteInputListener
import com.aldafen.ssm.module.home.vm.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SetTeenPassWordActivity : Hilt_SetTeenPassWordActivity<ActivitySetTeenPasswordBinding, HomeViewModel>() {
    var password = ""
    var confirmPassword = ""
    /**
     * Starts at 1 and becomes 2 only after a four-digit first entry in set mode; nothing here sets
     * it back to 1.
     */
    var step = 1

    override val mViewModel: HomeViewModel by viewModels()

    override fun createVB(): ActivitySetTeenPasswordBinding =
        ActivitySetTeenPasswordBinding.inflate(layoutInflater)

    // type "1": close teen mode with the password, otherwise set and confirm a new password
    override fun ActivitySetTeenPasswordBinding.initView() {
        mBinding.titlebar.getLeftView().setOnSingleClickListener {
            finish()
        }
        mBinding.etPassword.requestFocus()
        // A missing extra falls back to "0", the set-and-confirm flow.
        val type = intent.getStringExtra("type") ?: "0"
        mBinding.tvPassword.text = if (type == "1") {
            "关闭青少年模式"
        } else {
            "设置密码"
        }
        mBinding.tvTeen.setOnSingleClickListener {
            etPassword.clearFocus()
            KeyboardUtils.hideSoftInput(it)
            // Example: entering "1234" stores password and moves to step 2, entering "5678" stores
            // confirmPassword, and the click sends both; the two values are not compared here.
            if (step == 2 && password.length == 4 && type == "0" && confirmPassword.length == 4) {
                mViewModel.childrenModel(SetTeenPasswordRequest(password, confirmPassword)) {
                    SpUtils.putBoolean("teen", true)
                    // Saves the wall-clock time in milliseconds at which teen mode was turned on.
                    SpUtils.putLong("teen_time", System.currentTimeMillis())
                    // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to
                    // this screen.
                    ARouter.getInstance().build("/module_home/HomeActivity")
                        .withInt("to_home_flag", 1)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation()
                }
            } else if (step == 1 && password.length == 4 && type == "1") {
                mBinding.tvTeen.isSelected = true
                // Turning the mode off sends only the entered password, with an empty
                // confirmation.
                mViewModel.childrenModelEnable(SetTeenPasswordRequest(password, "")) {
                    SpUtils.putBoolean("teen", false)
                    ARouter.getInstance().build("/module_home/HomeActivity")
                        .withInt("to_home_flag", 1)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation()
                }
            }
        }
        // The dim alpha only shows the button is not ready; the click handler does its own checks
        // and does not read alpha.
        mBinding.tvTeen.alpha = 0.33f
        mBinding.etPassword.onCompleteInputListener = object : OnCompleteInputListener {
            override fun onComplete(text: String) {
                try {
                    if (step == 1 && text.length == 4 && type == "0") {
                        password = text
                        mBinding.tvPassword.text = "确认密码"
                        step = 2
                        // Clearing the field lets the same widget take the confirmation entry.
                        mBinding.etPassword.setText("")
                        mBinding.tvTeen.isSelected = false
                        mBinding.tvTeen.alpha = 0.33f
                    } else if (step == 2 && text.length == 4 && type == "0") {
                        mBinding.tvTeen.isSelected = true
                        confirmPassword = text
                        mBinding.tvTeen.alpha = 1f
                    } else if (step == 1 && text.length == 4 && type == "1") {
                        password = text
                        mBinding.tvTeen.isSelected = true
                        mBinding.etPassword.isSelected = true
                        mBinding.tvTeen.alpha = 1f
                    } else {
                        // Any entry shorter than 4 digits dims the button again. In close mode
                        // password is cleared; otherwise password keeps its earlier value.
                        confirmPassword = text
                        if (type == "1") password = ""
                        mBinding.tvTeen.alpha = 0.33f
                        mBinding.tvTeen.isSelected = false
                    }

                } catch (e: Throwable) {
                    e.printStackTrace()
                }

            }
        }
        // Posting waits until the view is attached, so the keyboard opens for a focused field that
        // is already laid out.
        mBinding.root.post {
            KeyboardUtils.showSoftInput(mBinding.etPassword)
        }
    }

}
