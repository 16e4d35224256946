package com.aldafen.ssm.module.criticize

import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.criticize.create.CreateCriticizeActivity
import com.aldafen.ssm.module.criticize.main.CriticizeActivity
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.common.route.navigator.CriticizeNavigator
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The complaint board as the 活动 tab's "more" link opens it (CriticizeNavigator.toHome), with its list and its 最热 sort; the editor's check; my complaints in the interactions screen. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class CriticizeUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun end() = AppStart.close()

    @Test
    fun theBoardListsItsComplaintsAndTheEditorChecksItsText() {
        AppStart.boot()
        api.answer("ssm-app/api/app/criticism/query/feeds", """{"criticismFeeds":[
            {"criticismId":701,"id":701,"type":8,"content":"视频加载太慢了","creator":{"nickname":"用户甲","userId":4001},"counter":{"comments":0,"likes":3}},
            {"criticismId":702,"id":702,"type":8,"content":"消息页偶尔空白","creator":{"nickname":"用户乙","userId":4002},"counter":{"comments":0,"likes":1}}]}""")
        CriticizeNavigator.toHome()
        val board = AppStart.started(app)!!
        assertEquals(CriticizeActivity::class.java.name, board.component!!.className)
        val screen = AppStart.open(CriticizeActivity::class.java, board)
        assertTrue(AppStart.waitFor { AppStart.texts(screen.window.decorView).containsAll(listOf("视频加载太慢了", "用户甲")) })
        val sorted = api.sent { AppStart.click("tvPopular"); AppStart.idle(1500) }
        assertTrue(sorted, Regex("criticism/query/feeds\\?.*pageNum=1.*orderType=1").containsMatchIn(sorted))
        AppStart.close()

        val create = AppStart.open(CreateCriticizeActivity::class.java)
        AppStart.click("btnCommit")
        assertTrue(AppStart.waitFor { "输入内容不能为空" in AppStart.toasts() })
        assertTrue(!create.isFinishing)
    }

    @Test
    fun myComplaintsAreListedInTheInteractionsScreen() {
        AppStart.boot()
        AppStart.signIn()
        api.answer("ssm-app/api/app/criticism/query/feeds/me", """[
            {"criticismId":801,"id":801,"type":1,"content":"希望支持批量删除作品","creator":{"nickname":"Tester","userId":1001},"counter":{"comments":2,"likes":3}},
            {"criticismId":802,"id":802,"type":3,"content":"图标太小","creator":{"nickname":"Tester","userId":1001},"counter":{"comments":0,"likes":1}}]""")
        AppStart.route(app) { ARouter.getInstance().build("/module_my/MyInteractActivity").navigation() }
        assertTrue(AppStart.shows("希望支持批量删除作品"))
        assertTrue(AppStart.shows("图标太小"))
    }
}
