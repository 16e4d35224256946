package com.aldafen.ssm.common

import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.constant.VideoFromEnum
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.home.activity.HomeActivity
import com.aldafen.ssm.module.home.activity.SearchActivity
import com.aldafen.ssm.module.my.activity.MySettingsActivity
import com.aldafen.ssm.module.share.main.crowdfunding.WithdrawalActivity
import com.aldafen.ssm.module.ugsc.activity.AUIVideoListPlayerActivity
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

/** Light sheets, rows and tiles (and the light theme) opened as the app opens them: their texts read dark on their light ground. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class WhiteTextUseTest {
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

    private fun dark(v: TextView) = Color.luminance(v.currentTextColor) < 0.5f

    @Test
    fun theConfirmDialogReadsDarkAndBothButtonsWork() {
        AppStart.open(MySettingsActivity::class.java)
        AppStart.click("ll_setting_clear_cache")
        assertTrue(AppStart.readsDark("确定清除本地缓存吗？") && AppStart.readsDark("取消") && AppStart.readsDark("确定"))
        AppStart.click("tv_disagree")
        assertTrue(AppStart.waitFor { AppStart.shown("tv_agree") == null })
        AppStart.click("ll_setting_clear_cache")
        AppStart.click("tv_agree")
        assertTrue(AppStart.waitFor { "清除成功" in AppStart.toasts() })
    }

    @Test
    fun searchAllShowsTheFoundUsersDarkOnTheirWhiteRows() {
        val user = { id: Int, name: String -> """{"followStatus":"0","userDto":{"userId":$id,"nickname":"$name","ssmId":"$id"}}""" }
        api.answer("ssm-app/api/app/user/searchGlobalFeeds", """{"detailList":[],"userFollowList":[${user(880001, "旅行vlog达人")},${user(880002, "vlog旅行家")}]}""")
        val search = AppStart.open(SearchActivity::class.java)
        search.findViewById<TextView>(app.resources.getIdentifier("et_search", "id", app.packageName)).text = "旅行vlog"
        AppStart.click("tv_search")
        assertTrue(AppStart.readsDark("旅行vlog达人") && AppStart.readsDark("vlog旅行家") && AppStart.readsDark("880002"))
    }

    @Test
    fun theQuestionSheetShowsAQuestionAndItsReplyDarkOnItsBeige() {
        api.answer("ssm-app/api/app/post/detail", """{"postId":501,"type":"视频","content":"River walk","creator":{"nickname":"RiverFan","userId":2001},"counter":{"likes":1}}""")
        api.answer("ssm-app/api/app/comment/queryForLevel", """[{"fromUser":{"nickname":"Lily","userId":4001},"commentId":9001,"comment":"Is the tea shop open?",
            "commentType":"question","postId":501,"replies":1,"publishTime":"2026-12-01",
            "subComments":[{"fromUser":{"nickname":"Bob","userId":4002},"commentId":9002,"comment":"Open till nine","commentType":"question","postId":501,"publishTime":"2026-12-02"}]}]""")
        AppStart.open(AUIVideoListPlayerActivity::class.java, Intent(app, AUIVideoListPlayerActivity::class.java)
            .putExtra("view_type", VideoFromEnum.SingleCommon.viewType).putExtra("post_id", 501).putExtra("user_id", 0))
        assertTrue(AppStart.waitFor { AppStart.shown("flVideoContainer") != null })
        AppStart.press(AppStart.shown("flVideoContainer")!!)
        AppStart.click("tv_clear_screen")
        AppStart.click("img_clear_screen_question")
        assertTrue(AppStart.readsDark("Is the tea shop open?"))
        val list = AppStart.roots().flatMap { AppStart.views(it) }.filterIsInstance<RecyclerView>().first { "Is the tea shop open?" in AppStart.texts(it) }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(AppStart.readsDark("Open till nine"))
    }

    @Test
    fun theCoinApplicationsPictureTilesNumberThemDark() {
        api.answers("/share/use")
        SpUtils.put("BINDING_REALNAME", true)
        AppStart.open(WithdrawalActivity::class.java, Intent(app, WithdrawalActivity::class.java)
            .putExtra("key_share_b_data", """{"shareId":"SB200"}""").putExtra("key_share_b_withdraw_apply_again", true))
        val numbers = { (AppStart.shown("addImageRecyclerView") as? RecyclerView)?.let { AppStart.views(it) }.orEmpty()
            .filterIsInstance<TextView>().filter { it.isShown && it.id == R.id.tvNum && it.text.isNotEmpty() } }
        assertTrue(AppStart.waitFor { numbers().size >= 2 })
        assertTrue(numbers().all(::dark))
    }

    @Test
    fun theLightThemesSelectedTabAndEmptyWorksListReadDark() {
        api.answer("ssm-app/api/app/user/me", """{"baseInfo":{"userId":1001,"nickname":"Tester"},"counter":{},"labels":[]}""")
        ThemeManager.applyTheme(ThemeManager.ThemeType.YELLOW)
        try {
            AppStart.open(HomeActivity::class.java)
            AppStart.click("tab_my")
            assertTrue(dark(AppStart.shown("tab_my")!!.findViewById(R.id.tv_tab)) && AppStart.readsDark("发布作品"))
        } finally {
            ThemeManager.applyTheme(ThemeManager.ThemeType.BLUE)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aLongPressedPostCommentsReportSheetReadsDarkOnItsWhiteSheet() {
        api.answers("/share/post")
        AppStart.route(app) { RouterHelper.toPostDetail(8001) }
        assertTrue(AppStart.shows("真好看，在哪条路？"))
        val list = AppStart.shown("rv_comment") as RecyclerView
        (0 until list.childCount).map(list::getChildAt).first { "真好看，在哪条路？" in AppStart.texts(it) }.performLongClick()
        assertTrue(AppStart.readsDark("举报") && AppStart.readsDark("取消"))
    }
}
