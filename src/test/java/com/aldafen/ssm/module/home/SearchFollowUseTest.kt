package com.aldafen.ssm.module.home

import android.view.View
import android.widget.TextView
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.activity.SearchActivity
import com.aldafen.ssm.module.home.fragment.SsmSearchAllListFrm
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
}
