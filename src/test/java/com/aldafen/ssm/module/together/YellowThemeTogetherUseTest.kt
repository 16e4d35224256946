package com.aldafen.ssm.module.together

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.aldafen.ssm.common.helper.RouterHelper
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The home tab's gathering tab in the light (yellow) theme: its rows and a gathering's detail read dark on the cream ground. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class YellowThemeTogetherUseTest {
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

    private fun shownText(text: String) = AppStart.roots().flatMap { AppStart.views(it) }.filterIsInstance<TextView>()
        .firstOrNull { it.isShown && it.text.toString() == text }

    /** The shown text reads dark, once it is shown. */
    private fun readsDark(text: String) = AppStart.waitFor { shownText(text)?.let { Color.luminance(it.currentTextColor) < 0.5f } == true }

    @Test
    @Config(qualifiers = "w360dp-h1400dp-xhdpi")
    fun theGatheringAndCircleRowsAndAGatheringsDetailReadDark() {
        api.answers("/share/together")
        api.answer("ssm-app/api/cpt/dict/queryAppMenuNew", """[{"key":"new_get_together","value":"聚会","selectTab":1,"children":[{"key":"new_invite","value":"曲水流觞"},{"key":"invite_dynamic","value":"柴门口"}]}]""")
        AppStart.open(HomeActivity::class.java)
        assertTrue(readsDark("西湖夜骑") && readsDark("龙井问茶"))
        api.answers("/share/circle")
        var tab: View = shownText("柴门口")!!
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        assertTrue(readsDark("六点就排队的葱包桧，配一碗豆浆") && readsDark("银杏真好看，明天也去走走"))
        AppStart.close()
        api.answers("/share/together")
        AppStart.route(RuntimeEnvironment.getApplication()) { RouterHelper.toTogetherDetail(7002) }
        assertTrue(readsDark("龙井问茶") && readsDark("付费方式：") && readsDark("我请客"))
    }
}
