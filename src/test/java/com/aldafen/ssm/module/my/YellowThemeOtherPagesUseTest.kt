package com.aldafen.ssm.module.my

import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.MaterialShapeDrawable
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.my.activity.MyAddressActivity
import com.aldafen.ssm.module.my.activity.home.OtherHomeDetailActivity
import com.aldafen.ssm.module.publish.activity.PublishActivity
import com.aldafen.ssm.module.ugsc.activity.InviteMemberActivity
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

/** In the yellow theme: the address rows and another user's page read dark on cream; the navy exchange sheet and the start-live form over the camera stay light. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class YellowThemeOtherPagesUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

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

    private fun dark(color: Int) = Color.luminance(color) < 0.5f

    @Test
    fun everyAddressRowsSetAsDefaultReadsDark() {
        val row = { id: Int, name: String, default: Int -> """{"id":$id,"province":"省","city":"市","district":"区","address":"1 Rd","mobile":"13800138000","addressName":"$name","defaultIf":$default}""" }
        api.answer("ssm-app/api/app/user/userAddressList", "[${row(7, "Zhang San", 1)},${row(8, "Li Si", 0)}]")
        AppStart.open(MyAddressActivity::class.java)
        assertTrue(AppStart.waitFor { (AppStart.shown("rv_address") as? RecyclerView)?.adapter?.itemCount == 2 })
        val words = AppStart.views(AppStart.shown("rv_address")!!).filter { (it as? TextView)?.text == "设为默认" && it.isShown }
        assertTrue(words.size == 2 && words.all { dark((it as TextView).currentTextColor) })
    }

    @Test
    fun anotherUsersHeaderStandsOnCreamAndReadsDark() {
        api.answer("ssm-app/api/app/user/your", """{"baseInfo":{"userId":2002,"nickname":"Lin Qiao","ssmId":"ssm2002"},"counter":{"followeds":130,"followers":986}}""")
        AppStart.open(OtherHomeDetailActivity::class.java, Intent(app, OtherHomeDetailActivity::class.java).putExtra("JUMP_TO_OTHERUSER", "2002"))
        assertTrue(AppStart.readsDark("Lin Qiao") && AppStart.readsDark("柴门号:ssm2002") && AppStart.readsDark("私信"))
        assertTrue(!dark((AppStart.shown("app_bar")!!.background as MaterialShapeDrawable).fillColor!!.defaultColor))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theNavyExchangeSheetsEmptyAddressRowReadsLight() {
        api.answer("ssm-app/api/app/invite-activity/info", javaClass.getResource("/ugsc/invite-info.json")!!.readText())
        api.answer("ssm-app/api/app/invite-activity/exchange-award", """[{"id":2,"type":1,"name":"Silk scarf","url":"","number":"1","ssmCoin":200,"status":0,"remark":""},{"id":3,"type":1,"name":"Fan","url":"","number":"1","ssmCoin":90,"status":0,"remark":""}]""")
        AppStart.open(InviteMemberActivity::class.java, Intent(app, InviteMemberActivity::class.java).putExtra("key", """{"postId":501}"""))
        assertTrue(AppStart.waitFor { (AppStart.shown("rv_show_good") as? RecyclerView)?.adapter?.itemCount == 3 })
        (AppStart.shown("rv_show_good") as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(AppStart.readsDark("需200柴门币", dark = false) && AppStart.readsDark("添加地址", dark = false))
    }

    @Test
    fun theStartLiveTitleOverTheCameraReadsLight() {
        SpUtils.put("USERNAME", "Tester")
        AppStart.open(PublishActivity::class.java, Intent(app, PublishActivity::class.java).putExtra("key_publish_type", "live"))
        assertTrue(AppStart.readsDark("Tester正在直播", dark = false) && AppStart.readsDark("修改定位", dark = false))
    }
}
