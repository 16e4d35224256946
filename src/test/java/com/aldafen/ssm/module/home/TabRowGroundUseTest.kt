package com.aldafen.ssm.module.home

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.activity.SearchActivity
import com.aldafen.ssm.module.my.activity.interact.InteractActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The search results' tab row and 我的 → 互动 → 提问's 我的提问 / 我的回答 row stand on the page's ground in both themes, not on white. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class TabRowGroundUseTest {
    @get:Rule
    val api = StandIn()

    @Before
    fun start() {
        AppStart.boot()
        AppStart.signIn()
    }

    @After
    fun end() {
        AppStart.close()
        ThemeManager.applyTheme(ThemeManager.ThemeType.BLUE)
    }

    /** Whether the colour that fills most of the tab row, as its window draws it, is the theme's page ground. */
    private fun onPageGround(screen: Activity, row: () -> View?) = AppStart.waitFor {
        val tabs = row()?.takeIf { it.isShown && it.width > 0 } ?: return@waitFor false
        val root = tabs.rootView
        // Drawing moves a pager to the page picked (its scroll goes on as it is drawn).
        val drawn = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val at = IntArray(2).also { tabs.getLocationInWindow(it) }
        if (at[0] < 0 || at[0] + tabs.width > root.width) return@waitFor false // its page is not in view yet
        val px = IntArray(tabs.width * tabs.height).also { drawn.getPixels(it, 0, tabs.width, at[0], at[1], tabs.width, tabs.height) }
        px.groupBy { it }.maxBy { it.value.size }.key == ThemeKtx.getThemeColor(screen, R.attr.skin_bg_page)
    }

    @Test
    fun searchResultsAndMyQuestionsTabRowsStandOnThePageGround() {
        api.answer("ssm-app/api/app/user/searchGlobalFeeds", """{"detailList":[],"userFollowList":[]}""")
        for (theme in listOf(ThemeManager.ThemeType.YELLOW, ThemeManager.ThemeType.BLUE)) {
            ThemeManager.applyTheme(theme)
            val search = AppStart.open(SearchActivity::class.java)
            search.findViewById<TextView>(R.id.et_search).text = "旅行vlog"
            AppStart.click("tv_search")
            assertTrue("search, $theme", onPageGround(search) { AppStart.shown("tabLayout") })

            val interact = AppStart.open(InteractActivity::class.java)
            var tab = AppStart.views(interact.window.decorView).first { it.isShown && (it as? TextView)?.text == "提问" }
            while (!tab.isClickable) tab = tab.parent as View
            tab.performClick()
            assertTrue("提问, $theme", onPageGround(interact) {
                AppStart.views(interact.window.decorView).filterIsInstance<TabLayout>().firstOrNull { "我的提问" in AppStart.texts(it) }
            })
            AppStart.close()
        }
    }
}
