package com.aldafen.ssm.module.home

import android.content.Intent
import android.webkit.WebView
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.mob.SceneListener
import com.aldafen.ssm.common.route.DataCacheServiceImpl
import com.aldafen.ssm.common.route.IAccountService
import com.aldafen.ssm.common.route.ICriticizeModuleService
import com.aldafen.ssm.common.route.IDataCacheService
import com.aldafen.ssm.common.route.IIMKitService
import com.aldafen.ssm.common.route.ILoginModuleService
import com.aldafen.ssm.common.route.navigator.CriticizeNavigator
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.criticize.main.CriticizeActivity
import com.aldafen.ssm.module.criticize.route.CriticizeModuleServiceImpl
import com.aldafen.ssm.module.goods.activity.GoodsDetailsActivity
import com.aldafen.ssm.module.home.activity.HomeActivity
import com.aldafen.ssm.module.home.activity.StudioActivity
import com.aldafen.ssm.module.home.webview.BrowserActivity
import com.aldafen.ssm.module.home.webview.JsBridge
import com.aldafen.ssm.module.live.activity.LiveRoomActivityV2
import com.aldafen.ssm.module.login.activity.BindPhoneNumberActivity
import com.aldafen.ssm.module.login.route.LoginModuleServiceImpl
import com.aldafen.ssm.module.message.activity.MessageActivity
import com.aldafen.ssm.module.my.activity.home.OtherHomeDetailActivity
import com.aldafen.ssm.module.publish.activity.PublishActivity
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundingDetailsHostActivity
import com.aldafen.ssm.module.together.circle.PostDetailActivity
import com.aldafen.ssm.module.ugsc.activity.AUIVideoListPlayerActivity
import com.aldafen.ssm.route.AccountServiceImpl
import com.alibaba.android.arouter.launcher.ARouter
import io.rong.imkit.route.IMKitServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** From HomeActivity, each module's screens open by their route paths through the program's own calls; an unknown path opens nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class RouteJobsTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var home: HomeActivity

    @Before
    fun start() {
        AppStart.boot()
        api.answer("ssm-app/api/cpt/dict/queryAppMenuNew", """[{"key":"video","value":"视频","selectTab":1,"children":[]}]""")
        home = AppStart.open(HomeActivity::class.java)
        AppStart.idle(500)
        AppStart.forgetStarted(app)
    }

    private fun opens(screen: Class<*>, go: () -> Unit): Intent {
        go()
        val next = AppStart.started(app)
        assertEquals(screen.name, next?.component?.className)
        return next!!
    }

    @After
    fun end() = AppStart.close()

    @Test
    fun publishButtonOpensBindPhoneThenPublish() {
        SpUtils.put("LOGIN_STATUS", false)
        opens(BindPhoneNumberActivity::class.java) { AppStart.click("img_publish") }
        SpManager.updateBindPhoneNumber(true)
        AppStart.idle(900)
        val publish = opens(PublishActivity::class.java) { AppStart.click("img_publish") }
        assertEquals("video", publish.getStringExtra("key_publish_type"))
    }

    @Test
    fun linksOpenTheScreensOfTheirModules() {
        assertEquals("12", opens(OtherHomeDetailActivity::class.java) { RouterHelper.toUserHome("12") }.getStringExtra("JUMP_TO_OTHERUSER"))
        assertTrue(opens(GoodsDetailsActivity::class.java) { RouterHelper.toGoodsDetail(5, null) }.getStringExtra("goods_detail_bean")!!.contains("5"))
        assertEquals(3, opens(AUIVideoListPlayerActivity::class.java) { RouterHelper.toVideoStylePostDetailByCommon(3) }.getIntExtra("post_id", 0))
        assertEquals(4, opens(PostDetailActivity::class.java) { RouterHelper.toPostDetail(4) }.getIntExtra("post_id", 0))
        assertEquals("9", opens(CrowdfundingDetailsHostActivity::class.java) { RouterHelper.toShareB("9") }.getStringExtra("key"))
        assertEquals(8, opens(LiveRoomActivityV2::class.java) { StudioActivity.toStudioActivity(8, 1) }.getIntExtra("room_num", 0))
        opens(CriticizeActivity::class.java) { CriticizeNavigator.toHome() }
        opens(MessageActivity::class.java) { RouterHelper.toMessage() }
        assertEquals("https://example.org/", opens(BrowserActivity::class.java) { RouterHelper.toWeb("https://example.org/") }.getStringExtra("url"))
    }

    @Test
    fun servicesResolveToTheirImplementations() {
        val router = ARouter.getInstance()
        assertTrue(router.navigation(IAccountService::class.java) is AccountServiceImpl)
        assertTrue(router.navigation(IIMKitService::class.java) is IMKitServiceImpl)
        assertTrue(router.navigation(ILoginModuleService::class.java) is LoginModuleServiceImpl)
        assertTrue(router.navigation(ICriticizeModuleService::class.java) is CriticizeModuleServiceImpl)
        assertTrue(router.navigation(IDataCacheService::class.java) is DataCacheServiceImpl)
    }

    @Test
    fun aRestoredShareLinkOpensHome() {
        assertEquals(HomeActivity::class.java, SceneListener().willRestoreScene(null))
    }

    @Test
    fun aPathWithNoRouteOpensNothingAndAnswersNull() {
        aRouterJump("/module_home/NoSuchActivity")
        assertNull(ARouter.getInstance().build("/module_nowhere/Service").navigation())
        AppStart.idle(300)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(home.isFinishing)
    }

    @Test
    fun theWebBridgeServesTheOpenedSiteNotOnesItsPagesGoTo() {
        val page = AppStart.open(BrowserActivity::class.java, Intent(app, BrowserActivity::class.java).putExtra("url", "https://h5.example.com/act/31"))
        val wv = AppStart.shown("wv") as WebView
        val bridge = shadowOf(wv).getJavascriptInterface("ssmAndroid") as JsBridge
        wv.loadUrl("https://elsewhere.example/")
        bridge.ssmMessage("""{"action":"ClosePage"}""")
        AppStart.idle(100)
        assertFalse(page.isFinishing)
        wv.loadUrl("https://h5.example.com/act/32")
        bridge.ssmMessage("""{"action":"ClosePage"}""")
        AppStart.idle(100)
        assertTrue(page.isFinishing)
    }
}
