package com.aldafen.ssm.module.share

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The share screens' tab rows, whose labels take the theme's tab colours, stand on their page's ground, not on a white strip. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
class TabRowGroundShareUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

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

    /** Opens what [go] starts, as the system would. */
    private fun open(go: () -> Unit): Activity {
        AppStart.forgetStarted(app)
        go()
        val next = AppStart.started(app)!!
        return AppStart.open(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
    }

    /** The colour drawn at the tab row's top left corner (no label or line stands there). */
    private fun rowGround(screen: Activity): Int {
        AppStart.idle(300)
        val root = screen.window.decorView
        val row = root.findViewById<View>(screen.resources.getIdentifier("tabLayout", "id", screen.packageName))
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        return picture.getPixel(at[0] + 2, at[1] + 2)
    }

    @Test
    fun inYellowTheShareTabRowsStandOnTheCreamPage() {
        val screens = listOf("/module_share/CrowdfundingTypeListActivity", "/module_share/ZBJWorkRanksActivity", "/module_share/MyShareActivity")
            .map { path -> open { aRouterJump(path) } } + open { RouterHelper.toPublish("share") }
        for (screen in screens) assertEquals(screen.javaClass.simpleName, ThemeKtx.getThemeColor(screen, R.attr.skin_bg_page), rowGround(screen))
    }
}
