package com.aldafen.ssm.module.my

import android.content.Intent
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.my.activity.MyProfileMoreActivity
import com.aldafen.ssm.module.my.activity.MySettingsActivity
import com.aldafen.ssm.module.my.activity.wallet.WithdrawActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The my area's settings, feedback and wallet pages in the light (yellow) theme: their texts read dark on its cream ground. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class YellowThemeMyPagesUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppStart.boot()
        AppStart.signIn()
        ThemeManager.applyTheme(ThemeManager.ThemeType.YELLOW)
    }

    @After
    fun end() {
        AppStart.close()
        ThemeManager.applyTheme(ThemeManager.ThemeType.BLUE)
    }

    @Test
    fun settingsPrivacyFeedbackAndWithdrawReadDark() {
        AppStart.open(MySettingsActivity::class.java)
        assertTrue(AppStart.readsDark("账号与安全") && AppStart.readsDark("隐私设置"))
        AppStart.route(app) { AppStart.click("tv_setting_privacy_setting") }
        assertTrue(AppStart.readsDark("个性化推荐"))
        AppStart.close()

        AppStart.open(MyProfileMoreActivity::class.java)
        AppStart.route(app) { AppStart.click("tv_feedback") }
        assertTrue(AppStart.readsDark("问题描述") && AppStart.readsDark("反馈记录"))
        AppStart.close()

        api.answer("ssm-pay/api/pay/withdraw/withdrawType", """{"supportCardType":[1],"boundCardList":[],"maxAmount":"500"}""")
        AppStart.open(WithdrawActivity::class.java, Intent(app, WithdrawActivity::class.java).putExtra("key_record_withdraw_type", 1))
        assertTrue(AppStart.readsDark("全部提现") && AppStart.readsDark("提现至支付宝") && AppStart.readsDark("账号：未绑定"))
    }
}
