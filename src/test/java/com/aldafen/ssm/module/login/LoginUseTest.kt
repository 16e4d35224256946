package com.aldafen.ssm.module.login

import android.graphics.drawable.GradientDrawable
import android.widget.EditText
import android.widget.ImageView
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import android.content.Intent
import android.widget.TextView
import com.aldafen.ssm.module.home.activity.HomeActivity
import com.aldafen.ssm.module.login.activity.BindPhoneNumberActivity
import com.aldafen.ssm.module.login.activity.CancelSuccessActivity
import com.aldafen.ssm.module.login.activity.CancelUserActivity
import com.aldafen.ssm.module.login.activity.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast

/** Signing in by phone and SMS code, WeChat and QQ sign-in without their apps, binding a phone (and a number bound to another WeChat) and deleting the account, as a user does it on the screens. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class LoginUseTest {
    @get:Rule
    val api = StandIn()

    @After
    fun end() = AppStart.close()

    /** The text of the last toast (the app's toasts carry their own view). */
    private fun toast(): String? = ShadowToast.getLatestToast()?.let { ShadowToast.getTextOfLatestToast() ?: AppStart.texts(it.view!!).firstOrNull() }

    private fun type(id: String, text: String) = (AppStart.shown(id) as EditText).setText(text)

    @Test
    fun smsSignInChecksThePhoneThenSignsInAndBindingAPhoneSaysSo() {
        AppStart.boot()
        api.answer("ssm-app/api/app/login/ssoStep3", """{"token":"t-1","userInfo":{"userId":1001,"nickname":"Tester","mobile":"13912345678"}}""")
        api.answer("ssm-app/api/app/user/me", """{"baseInfo":{"userId":1001,"nickname":"Tester","mobile":"13912345678"},"labels":[]}""")
        val login = AppStart.open(LoginActivity::class.java)
        AppStart.click("login_home_toLogin")
        assertEquals("请输入11位手机号码", toast())

        type("login_home_edit_phone", "13912345678")
        AppStart.click("tvGetVerifyCode")
        type("etVerifyCode", "654321")
        AppStart.click("img_agreement")
        AppStart.click("login_home_toLogin")
        assertTrue(AppStart.waitFor { login.isFinishing })
        assertFalse(SpUtils.getBoolean("LOGIN_STATUS", true))

        api.answer("ssm-app/api/app/user/v1/newVerifyCodeForChangeMobile", """{"type":0}""")
        val bind = AppStart.open(BindPhoneNumberActivity::class.java)
        type("login_home_edit_phone", "13712345678")
        AppStart.click("tvGetVerifyCode")
        type("etVerifyCode", "2468")
        AppStart.click("login_home_toLogin")
        AppStart.click("tv_agree")
        assertTrue(AppStart.waitFor { bind.isFinishing })
        assertEquals("绑定成功", toast())
    }

    @Test
    fun socialSignInSaysWhenItsAppIsMissingAndANumberOnAnotherWeChatIsNotBound() {
        AppStart.boot()
        AppStart.open(LoginActivity::class.java)
        assertTrue(AppStart.shows("微信") && AppStart.shows("QQ"))
        AppStart.click("login_page_wechat")
        AppStart.click("tv_agree")
        AppStart.click("login_page_qq")
        assertTrue(AppStart.toasts().containsAll(listOf("未检测到微信，请选择其他登录方式", "未检测到QQ，请选择其他登录方式")))

        api.answer("ssm-app/api/app/user/checkMobileIsBoundWeChat", "true")
        AppStart.open(BindPhoneNumberActivity::class.java)
        type("login_home_edit_phone", "13712345678")
        AppStart.click("tvGetVerifyCode")
        type("etVerifyCode", "2468")
        AppStart.click("login_home_toLogin")
        AppStart.click("tv_agree")
        assertTrue(AppStart.shows("该手机号已绑定其他微信账号"))
    }

    @Test
    fun theAgreementTickShowsWhetherItIsTickedOnSignInAndBindAndSignInStillAsksForIt() {
        AppStart.boot()
        val fill = { ((AppStart.shown("img_agreement") as ImageView).drawable.current as GradientDrawable).color!!.defaultColor }
        val tick = { AppStart.click("img_agreement"); AppStart.idle(800); fill() }
        val ticked = 0xFF876235.toInt()
        AppStart.open(LoginActivity::class.java)
        assertEquals(listOf(0, ticked, 0), listOf(fill(), tick(), tick()))
        type("login_home_edit_phone", "13912345678")
        AppStart.click("login_home_toLogin")
        AppStart.click("tv_agree")
        assertEquals(ticked, fill())

        AppStart.open(BindPhoneNumberActivity::class.java)
        assertEquals(listOf(0, ticked, 0), listOf(fill(), tick(), tick()))
        val (mark, hint) = listOf("img_agreement", "tv_login_hint").map { AppStart.shown(it)!! }
        assertTrue(mark.top == hint.top && mark.right <= hint.left)
    }

    @Test
    fun deletingTheAccountAsksForTheAgreementAndACodeThenSaysItIsDone() {
        val app = AppStart.boot()
        AppStart.signIn()
        val cancel = AppStart.open(CancelUserActivity::class.java, Intent(app, CancelUserActivity::class.java).putExtra("phone", "13912345678"))
        assertEquals("13912345678", (AppStart.shown("login_home_bind_edit_phone") as TextView).text.toString())
        AppStart.click("login_home_bind_vcode")
        AppStart.click("login_home_bind_toLogin")
        assertEquals("请阅读并勾选协议", toast())
        AppStart.click("img_agreement")
        type("login_home_bind_edit_vcode", "12")
        AppStart.click("login_home_bind_toLogin")
        assertEquals("请输入验证码", toast())
        type("login_home_bind_edit_vcode", "2468")
        AppStart.forgetStarted(app)
        AppStart.click("login_home_bind_toLogin")
        val done = AppStart.started(app)!!
        assertEquals(CancelSuccessActivity::class.java.name, done.component?.className)
        assertTrue(cancel.isFinishing)
        AppStart.open(CancelSuccessActivity::class.java, done)
        AppStart.click("tv_finish")
        assertEquals(HomeActivity::class.java.name, AppStart.started(app)?.component?.className)
    }
}
