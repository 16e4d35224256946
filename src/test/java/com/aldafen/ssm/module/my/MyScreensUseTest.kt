package com.aldafen.ssm.module.my

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.my.activity.AboutActivity
import com.aldafen.ssm.module.my.activity.ErrorPostActivity
import com.aldafen.ssm.module.my.activity.MyAccountSecurityActivity
import com.aldafen.ssm.module.my.activity.MySettingsActivity
import com.aldafen.ssm.module.my.activity.SuggestionActivity
import com.aldafen.ssm.module.my.activity.SuggestionDetailActivity
import com.aldafen.ssm.module.my.activity.UserAgreementActivity
import com.aldafen.ssm.module.my.activity.home.MineHomeActivity
import com.aldafen.ssm.module.my.activity.myvideoimage.MyVideoImageCollectionEditActivity
import com.aldafen.ssm.module.my.activity.myvideoimage.VideoImageListActivity
import com.aldafen.ssm.module.my.activity.wallet.BindWithDrawTypeActivity
import com.aldafen.ssm.module.my.activity.wallet.MyIncomeActivity
import com.aldafen.ssm.module.my.activity.wallet.RechargeRecordActivity
import com.aldafen.ssm.module.my.activity.wallet.RefundApplyActivity
import com.aldafen.ssm.module.my.activity.wallet.WithDrawRecordActivity
import com.aldafen.ssm.module.my.activity.wallet.bank.BankCardActivity
import org.junit.After
import org.junit.Assert.assertEquals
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

/** More of the "my" area's screens, opened as their callers open them, on the recorded answers (2-3 items a list). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class MyScreensUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppStart.boot()
        api.answers("/com/aldafen/ssm/module/my/api")
    }

    @After
    fun end() = AppStart.close()

    private fun shows(screen: Activity, vararg words: String) =
        assertTrue(words.joinToString(), AppStart.waitFor { AppStart.texts(screen.window.decorView).let { t -> words.all { w -> t.any { it.contains(w) } } } })

    @Test
    fun signedInMyPageShowsTheProfileWithItsIntroduction() {
        AppStart.signIn()
        val mine = AppStart.open(MineHomeActivity::class.java)
        shows(mine, "Tester", "Walking the old town at dusk")
    }

    @Test
    fun settingsRowsOpenAccountSecurityAgreementsAndAbout() {
        AppStart.open(MySettingsActivity::class.java)
        AppStart.click("tv_setting_account_security")
        AppStart.open(MyAccountSecurityActivity::class.java, opened(MyAccountSecurityActivity::class.java))
        AppStart.click("my_account_bind_wx")
        AppStart.click("tv_agree")
        toast("微信已解除绑定")
        AppStart.close()

        AppStart.open(MySettingsActivity::class.java)
        AppStart.click("tv_setting_agreement")
        AppStart.open(UserAgreementActivity::class.java, opened(UserAgreementActivity::class.java))
        AppStart.click("tv_setting_privacy")
        val browser = AppStart.started(app)!!
        assertTrue(browser.component!!.className.endsWith("BrowserActivity"))
        assertTrue(browser.getStringExtra("url")!!.endsWith("privacyPolicy.html"))

        AppStart.click("tv_setting_about_us")
        shows(AppStart.open(AboutActivity::class.java, opened(AboutActivity::class.java)), "柴门小童")
    }

    @Test
    fun walletRecordsAndAccountsListTheirRowsAndARechargeCanBeRefunded() {
        AppStart.open(WithDrawRecordActivity::class.java, Intent(app, WithDrawRecordActivity::class.java).putExtra("key_record_withdraw_type", 1))
        rows("rv_record", 2)

        AppStart.open(BankCardActivity::class.java, Intent(app, BankCardActivity::class.java).putExtra("key_withdraw_channel_type", 1))
        rows("rv", 2)
        AppStart.click("tv_add_bank")
        opened(BindWithDrawTypeActivity::class.java)
        AppStart.close()

        AppStart.open(MyIncomeActivity::class.java, Intent(app, MyIncomeActivity::class.java).putExtra("type", "LIVE_INCOME")
            .putExtra("title", "Live income").putExtra("subTitle", "Culture").putExtra("amount", "88.00").putExtra("withdrawType", 0))
        rows("rv_wallet", 2)

        AppStart.open(RechargeRecordActivity::class.java)
        rows("rv_record", 2)
        AppStart.click("ll_recharge_status")
        assertTrue(AppStart.waitFor { AppStart.shown("tv_apply") != null })
    }

    @Test
    fun refundFormAsksForTheApplicantFirst() {
        AppStart.open(RefundApplyActivity::class.java)
        AppStart.click("tv_submit")
        toast("请输入申诉人姓名")
    }

    @Test
    fun worksShowTheirCollectionsAndANewCollectionIsListed() {
        shows(AppStart.open(VideoImageListActivity::class.java, Intent(app, VideoImageListActivity::class.java).putExtra("view_type", "video")),
            "Trip", "Night city")
        AppStart.close()

        AppStart.open(MyVideoImageCollectionEditActivity::class.java, Intent(app, MyVideoImageCollectionEditActivity::class.java).putExtra("view_type", "video"))
        AppStart.click("tv_empty_new_collection")
        (AppStart.shown("et_text_input_dialog_content") as TextView).text = "Autumn walks"
        AppStart.click("tv_text_input_dialog_confirm")
        rows("rc", 3)
        AppStart.close()
    }

    @Test
    fun feedbackDetailLeadsToAFollowUpAndErrorReportCloses() {
        AppStart.open(SuggestionDetailActivity::class.java, Intent(app, SuggestionDetailActivity::class.java)
            .putExtra("url", """{"id":71,"description":"Video stutters when switching tabs","mobile":"13800138000"}"""))
        AppStart.click("tv_submit")
        assertEquals("71", opened(SuggestionActivity::class.java).getStringExtra("feedback_id"))

        val error = AppStart.open(ErrorPostActivity::class.java)
        AppStart.click("tv_other")
        assertTrue(error.isFinishing)
    }
}
