package com.aldafen.ssm.module.ugsc

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.home.activity.HomeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The yellow theme's home feeds: picture rows read dark on cream; video and friend rows read light on their dark ground, the long-press sheet's 1x on its white. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class YellowThemeFeedUseTest {
    @get:Rule
    val api = StandIn()

    private fun post(id: Int, type: String) = """{"postId":$id,"type":"$type","content":"Post $id","publishTime":"2026-12-01 10:00",
        "creator":{"userId":$id,"nickname":"Fan$id"},"counter":{"likes":$id,"likesShow":"$id"},"coverImage":{"height":1280,"width":720,"url":""},
        "images":[{"height":800,"width":600,"url":"https://img.example.com/$id.jpg"}],"video":{"videoId":"v$id","url":"https://video.example.com/$id.mp4"}}"""

    /** The home tab's one feed. */
    private fun menu(key: String, name: String) =
        api.answer("ssm-app/api/cpt/dict/queryAppMenuNew", """[{"key":"$key","value":"$name","selectTab":1,"children":[]}]""")

    /** The row under the shown video container stands on a dark ground of its own. */
    private fun darkRow(container: String) = ((AppStart.shown(container)!!.parent as View).background as? ColorDrawable)?.color?.let { Color.luminance(it) < 0.2f } == true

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
    fun thePictureFeedReadsDark() {
        menu("image", "图文")
        api.answer("ssm-app/api/app/post/query/imageRecommendFeeds", "[${post(601, "图")},${post(602, "图")}]")
        AppStart.open(HomeActivity::class.java)
        assertTrue(AppStart.readsDark("Fan601") && AppStart.readsDark("2026-12-01 10:00") && AppStart.readsDark("601"))
        assertTrue(AppStart.readsDark("\u3000\u3000Post 601") && AppStart.readsDark("新建想法"))
    }

    @Test
    fun theVideoAndFriendRowsReadLightOnTheirDarkGroundAndTheSpeedSheetsOneXReads() {
        menu("video", "视频")
        api.answer("ssm-app/api/app/post/query/videoRecommendFeeds", "[${post(501, "视频")},${post(502, "视频")}]")
        api.answer("ssm-app/api/app/post/query/friendRecommendFeeds", "[${post(511, "视频")},${post(512, "视频")}]")
        AppStart.open(HomeActivity::class.java)
        assertTrue(AppStart.readsDark("@Fan501", dark = false) && AppStart.readsDark("Post 501", dark = false) && darkRow("flVideoContainer"))
        AppStart.click("tab_friend")
        assertTrue(AppStart.readsDark("@Fan511", dark = false) && AppStart.readsDark("Post 511", dark = false) && darkRow("fl_video_container"))
        AppStart.click("tab_home")
        AppStart.press(AppStart.shown("flVideoContainer")!!)
        assertTrue(AppStart.readsDark("1x"))
    }
}
