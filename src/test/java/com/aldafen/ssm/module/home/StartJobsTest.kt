package com.aldafen.ssm.module.home

import android.content.Intent
import android.net.Uri
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.InitSdk
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.activity.HomeActivity
import com.aldafen.ssm.module.home.activity.SplashActivity
import io.reactivex.subscribers.TestSubscriber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The start through the manifest's AppApplication: the splash's consent, the hand-off to HomeActivity and a share link. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class StartJobsTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var sdk: TestSubscriber<InitSdk>

    @Before
    fun start() {
        AppStart.boot()
        sdk = RxBus.toFlowable(InitSdk::class.java).test()
    }

    @After
    fun end() = AppStart.close()

    @Test
    fun consentOpensHomeWithItsBottomAndFeedTabs() {
        api.answer("ssm-app/api/cpt/dict/queryAppMenuNew", """[{"key":"video","value":"视频","selectTab":1,"children":[]},{"key":"image","value":"图文","selectTab":0,"children":[]}]""")
        val splash = AppStart.open(SplashActivity::class.java)
        AppStart.click("home_dialog_splash_agree")
        val home = AppStart.started(app)!!
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals(0, home.getIntExtra("JUMP_OTHER_TYPE", -1))
        assertEquals("", home.getStringExtra("JUMP_SHARE_TYPE"))
        assertTrue(splash.isFinishing)
        assertTrue(sdk.valueCount() > 0)
        assertFalse(SpUtils.getBoolean("DO_USERS_AGREE_TO_PRIVACY_TERMS", true))

        val screen = AppStart.open(HomeActivity::class.java, home)
        for (tab in listOf("tab_home", "tab_friend", "tab_activity", "tab_my")) assertNotNull(tab, AppStart.shown(tab))
        assertTrue(AppStart.waitFor { AppStart.texts(screen.window.decorView).containsAll(listOf("视频", "图文")) })
    }

    @Test
    fun refusingTwiceFinishesTheSplashAndAsksAgainNextStart() {
        val splash = AppStart.open(SplashActivity::class.java)
        AppStart.click("home_dialog_splash_disagree")
        assertTrue(AppStart.waitFor { AppStart.shown("home_dialog_splash_agree") == null && AppStart.shown("home_dialog_splash_agree_reconfirm") != null })
        AppStart.click("home_dialog_splash_disagree")
        assertTrue(splash.isFinishing)
        assertTrue(SpUtils.getBoolean("DO_USERS_AGREE_TO_PRIVACY_TERMS", false))
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(0, sdk.valueCount())
    }

    @Test
    fun aVideoShareLinkIsHandedToHomeWithItsPost() {
        api.answer("ssm-app/api/app/post/detail", """{"postId":42,"title":"river"}""")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ssm://share?type=video&postId=42"), app, SplashActivity::class.java)
        AppStart.open(SplashActivity::class.java, link)
        AppStart.click("home_dialog_splash_agree")
        val home = AppStart.started(app)!!
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals(1, home.getIntExtra("JUMP_OTHER_TYPE", 0))
        assertEquals("video", home.getStringExtra("JUMP_SHARE_TYPE"))
        assertEquals("type=video&postId=42", home.getStringExtra("JUMP_SPLASH_PARAMETERS"))
        assertEquals("ssm://share?type=video&postId=42", home.getStringExtra("JUMP_SPLASH_PARAMETERS_URI"))
        assertEquals(42, GsonUtils.get().fromJson(SpUtils.getString("key_local_share", ""), VideoDetailsBean::class.java).postId)
    }

    @Test
    fun weChatsOpenAppExtHandsHomeTheSharedVideoAsTheLinkDoes() {
        api.answer("ssm-app/api/app/post/detail", """{"postId":42,"title":"river"}""")
        val fromWeChat = Intent(app, SplashActivity::class.java).putExtra("JUMP_OTHER_TYPE", 1).putExtra("JUMP_SPLASH_PARAMETERS", "type=video&postId=42")
        AppStart.open(SplashActivity::class.java, fromWeChat)
        AppStart.click("home_dialog_splash_agree")
        val home = AppStart.started(app)!!
        assertEquals("video", home.getStringExtra("JUMP_SHARE_TYPE"))
        assertEquals(42, GsonUtils.get().fromJson(SpUtils.getString("key_local_share", ""), VideoDetailsBean::class.java).postId)
    }
}
