package com.aldafen.ssm.module.share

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

/** The home tab's share feed in the light (yellow) theme: its texts read dark on the cream ground. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class YellowThemeShareUseTest {
    @get:Rule
    val api = StandIn()

    @Before
    fun start() {
        AppStart.boot()
        api.answers("/share/use")
        AppStart.signIn()
        ThemeManager.applyTheme(ThemeManager.ThemeType.YELLOW)
    }

    @After
    fun end() {
        AppStart.close()
        ThemeManager.applyTheme(ThemeManager.ThemeType.BLUE)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theShareFeedsDemandsAndProjectsReadDark() {
        api.answer("ssm-app/api/cpt/dict/queryAppMenuNew", """[{"key":"share","value":"分享","selectTab":1,"children":[{"key":"zbj","value":"创意联盟"},{"key":"crowd","value":"创意集市"}]}]""")
        AppStart.open(HomeActivity::class.java)
        assertTrue(AppStart.readsDark("公益区") && AppStart.readsDark("排行榜") && AppStart.readsDark("需要一份茶馆海报设计，风格清新，尺寸A3。"))
        AppStart.click("tvCrowdfunding")
        assertTrue(AppStart.readsDark("分类") && AppStart.readsDark("非遗竹编复兴计划"))
    }
}
