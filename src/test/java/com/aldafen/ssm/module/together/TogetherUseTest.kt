package com.aldafen.ssm.module.together

import android.app.Activity
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import java.io.File

/** Gathering and circle screens opened by their routes, on stand-in answers from src/test/resources/share. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class TogetherUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppStart.boot()
        AppStart.signIn()
    }

    @After
    fun end() = AppStart.close()

    private fun load(name: String) = api.answers("/share/$name")

    private fun route(go: () -> Unit) {
        while (shadowOf(app).nextStartedActivity != null) Unit
        go()
        val next = AppStart.started(app)!!
        AppStart.open(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
    }

    private fun screen() = (WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        .get(WindowManagerGlobal.getInstance()) as List<*>).flatMap { AppStart.texts(it as View) }
    private fun shows(text: String) = AppStart.waitFor { text in screen() }

    @Test
    fun myGatheringsAreListedAndADetailJoinsItsGroup() {
        load("together")
        route { aRouterJump("/module_together/TogetherJoin") }
        assertTrue(shows("西湖夜骑"))
        assertEquals(3, (AppStart.shown("rv") as RecyclerView).adapter!!.itemCount)
        AppStart.close()
        route { RouterHelper.toTogetherDetail(7002) }
        assertTrue(shows("龙井问茶"))
        assertEquals("加入群聊", (AppStart.shown("tv_enter_group") as TextView).text.toString())
        val joined = File(javaClass.getResource("/share/together/ssm-app/api/app/post/detail.json")!!.toURI()).readText()
        api.answer("ssm-app/api/app/post/detail", joined.replace("\"joinedIf\": false", "\"joinedIf\": true"))
        AppStart.click("tv_enter_group")
        assertTrue(AppStart.waitFor { (AppStart.shown("tv_enter_group") as? TextView)?.text?.toString() == "我的群聊" })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aPostOpensOnItsTextWithItsCommentsBelow() {
        load("post")
        route { RouterHelper.toPostDetail(8001) }
        assertTrue(shows("吴六"))
        AppStart.idle(500)
        val rows = AppStart.shown("rv_comment") as RecyclerView
        assertEquals(0, (rows.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        assertTrue("小区门口银杏黄了，傍晚散步拍了几张 #秋天" in screen())
    }
}
