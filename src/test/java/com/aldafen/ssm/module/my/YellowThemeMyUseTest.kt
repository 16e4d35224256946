package com.aldafen.ssm.module.my

import android.graphics.Color
import android.widget.TextView
import com.aldafen.ssm.common.route.navigator.MyNavigator
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.my.activity.MyAccountSecurityActivity
import com.aldafen.ssm.module.my.activity.MyAddressActivity
import com.aldafen.ssm.module.my.activity.MyEditInfoActivity
import com.aldafen.ssm.module.my.activity.MyProfileMoreActivity
import com.aldafen.ssm.module.my.activity.MySettingsActivity
import com.aldafen.ssm.module.my.activity.QuickActionActivity
import com.aldafen.ssm.module.my.activity.myvideoimage.MyVideoImageCollectionManageActivity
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

/** The yellow theme, switched from the more page's 主题 row: the my area's pages read dark on cream, its navy add sheet stays light. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class YellowThemeMyUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppStart.boot()
        AppStart.signIn()
        api.answers("/com/aldafen/ssm/module/my/api")
        AppStart.open(MyProfileMoreActivity::class.java)
        AppStart.click("itemTheme")
        toast("已切换国风版主题")
    }

    @After
    fun end() {
        ThemeManager.applyTheme(ThemeManager.ThemeType.BLUE)
        AppStart.close()
    }

    private fun dark(v: TextView) = Color.luminance(v.currentTextColor) < 0.5f

    @Test
    fun editInfoAccountSecurityAllFunctionsAndAddressesReadDark() {
        AppStart.open(MyEditInfoActivity::class.java)
        assertTrue(AppStart.readsDark("生日") && AppStart.readsDark("1995-05-20") && AppStart.readsDark("Tester") && AppStart.readsDark("更换背景"))
        AppStart.open(MySettingsActivity::class.java)
        AppStart.click("tv_setting_account_security")
        AppStart.open(MyAccountSecurityActivity::class.java, opened(MyAccountSecurityActivity::class.java))
        assertTrue(AppStart.readsDark("实名认证") && AppStart.readsDark("138****8000") && AppStart.readsDark("zs_wechat"))
        AppStart.open(QuickActionActivity::class.java)
        assertTrue(AppStart.readsDark("我的常用") && AppStart.readsDark("全部功能") && AppStart.readsDark("管理"))
        AppStart.open(MyAddressActivity::class.java)
        rows("rv_address", 2)
        assertTrue(AppStart.readsDark("新增地址"))
    }

    @Test
    fun collectionRowsReadDarkAndTheNavyAddSheetKeepsItsRowsLight() {
        MyNavigator.toCollectionManage(501, "Trip", 1001, true)
        AppStart.open(MyVideoImageCollectionManageActivity::class.java, AppStart.started(app))
        assertTrue(AppStart.readsDark("Trip") && AppStart.readsDark("Boats and lanterns") && AppStart.readsDark("添加"))
        AppStart.click("tv_add")
        rows("rc", 2)
        assertTrue(!dark(row("rc", "Longjing hills").findViewById(R.id.tv_title)))
    }
}
