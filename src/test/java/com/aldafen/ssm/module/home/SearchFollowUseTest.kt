package com.aldafen.ssm.module.home

import android.view.View
import android.widget.TextView
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.activity.SearchActivity
import com.aldafen.ssm.module.home.fragment.SsmCommonSearchListFrm
import com.aldafen.ssm.module.home.fragment.SsmSearchAllListFrm
import com.aldafen.ssm.module.together.detail.TogetherDetailActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** 关注 on a user found in search (the 全部 page), signed in: the button shows the follow call's answer. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"], qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyLoad.ON)
class SearchFollowUseTest {
    @get:Rule
    val api = StandIn()

    @After
    fun end() = AppStart.close()

    @Test
    fun followingAFoundUserShowsFollowedAndASecondTapUnfollows() {
        AppStart.boot()
        AppStart.signIn()
        val user = { id: Int, name: String, status: String -> """{"followStatus":"$status","userDto":{"userId":$id,"nickname":"$name","ssmId":"88$id"}}""" }
        api.answer("ssm-app/api/app/user/searchGlobalFeeds",
            """{"detailList":[],"userFollowList":[${user(3001, "旅行vlog达人", "I_FOLLOWED")},${user(3002, "vlog旅行家", "ALL_NO_FOLLOW")}]}""")
        val search = AppStart.open(SearchActivity::class.java)
        search.findViewById<TextView>(R.id.et_search).text = "旅行vlog"
        AppStart.click("tv_search")
        val all = AppStart.fragments(search.supportFragmentManager).filterIsInstance<SsmSearchAllListFrm>().single().requireView()
        val list = all.findViewById<View>(R.id.rv_search_user)
        val button = { AppStart.views(list).first { "vlog旅行家" in AppStart.texts(it) && it.parent == list }.findViewById<TextView>(R.id.tv_attention_search_user) }
        assertTrue(AppStart.waitFor { AppStart.views(list).any { "vlog旅行家" in AppStart.texts(it) && it.parent == list } })

        api.answer("ssm-app/api/app/user/follow", "\"I_FOLLOWED\"")
        val follow = api.sent { AppStart.tap(button()); AppStart.waitFor { button().text == "已关注" } }
        assertTrue(follow, "user/follow?followedUserId=3002&cancel=false" in follow)
        assertTrue(button().text.toString(), button().text == "已关注")

        // The second tap reads the row as followed: it asks first, then unfollows.
        api.answer("ssm-app/api/app/user/follow", "\"ALL_NO_FOLLOW\"")
        AppStart.idle(1000) // the button takes one tap a moment (real time)
        val unfollow = api.sent { AppStart.tap(button()); AppStart.click("tv_agree"); AppStart.waitFor { button().text == "关注" } }
        assertTrue(unfollow, "user/follow?followedUserId=3002&cancel=true" in unfollow)
        assertTrue(button().text.toString(), button().text == "关注")
    }

    @Test
    fun tappingTheSecondFoundTogetherPostOpensThatPost() {
        val app = AppStart.boot()
        AppStart.signIn()
        val post = { id: Int, title: String -> """{"globalTargetType":0,"postDetailResponse":{"postId":$id,"businessType":4,"title":"$title","creator":{"nickname":"旅人$id","userId":$id},"inviteInfo":{"members":6,"joinedMembers":2}}}""" }
        api.answer("ssm-app/api/app/user/searchGlobalFeeds", """{"detailList":[${post(701, "周末爬山")},${post(702, "湖边野餐")}],"userFollowList":[]}""")
        val search = AppStart.open(SearchActivity::class.java)
        search.findViewById<TextView>(R.id.et_search).text = "周末"
        AppStart.click("tv_search")
        var tab = AppStart.views(search.window.decorView).first { it.isShown && (it as? TextView)?.text == "聚一聚" }
        while (!tab.isClickable) tab = tab.parent as View
        AppStart.tap(tab)
        val list = { AppStart.fragments(search.supportFragmentManager).filterIsInstance<SsmCommonSearchListFrm>().single { it.isResumed }.requireView().findViewById<View>(R.id.rv_search_common) }
        val row = { AppStart.views(list()).firstOrNull { it.parent == list() && "湖边野餐" in AppStart.texts(it) } }
        assertTrue(AppStart.waitFor { row()?.isShown == true })

        // Scrolled up to the second post, as a finger does, then the post tapped.
        list().scrollBy(0, IntArray(2).also { row()!!.getLocationInWindow(it) }[1] - 400)
        AppStart.idle(200)
        AppStart.forgetStarted(app)
        AppStart.tap(row()!!.findViewById(R.id.img_cover))
        val next = AppStart.started(app)!!
        assertEquals(TogetherDetailActivity::class.java.name, next.component?.className)
        val sent = api.sent { AppStart.open(TogetherDetailActivity::class.java, next); AppStart.idle(500) }
        assertTrue(sent, "post/detail?currUserId=" in sent && "postId=702" in sent)
    }
}
