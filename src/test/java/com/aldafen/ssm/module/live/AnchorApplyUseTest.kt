package com.aldafen.ssm.module.live

import android.content.Intent
import android.graphics.Color
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.live.activity.LiveAnchorApplyActivity
import com.aldafen.ssm.module.publish.activity.PublishActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The start-live form's 拼团 tip and its 申请开播权限: the apply page's type, reason and submit, as a user meets them. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class AnchorApplyUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun end() {
        AppStart.close()
        ThemeManager.applyTheme(ThemeManager.ThemeType.BLUE)
    }

    /** Signed in, the start-live form with its 拼团 tip shown. */
    private fun tipShown(yellow: Boolean = false) {
        AppStart.boot()
        AppStart.signIn()
        if (yellow) ThemeManager.applyTheme(ThemeManager.ThemeType.YELLOW)
        AppStart.open(PublishActivity::class.java, Intent(app, PublishActivity::class.java).putExtra("key_publish_type", "live"))
        AppStart.click("btn_together")
    }

    @Test
    fun applyingSendsThePickedTypeAndReasonThenCompleteCloses() {
        tipShown()
        AppStart.forgetStarted(app)
        AppStart.click("request_permission")
        val page = AppStart.open(LiveAnchorApplyActivity::class.java, AppStart.started(app))
        assertTrue("申请开播权限" in AppStart.texts(page.window.decorView))
        val button = AppStart.shown("btnSubmit") as Button
        AppStart.tap(AppStart.shown("tvType")!!)
        assertTrue(AppStart.shows("请选择直播类型"))
        AppStart.wheel("户外主播")
        AppStart.views(AppStart.roots().last()).first { (it as? TextView)?.text == "确定" }.performClick()
        assertEquals("户外主播", (AppStart.shown("tvType") as TextView).text.toString())
        assertFalse(button.isEnabled)
        (AppStart.shown("etReason") as EditText).setText("从事紫砂壶制作二十年")
        assertEquals("10/200", (AppStart.shown("tvApplyReasonCount") as TextView).text.toString())
        assertTrue(button.isEnabled)
        val sent = api.sent { AppStart.tap(button); AppStart.waitFor { button.text == "完成" } }
        assertTrue(sent, """room/apply {"roomType":5,"applyReason":"从事紫砂壶制作二十年"}""" in sent)
        assertTrue(AppStart.shown("tv_apply_result_status") != null && AppStart.shown("layout_apply") == null)
        AppStart.later()
        AppStart.tap(button)
        assertTrue(page.isFinishing)
    }

    @Test
    fun aReasonTypedBeforeTheTypeIsPickedLetsTheApplicationBeSubmitted() {
        tipShown()
        AppStart.forgetStarted(app)
        AppStart.click("request_permission")
        AppStart.open(LiveAnchorApplyActivity::class.java, AppStart.started(app))
        val button = AppStart.shown("btnSubmit") as Button
        (AppStart.shown("etReason") as EditText).setText("从事紫砂壶制作二十年")
        assertFalse(button.isEnabled)
        AppStart.tap(AppStart.shown("tvType")!!)
        assertTrue(AppStart.shows("请选择直播类型"))
        AppStart.wheel("户外主播")
        AppStart.views(AppStart.roots().last()).first { (it as? TextView)?.text == "确定" }.performClick()
        assertEquals("户外主播", (AppStart.shown("tvType") as TextView).text.toString())
        assertTrue(button.isEnabled)
    }

    @Test
    fun theTipReadsLightOnTheCameraGroundInYellow() {
        tipShown(yellow = true)
        for (name in listOf("msg", "request_permission"))
            assertTrue(name, Color.luminance((AppStart.shown(name) as TextView).currentTextColor) > 0.5f)
    }
}
