package com.aldafen.ssm.module.home

import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.graphics.Color
import android.widget.TextView
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.activity.AMapActivity
import com.aldafen.ssm.module.home.activity.HomeActivity
import com.aldafen.ssm.module.home.dialog.MapNavigationBottomDialog
import com.aldafen.ssm.module.home.webview.BrowserActivity
import com.aldafen.ssm.module.publish.activity.PublishActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** HomeActivity as SplashActivity hands it on: a signed-in user's live link and real-name flag, WeChat's "open app" ext, the launch pop-up; the publish screen's tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class HomeUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppStart.boot()
        api.answer("ssm-app/api/app/appVersion/getLatestVersion", """{"alreadyLatest":true,"forceUpdate":false}""")
    }

    @After
    fun end() = AppStart.close()

    /** The next started screen of this class, skipping others the program opened on the way. */
    private fun opened(cls: String): Intent? {
        var hit: Intent? = null
        AppStart.waitFor { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className?.contains(cls) == true }?.also { hit = it } != null }
        return hit
    }

    @Test
    fun aSignedInLiveLinkOpensTheRoomAndTheRealNameFlagIsStored() {
        SpUtils.put("LOGIN_STATUS", false)
        api.answer("ssm-app/api/app/user/bindInfo", """{"realNameIf":true,"mobileIf":true}""")
        api.answer("ssm-live/api/live/room/checkIsExistLiving", """{"code":"200","msg":"success","data":null}""")
        api.answer("ssm-live/api/live/open/playInfo", """{"chatId":7,"roomNum":88}""")
        SpUtils.put("key_live_room_num_extra", "88")
        val link = Intent(app, HomeActivity::class.java).putExtra("JUMP_OTHER_TYPE", 1).putExtra("JUMP_SHARE_TYPE", "live")
            .putExtra("JUMP_SPLASH_PARAMETERS_URI", "ssm://share?type=live&roomNum=88")
        AppStart.open(HomeActivity::class.java, link)
        val room = opened("LiveRoomActivity")
        assertNotNull(room)
        assertEquals(88, room!!.getIntExtra("room_num", 0))
        assertTrue(SpUtils.getString("key_live_room_num_extra").isEmpty())
        assertTrue(AppStart.waitFor { SpManager.isRealNameAuth() })
    }

    @Test
    fun weChatsOpenAppExtOpensTheCampaignPage() {
        api.answer("ssm-promotion/api/sysActivity/detail", """{"id":31,"activityName":"冬日摄影大赛","redirectUrl":"https://h5.example.com/act/31?a=1"}""")
        // What SplashActivity hands on for WXEntryActivity's extras (the ext, type 1, no link); consenting there would start
        // the crash reporter, whose handler ends the test JVM on any background error.
        val fromWeChat = Intent(app, HomeActivity::class.java).putExtra("JUMP_SPLASH_PARAMETERS", "type=link&activityId=31")
            .putExtra("JUMP_OTHER_TYPE", 1).putExtra("JUMP_SHARE_TYPE", "").putExtra("JUMP_PUSH_CONVERSATION_TYPE", "group")
        AppStart.open(HomeActivity::class.java, fromWeChat)
        val page = opened("BrowserActivity")
        assertNotNull(page)
        assertEquals("https://h5.example.com/act/31?a=1", page!!.getStringExtra("url"))
        assertEquals("冬日摄影大赛", page.getStringExtra("key_web_share_title"))
        assertEquals("https://h5.example.com/act/31?a=1&from=share", page.getStringExtra("key_web_share_url"))
        // The campaign page loads the link and offers its forward button.
        AppStart.open(BrowserActivity::class.java, page)
        assertEquals("https://h5.example.com/act/31?a=1", shadowOf(AppStart.shown("wv") as android.webkit.WebView).lastLoadedUrl)
        assertTrue(AppStart.shows("转发"))
    }

    @Test
    fun theLaunchPopUpsCoverOpensItsCampaignPage() {
        api.answer("ssm-promotion/api/sysActivity/launchPage", """{"id":31,"clickable":1,"displayFrequency":0,"redirectUrl":"https://h5.example.com/act/31","launchImageUrl":"https://img.example.com/launch31.jpg"}""")
        AppStart.open(HomeActivity::class.java, Intent(app, HomeActivity::class.java))
        AppStart.click("ivCover")
        assertEquals("https://h5.example.com/act/31", opened("BrowserActivity")!!.getStringExtra("url"))
    }

    @Test
    fun publishOpensTheTabItsCallerAsksForAndATapSwitchesIt() {
        val screen = AppStart.open(PublishActivity::class.java, Intent(app, PublishActivity::class.java).putExtra("key_publish_type", "together"))
        assertTrue(AppStart.waitFor { AppStart.texts(screen.window.decorView).containsAll(listOf("视频", "图文", "直播")) })
        assertTrue(AppStart.waitFor { screen.supportFragmentManager.findFragmentByTag("togetherPublishFragment")?.isVisible == true })
        val tabs = AppStart.shown("tab_layout") as com.google.android.material.tabs.TabLayout
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { "图文" in AppStart.texts(it.customView!!) }.view.performClick()
        assertTrue(AppStart.waitFor { screen.supportFragmentManager.findFragmentByTag("imagePublishFragment")?.isVisible == true })
    }

    @Test
    fun theActivityTabFloatsTheComplaintsAndItsMoreLinkOpensTheBoard() {
        api.answer("ssm-app/api/app/criticism/query/recommend/feeds", """[{"criticismId":701,"content":"视频加载太慢了","creator":{"nickname":"用户甲","userId":4001}},
            {"criticismId":702,"content":"话题选择很好用","creator":{"nickname":"小林","userId":4003}}]""")
        api.answer("ssm-app/api/app/criticism/query/star", """{"criticismId":701,"type":8,"content":"视频加载太慢了","ssmCoin":200,"createTimeStr":"12-15","creator":{"nickname":"用户甲","userId":4001},"location":{"city":"北京"}}""")
        // The strip scrolls without end; with frames that move the clock themselves the looper would never idle.
        ShadowChoreographer.setPaused(true)
        AppStart.open(HomeActivity::class.java, Intent(app, HomeActivity::class.java))
        AppStart.click("tab_activity")
        // The strip lays out rows from its height: both complaints float in it, and the star's author is named.
        assertTrue(AppStart.waitFor { AppStart.shown("rvCriticizeFeed")!!.let { it.height > 0 && AppStart.texts(it).containsAll(listOf("视频加载太慢了", "话题选择很好用")) } })
        assertTrue(AppStart.shows("用户甲"))
        AppStart.click("tvCriticizeMore")
        assertNotNull(opened("CriticizeActivity"))
    }

    @Test
    fun theMapsBackButtonClosesItAndItsBarOffersTheMapApps() {
        val navi = ComponentName("com.example.map", "com.example.map.Navi")
        shadowOf(app.packageManager).addActivityIfNotPresent(navi)
        shadowOf(app.packageManager).addIntentFilterForActivity(navi, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("androidamap") })
        val map = AppStart.open(AMapActivity::class.java, Intent(app, AMapActivity::class.java).putExtra("JUMP_TO_AMAP", "39.9087,116.3975,北京,天安门广场"))
        assertTrue(Color.luminance((AppStart.shown("custom_info_address") as TextView).currentTextColor) < 0.5f)
        AppStart.tap(AppStart.shown("rl_guide")!!)
        assertTrue(AppStart.waitFor { map.supportFragmentManager.fragments.any { it is MapNavigationBottomDialog } })
        AppStart.later()
        AppStart.tap(map.findViewById(com.aldafen.ssm.module.home.R.id.home_amap_back))
        assertTrue(map.isFinishing)
    }
}
