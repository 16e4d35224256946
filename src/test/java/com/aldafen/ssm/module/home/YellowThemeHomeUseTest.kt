package com.aldafen.ssm.module.home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.criticize.main.CriticizeActivity
import com.aldafen.ssm.module.home.activity.SearchActivity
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

/** The yellow theme's search page and 点评 board opened as the app opens them: their texts read dark on cream. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class YellowThemeHomeUseTest {
    @get:Rule
    val api = StandIn()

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
    fun theSearchPageAndTheCriticizeBoardReadDark() {
        api.answer("ssm-app/api/app/user/searchGlobalFeeds", """{"detailList":[],"userFollowList":[]}""")
        val search = AppStart.open(SearchActivity::class.java)
        search.findViewById<TextView>(R.id.et_search).text = "旅行vlog"
        AppStart.click("tv_search")
        assertTrue(AppStart.readsDark("旅行vlog") && AppStart.readsDark("搜索"))
        // The results stand on the theme's cream, not on navy.
        assertTrue(AppStart.waitFor { (AppStart.shown("ll_search_result")?.background as? ColorDrawable)?.let { Color.luminance(it.color) > 0.5f } == true })
        AppStart.close()

        api.answer("ssm-app/api/app/criticism/query/feeds", """{"criticismFeeds":[{"criticismId":701,"id":701,"type":8,
            "content":"视频加载太慢了","creator":{"nickname":"用户甲","userId":4001},"counter":{"comments":0,"likes":3}}]}""")
        AppStart.open(CriticizeActivity::class.java)
        assertTrue(AppStart.readsDark("最新") && AppStart.readsDark("用户甲") && AppStart.readsDark("视频加载太慢了"))
    }
}
