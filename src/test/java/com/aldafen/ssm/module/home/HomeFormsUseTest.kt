package com.aldafen.ssm.module.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.activity.RealNameAuthenticationActivity
import com.aldafen.ssm.module.home.activity.ReportActivity
import com.aldafen.ssm.module.home.activity.SearchActivity
import com.aldafen.ssm.module.home.activity.SearchInputActivity
import com.aldafen.ssm.module.home.activity.SetTeenPassWordActivity
import com.aldafen.ssm.module.home.fragment.SsmSearchAllListFrm
import com.aldafen.ssm.module.home.im.GroupSettingActivity
import com.aldafen.ssm.module.home.im.SettingNoticeActivity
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

/** The home area's forms as a user fills them: search, real name, group name, report, teen password. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class HomeFormsUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun end() = AppStart.close()

    private fun type(screen: Activity, id: String, text: String) =
        screen.findViewById<TextView>(app.resources.getIdentifier(id, "id", app.packageName)).run { requestFocus(); setText(text) }


    /** The last toast shown is this text (the n-th time it shows). */
    private fun toasted(text: String, n: Int = 1) = AppStart.waitFor { AppStart.toasts().lastOrNull() == text && AppStart.toasts().count { it == text } == n }

    @Test
    fun emptyOrMissingFieldsShowTheCodesMessages() {
        AppStart.boot()
        AppStart.open(SearchActivity::class.java)
        AppStart.click("tv_search")
        assertTrue(toasted("请输入要搜索的内容"))
        AppStart.close()
        AppStart.open(SearchInputActivity::class.java)
        AppStart.click("tv_search")
        assertTrue(toasted("请输入要搜索的内容", 2))
        AppStart.close()

        val form = AppStart.open(RealNameAuthenticationActivity::class.java)
        AppStart.click("home_authentication_join")
        assertTrue(toasted("请输入姓名"))
        type(form, "home_authentication_name", "张伟")
        AppStart.later()
        AppStart.click("home_authentication_join")
        assertTrue(toasted("请输入身份证号"))
        type(form, "home_authentication_id", "110105199003074413")
        AppStart.later()
        AppStart.click("home_authentication_join")
        assertTrue(toasted("请先同意协议再进行实名认证"))
        AppStart.close()

        val name = Intent(app, SettingNoticeActivity::class.java).putExtra("TYPE", "1").putExtra("JUMP_TO_GROUP_ID", "g-9001").putExtra("UPDATENAME", "")
        type(AppStart.open(SettingNoticeActivity::class.java, name), "et_name", " ")
        AppStart.click("my_modify_next")
        assertTrue(toasted("「聚一聚」名称不能为空"))
    }

    @Test
    fun aReportIsSentWithItsReasonAndATeenPasswordReturnsHome() {
        AppStart.boot()
        api.answer("ssm-app/api/cpt/dict/reportType", """["色情低俗","垃圾广告","其他"]""")
        val report = AppStart.open(ReportActivity::class.java, Intent(app, ReportActivity::class.java).putExtra("JUMP_TO_POST_ID", "501").putExtra("report_type", 1))
        AppStart.click("item_tv")
        AppStart.click("my_select_confirm")
        assertTrue(toasted("举报成功，平台已受理"))
        assertTrue(report.isFinishing)

        val teen = AppStart.open(SetTeenPassWordActivity::class.java)
        type(teen, "et_password", "1234")
        type(teen, "et_password", "1234")
        AppStart.click("tv_teen")
        val home = AppStart.started(app)!!
        assertEquals("com.aldafen.ssm.module.home.activity.HomeActivity", home.component!!.className)
        assertEquals(1, home.getIntExtra("to_home_flag", 0))
        assertTrue(SpUtils.getBoolean("teen", false))
    }

    @Test
    fun aReportWithNoReasonPickedIsNotSent() {
        AppStart.boot()
        api.answer("ssm-app/api/cpt/dict/reportType", """["色情低俗","垃圾广告","其他"]""")
        val report = AppStart.open(ReportActivity::class.java, Intent(app, ReportActivity::class.java).putExtra("JUMP_TO_POST_ID", "501").putExtra("report_type", 1))
        assertTrue(AppStart.shows("垃圾广告"))
        AppStart.click("my_select_confirm")
        AppStart.idle(1000)
        assertTrue(AppStart.toasts().toString(), "举报成功，平台已受理" !in AppStart.toasts() && !report.isFinishing)
    }

    @Test
    fun backFromTheResultsShowsTheSearchPageAndASecondBackLeaves() {
        AppStart.boot()
        val search = AppStart.open(SearchActivity::class.java)
        type(search, "et_search", "茶")
        AppStart.click("tv_search")
        assertTrue(AppStart.waitFor { AppStart.shown("ll_search_result") != null })
        AppStart.click("img_back")
        assertTrue(AppStart.shown("ll_search_result") == null && !search.isFinishing)
        AppStart.click("img_back")
        assertTrue(search.isFinishing)
    }

    @Test
    fun aSearchListsItsUsersAndPostsAndAGroupRenameShowsTheNewName() {
        AppStart.boot()
        val post = { id: Int, title: String, by: String -> """{"globalTargetType":0,"postDetailResponse":{"postId":$id,"type":"视频","title":"$title","content":"$title","businessType":0,"creator":{"nickname":"$by","userId":$id},"counter":{"likes":12},"video":{"videoId":"v$id","videoTime":30}}}""" }
        api.answer("ssm-app/api/app/user/searchGlobalFeeds", """{"detailList":[${post(501, "大理三日", "山海旅人")},${post(502, "成都美食", "吃货小王")}],
            "userFollowList":[{"followStatus":"0","userDto":{"userId":2101,"nickname":"旅行vlog达人","ssmId":"880001"}},{"followStatus":"1","userDto":{"userId":2102,"nickname":"vlog旅行家","ssmId":"880002"}}]}""")
        val search = AppStart.open(SearchActivity::class.java)
        type(search, "et_search", "旅行vlog")
        AppStart.click("tv_search")
        assertTrue(AppStart.waitFor { AppStart.texts(AppStart.shown("ll_search_result")!!).containsAll(listOf("旅行vlog达人", "vlog旅行家", "山海旅人", "吃货小王")) })
        AppStart.close()

        // The owner (ownerUserId is the stored USERID, 0 before sign-in) renames the group: the settings load it again.
        val member = { id: Int, name: String -> """{"user":{"userId":$id,"nickname":"$name"},"nicknameShow":"$name","avatarShow":""}""" }
        val group = { name: String -> """{"groupId":"g-9001","postId":"9001","name":"$name","notice":"","ownerUserId":0,"members":[${member(1, "阿杰")},${member(2, "小雨")}]}""" }
        api.answer("ssm-app/api/app/inviteGroup/detail", group("周末爬山小分队"))
        api.answer("ssm-app/api/app/inviteGroup/updateInfo", "\"ok\"")
        val settings = AppStart.open(GroupSettingActivity::class.java, Intent(app, GroupSettingActivity::class.java).putExtra("JUMP_TO_GROUP_ID", "g-9001"))
        assertTrue(AppStart.waitFor { AppStart.texts(settings.window.decorView).containsAll(listOf("周末爬山小分队", "阿杰", "小雨")) })
        AppStart.route(app) { AppStart.click("iv_group_name") }
        api.answer("ssm-app/api/app/inviteGroup/detail", group("周日骑行小分队"))
        (AppStart.shown("et_name") as TextView).text = "周日骑行小分队"
        AppStart.click("my_modify_next")
        assertTrue(AppStart.waitFor { "周日骑行小分队" in AppStart.texts(settings.window.decorView) })
    }

    @Test
    fun likeAndCollectOnTheSecondFoundPostSendItsId() {
        AppStart.boot()
        AppStart.signIn()
        val post = { id: Int, title: String, by: String -> """{"globalTargetType":0,"postDetailResponse":{"postId":$id,"type":"视频","title":"$title","content":"$title","businessType":0,"likeIf":false,"favoriteIf":false,"creator":{"nickname":"$by","userId":$id},"counter":{"likes":12,"favorites":3},"video":{"videoId":"v$id","videoTime":30}}}""" }
        api.answer("ssm-app/api/app/user/searchGlobalFeeds", """{"detailList":[${post(601, "采茶记", "山海旅人")},${post(602, "功夫茶", "茶友阿青")},${post(603, "白茶", "老茶客")}],"userFollowList":[]}""")
        val search = AppStart.open(SearchActivity::class.java)
        type(search, "et_search", "茶")
        AppStart.click("tv_search")
        // The type tabs' pages hold rows of the same posts under the same list id: the row is taken from the 全部 page.
        val all = AppStart.fragments(search.supportFragmentManager).filterIsInstance<SsmSearchAllListFrm>().single().requireView()
        val list = all.findViewById<View>(R.id.rv_search_common)
        val row = { AppStart.views(list).first { it.parent == list && "茶友阿青" in AppStart.texts(it) } }
        assertTrue(AppStart.waitFor { AppStart.views(list).any { it.parent == list && "茶友阿青" in AppStart.texts(it) } })
        // Scrolled up to the row's action bar, as a finger does, then its like and collect tapped.
        val bar = IntArray(2).also { row().findViewById<View>(R.id.ll_action).getLocationInWindow(it) }[1]
        all.findViewById<View>(R.id.nsl_search_all).scrollBy(0, bar - 400)
        AppStart.idle(200)
        val sent = api.sent {
            AppStart.tap(row().findViewById(R.id.ll_like_search_multi_all))
            AppStart.later()
            AppStart.tap(row().findViewById(R.id.ll_collect_result_share))
            AppStart.waitFor { row().findViewById<View>(R.id.img_like_multi_all).isSelected && row().findViewById<View>(R.id.img_collect_multi_all).isSelected }
        }
        assertTrue(sent, "postOperate/like?postId=602&likeIf=true" in sent)
        assertTrue(sent, "postOperate/favorite?postId=602&favoriteIf=1" in sent)
    }

    @Test
    fun collectOnAFoundPostWhoseFavouriteStateCameAsNullFavouritesIt() {
        AppStart.boot()
        AppStart.signIn()
        api.answer("ssm-app/api/app/user/searchGlobalFeeds", """{"detailList":[{"globalTargetType":0,"postDetailResponse":{"postId":604,"type":"视频","title":"岩茶","content":"岩茶","businessType":0,"likeIf":false,"favoriteIf":null,"creator":{"nickname":"茶农老林","userId":604},"counter":{"likes":1,"favorites":0},"video":{"videoId":"v604","videoTime":30}}}],"userFollowList":[]}""")
        val search = AppStart.open(SearchActivity::class.java)
        type(search, "et_search", "岩茶")
        AppStart.click("tv_search")
        val all = AppStart.fragments(search.supportFragmentManager).filterIsInstance<SsmSearchAllListFrm>().single().requireView()
        val list = all.findViewById<View>(R.id.rv_search_common)
        val row = { AppStart.views(list).first { it.parent == list && "茶农老林" in AppStart.texts(it) } }
        assertTrue(AppStart.waitFor { AppStart.views(list).any { it.parent == list && "茶农老林" in AppStart.texts(it) } })
        val bar = IntArray(2).also { row().findViewById<View>(R.id.ll_action).getLocationInWindow(it) }[1]
        all.findViewById<View>(R.id.nsl_search_all).scrollBy(0, bar - 400)
        AppStart.idle(200)
        // A null favourite state counts as not favourited: the tap favourites the post.
        val sent = api.sent {
            AppStart.tap(row().findViewById(R.id.ll_collect_result_share))
            AppStart.waitFor { row().findViewById<View>(R.id.img_collect_multi_all).isSelected }
        }
        assertTrue(sent, "postOperate/favorite?postId=604&favoriteIf=1" in sent)
    }
}
