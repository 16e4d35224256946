/*
 * Builds a profile "more" screen that shows the teen-mode status, caches bind info, and wires each
 * row to a theme switch, a stored video-sound toggle, a route, or a logout confirmation. Most rows
 * use sensorsSingleClick, which throttles clicks per view and reports them to analytics. Logout
 * runs as one sequence inside the view model callback: clear the stored user values, post an
 * event, open home in a fresh task, then finish this activity.
 */
package com.aldafen.ssm.module.my.activity

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.common.dialog.LoadingDialog
import com.aldafen.ssm.common.dialog.showLoading
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.viewmodel.ThemePromptViewModel
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.MyProfileMoreActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyProfileMoreActivity :
    Hilt_MyProfileMoreActivity<MyProfileMoreActivityBinding, MyViewModel>() {

    override val mViewModel: MyViewModel by viewModels()
    private val themePromptViewModel by viewModels<ThemePromptViewModel>()

    companion object {
        fun jump(context: Context) {
            context.startActivity(Intent(context, MyProfileMoreActivity::class.java))
        }
    }

    override fun createVB(): MyProfileMoreActivityBinding =
        MyProfileMoreActivityBinding.inflate(layoutInflater)


    override fun MyProfileMoreActivityBinding.initView() {
        // The label shows the stored flag as it is when initView runs; nothing here updates it
        // later.
        val isTeen = SpManager.isTeen()
        tvTeen.text = if (isTeen)
            StringUtils.getString(R.string.my_teen_status_on)
        else
            StringUtils.getString(R.string.my_teen_status_off)

        // Only a non-null info writes the cached flag, so a null result keeps whatever value was
        // stored before.
        mViewModel.getBindInfo { info ->
            info?.let { SpUtils.put("BINDINVITECODEIF", it.bindInviteCodeIf) }
        }

        titleBar.leftView.sensorsSingleClick { finish() }
        // The one-second throttle matches the delay below, so a repeat tap is ignored while the
        // loading dialog is still showing.
        itemTheme.sensorsSingleClick(interval = 1000) {
            showLoading(true)
            // Any theme other than YELLOW, not just BLUE, switches to YELLOW; for example, from
            // BLUE the next theme is YELLOW.
            val next = if (ThemeManager.themeState.value == ThemeManager.ThemeType.YELLOW) {
                ThemeManager.ThemeType.BLUE
            } else {
                ThemeManager.ThemeType.YELLOW
            }
            // The theme's web value is reported before the theme is applied locally.
            themePromptViewModel.onThemeSwitch(next.webValue)
            ThemeManager.applyTheme(next)
            // The process-wide scope outlives this activity, so the dismissal and toast still run
            // if the activity is destroyed during the one-second delay.
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                delay(1000)
                // dismissAny is used because this coroutine does not keep the dialog shown by
                // showLoading.
                LoadingDialog.dismissAny()
                toast(if (next == ThemeManager.ThemeType.YELLOW) "已切换国风版主题" else "已切换青花瓷主题")
            }
        }
        // The switch starts off when the key has never been written.
        soundSwitch.isChecked =
            SpUtils.getBoolean("video_sound", false)

        // This listener bypasses sensorsSingleClick, so it saves the checked state and reports the
        // click itself.
        soundSwitch.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) SpUtils.putBoolean("video_sound", true) else SpUtils.putBoolean(
                "video_sound",
                false
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(button)
        }

        tvAddress.sensorsSingleClick {
            aRouterJump("/module_my/MyAddressActivity")
        }

        // With teen mode on, the password screen opens with type "1"; with it off, the teenager
        // screen opens.
        itemTeen.sensorsSingleClick {
            if (SpManager.isTeen()) {
                aRouterJump("/module_home/SetTeenPassWordActivity", "type", "1")
            } else {
                aRouterJump("/module_home/TeenagerActivity")
            }
        }

        itemCustomer.sensorsSingleClick {
            RouterHelper.toCustomer(this@MyProfileMoreActivity)
        }

        tvFeedback.sensorsSingleClick {
            aRouterJump("/module_my/SuggestionActivity", "feedback_type", "1")
        }



        rvSetting.sensorsSingleClick {
            ARouter.getInstance().build("/module_my/MySettingsActivity").navigation()
        }

        tvLogout.sensorsSingleClick {
            showLogoutDialog()
        }

    }

    private fun showLogoutDialog() {
        var dialogBinding: CommonDialogConfirmBinding? = null
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
            override fun onBind(dialog: CustomDialog, v: View) {
                dialog.setMaskColor(color(R.color.color_4D000000))
                dialogBinding = CommonDialogConfirmBinding.bind(v)
                dialogBinding?.apply {
                    // Agree calls logout directly; only the disagree button dismisses the dialog
                    // in this code.
                    tvAgree.singleClickListener { logout() }
                    tvDisagree.singleClickListener {
                        dialog.dismiss()
                    }
                    tvTitle.text = "确定要退出登录吗？"

                }
            }
        })
    }

    private fun logout() {
        mViewModel.logout {
            resetUserSpCache()
            sendEvent(EventMessageBean("JUMP_TO_BACKLOGIN", "message"))
            // NEW_TASK with CLEAR_TASK removes the existing back stack, so home starts in a new
            // task and the user cannot go back into logged-in screens.
            ARouter.getInstance().build("/module_home/HomeActivity")
                .withInt("to_home_flag", 2)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation()
            finish()
        }
    }

    /**
     * Writes logged-out defaults: user id 0, empty token, history and avatar strings, teen mode
     * off, and no bound phone or invite code.
     */
    private fun resetUserSpCache() {
        SpManager.updateShopWindowEntry(null)
        SpManager.updateBindPhoneNumber(false)
        UserRemarkManager.clearAll()
        SpUtils.putBoolean("BIND_INVITE_CODE", false)
        SpUtils.remove("key_config_show_mine_entry") // 清理配置
        SpUtils.put("teen", false)
        SpUtils.put("LOGIN_STATUS", true)
        SpUtils.put("USERID", 0)
        SpUtils.put("HISTORY", "")
        SpUtils.put("TOKEN", "")
        SpUtils.put("AVATAR", "")
    }
}

// Ignores repeated clicks within the interval; every click is reported to Sensors analytics.
private inline fun View.sensorsSingleClick(interval: Long = 800L, crossinline action: () -> Unit) {
    // Each call creates its own pair of variables, so throttling applies per view. hasClick lets
    // the first click through whatever the clock reads. With interval 800, clicks at 1000, 1500
    // and 1800 ms run, are skipped, then run: 1500 is only 500 after 1000. A skipped click leaves
    // lastClickTime unchanged.
    var hasClick = false
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (!hasClick || now - lastClickTime >= interval) {
            hasClick = true
            lastClickTime = now
            action()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
