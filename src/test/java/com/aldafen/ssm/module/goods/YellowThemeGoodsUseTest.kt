package com.aldafen.ssm.module.goods

import android.app.Activity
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

/** The yellow theme's goods pages opened as the app opens them: their texts read dark on cream, the navy delivery sheet's light. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class YellowThemeGoodsUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppStart.boot()
        api.answers("/goods/use/bazaar")
        api.answers("/goods/use/normal")
        AppStart.signIn()
        ThemeManager.applyTheme(ThemeManager.ThemeType.YELLOW)
    }

    @After
    fun end() {
        AppStart.close()
        ThemeManager.applyTheme(ThemeManager.ThemeType.BLUE)
    }

    /** Taps the view and opens the screen the tap starts, as the system would, alone (the bazaar's texts are not read there). */
    private fun openFrom(idName: String) {
        AppStart.forgetStarted(app)
        AppStart.click(idName)
        val next = AppStart.started(app)!!
        AppStart.close()
        AppStart.open(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theBazaarItsActivityListAndAGoodsPageReadDark() {
        AppStart.open(HomeActivity::class.java)
        assertTrue(AppStart.readsDark("荷兰拍") && AppStart.readsDark("景德镇青花坊") && AppStart.readsDark("青花盖碗") && AppStart.readsDark("宜兴紫砂堂"))
        openFrom("layout_auction_entry")
        assertTrue(AppStart.readsDark("全部") && AppStart.readsDark("紫砂名家") && AppStart.readsDark("西施壶"))
        AppStart.open(HomeActivity::class.java)
        assertTrue(AppStart.waitFor { AppStart.shown("layoutGoods1") != null })
        openFrom("layoutGoods1")
        assertTrue(AppStart.readsDark("景德镇青花坊") && AppStart.readsDark("青花缠枝盖碗") && AppStart.readsDark("商品详情") && AppStart.readsDark("立即购买"))
        AppStart.click("layoutLogistics")
        assertTrue(AppStart.readsDark("新增地址", dark = false))
    }
}
