package com.aldafen.ssm.module.together

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.publish.activity.PublishActivity
import com.aldafen.ssm.module.home.activity.HomeActivity
import com.aldafen.ssm.module.my.activity.home.OtherHomeDetailActivity
import com.aldafen.ssm.module.together.circle.CircleFragment
import com.aldafen.ssm.module.together.detail.TogetherDetailActivity
import com.aldafen.ssm.module.together.qsls.QslsFragment
import com.aldafen.ssm.module.ugsc.activity.AUIVideoListPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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


    @Test
    fun myGatheringsAreListedAndADetailJoinsItsGroup() {
        load("together")
        AppStart.route(app) { aRouterJump("/module_together/TogetherJoin") }
        assertTrue(AppStart.shows("西湖夜骑"))
        assertEquals(3, (AppStart.shown("rv") as RecyclerView).adapter!!.itemCount)
        AppStart.close()
        AppStart.route(app) { RouterHelper.toTogetherDetail(7002) }
        assertTrue(AppStart.shows("龙井问茶"))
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
        AppStart.route(app) { RouterHelper.toPostDetail(8001) }
        assertTrue(AppStart.shows("吴六"))
        AppStart.idle(500)
        val rows = AppStart.shown("rv_comment") as RecyclerView
        assertEquals(0, (rows.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        assertTrue(AppStart.shows("小区门口银杏黄了，傍晚散步拍了几张 #秋天"))
    }

    @Test
    fun theGatheringFormAsksForTitleContentAndMediaInTurn() {
        val intent = Intent(app, PublishActivity::class.java).putExtra("key_publish_type", "together")
        AppStart.open(PublishActivity::class.java, intent)
        val said = { text: String -> AppStart.waitFor { text in AppStart.toasts() } }
        AppStart.click("tv_publish")
        assertTrue(said("请填写标题"))
        (AppStart.shown("et_title") as TextView).text = "西湖夜骑"
        AppStart.idle(1000) // the button takes one tap a second
        AppStart.click("tv_publish")
        assertTrue(said("请填写内容"))
        (AppStart.shown("et_content") as TextView).text = "周六晚上一起环湖骑行两小时"
        AppStart.idle(1000)
        AppStart.click("tv_publish")
        assertTrue(said("请上传视频或图片"))
    }

    @Test
    fun confirmingThePlacePickerWithNoPlaceShowsNoDestination() {
        AppStart.open(PublishActivity::class.java, Intent(app, PublishActivity::class.java).putExtra("key_publish_type", "together"))
        // the form's destination row opens the picker by this route once the nearby search has answered
        AppStart.route(app) { aRouterJump("/module_ugsc/LocationSelectActivity", "JUMP_TO_GO_ADDRESS", "1") }
        AppStart.click("tv_select_btn")
        assertEquals("不显示", (AppStart.shown("tv_target_address") as TextView).text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theGatheringTabListsTheServedGatheringsAndARowOpensItsDetail() {
        load("together")
        api.answer("ssm-app/api/cpt/dict/queryAppMenuNew", """[{"key":"new_get_together","value":"聚会","selectTab":1,"children":[{"key":"new_invite","value":"曲水流觞"},{"key":"invite_dynamic","value":"柴门口"}]}]""")
        val home = AppStart.open(HomeActivity::class.java)
        assertTrue(AppStart.shows("西湖夜骑"))
        val page = AppStart.fragments(home.supportFragmentManager).filterIsInstance<QslsFragment>().first().requireView()
        val rows = page.findViewById<RecyclerView>(page.resources.getIdentifier("rv", "id", app.packageName))
        assertEquals(3, rows.adapter!!.itemCount)
        AppStart.forgetStarted(app)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = AppStart.started(app)!!
        assertEquals(TogetherDetailActivity::class.java.name, next.component?.className)
        AppStart.open(TogetherDetailActivity::class.java, next)
        assertTrue(AppStart.shows("加入群聊"))
    }

    @Test
    fun afterMyGatheringsTheHomeGatheringTabKeepsItsTwoDefaultTabs() {
        load("together")
        AppStart.route(app) { aRouterJump("/module_together/TogetherJoin") }
        assertTrue(AppStart.shows("西湖夜骑"))
        AppStart.close()
        api.answer("ssm-app/api/cpt/dict/queryAppMenuNew", """[{"key":"new_get_together","value":"聚会","selectTab":1,"children":[]}]""")
        val home = AppStart.open(HomeActivity::class.java)
        assertTrue(AppStart.waitFor { AppStart.fragments(home.supportFragmentManager).any { it is TogetherFragment && it.view != null } })
        val tabs = AppStart.fragments(home.supportFragmentManager).filterIsInstance<TogetherFragment>().first().binding.magicLayout
        assertTrue(AppStart.texts(tabs).toString(), AppStart.waitFor { AppStart.texts(tabs).containsAll(listOf("曲水流觞≤5人", "柴门口")) })
    }

    /** Home's 柴门口 tab on the served circle posts, tapped as a user does; its post rows. */
    private fun openCircle(): RecyclerView {
        load("circle")
        val home = AppStart.open(HomeActivity::class.java)
        assertTrue(AppStart.shows("柴门口"))
        var tab: View = AppStart.roots().flatMap { AppStart.views(it) }.first { it.isShown && it is TextView && it.text.toString() == "柴门口" }
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        assertTrue(AppStart.shows("六点就排队的葱包桧，配一碗豆浆"))
        val page = AppStart.fragments(home.supportFragmentManager).filterIsInstance<CircleFragment>().first().requireView()
        return page.findViewById(page.resources.getIdentifier("rv", "id", app.packageName))
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp-xhdpi")
    fun circlePostsShowTheirCommentAndTheSecondIsLikedAndCollectedByItsId() {
        val rows = openCircle()
        assertEquals(3, rows.adapter!!.itemCount)
        val row = { i: Int -> rows.findViewHolderForAdapterPosition(i)!!.itemView }
        val part = { i: Int, name: String -> row(i).findViewById<View>(rows.resources.getIdentifier(name, "id", app.packageName)) }
        assertTrue(part(0, "cl_comment").isShown && "银杏真好看，明天也去走走" in AppStart.texts(part(0, "cl_comment")))
        assertFalse(part(1, "cl_comment").isShown)
        assertEquals(part(1, "img_like").parent, part(1, "tv_like_num").parent)
        assertEquals(part(1, "img_collect").parent, part(1, "tv_collect_num").parent)
        val sent = api.sent {
            part(1, "img_like").performClick()
            AppStart.idle(1000)
            part(1, "img_collect").performClick()
            AppStart.idle(1000)
        }
        assertTrue(sent.lines().any { "postOperate/like" in it && "postId=8002" in it })
        assertTrue(sent.lines().any { "postOperate/favorite" in it && "postId=8002" in it })
        // the liked and collected second post draws its marks unlike the third
        val colour = { i: Int, name: String -> ((part(i, name) as ImageView).drawable.current as GradientDrawable).color!!.defaultColor }
        assertNotEquals(colour(2, "img_like"), colour(1, "img_like"))
        assertNotEquals(colour(2, "img_collect"), colour(1, "img_collect"))
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp-xhdpi")
    fun aCircleAuthorOpensThePostsPlayerAndACommentAuthorTheirHome() {
        val rows = openCircle()
        val part = { i: Int, name: String -> rows.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(rows.resources.getIdentifier(name, "id", app.packageName)) }
        // the second row's (吴六's) avatar opens the player on post 8002; the first row's comment author 钱七 opens user 2301's page
        AppStart.forgetStarted(app)
        part(1, "img_avatar").performClick()
        val play = AppStart.started(app)!!
        val player = AppStart.open(AUIVideoListPlayerActivity::class.java, play)
        assertEquals(8002, play.getIntExtra("post_id", 0))
        assertFalse(player.isFinishing)
        part(0, "tv_comment_author").performClick()
        val user = AppStart.started(app)!!
        assertEquals(OtherHomeDetailActivity::class.java.name, user.component?.className)
        assertEquals("2301", user.getStringExtra("JUMP_TO_OTHERUSER"))
    }
}
