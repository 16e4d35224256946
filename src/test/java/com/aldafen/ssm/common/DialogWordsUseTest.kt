package com.aldafen.ssm.common

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.goods.activity.GoodsDetailsActivity
import com.aldafen.ssm.module.goods.activity.GoodsQuestionDetailActivity
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundingDetailsHostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** Dialogs that ask something say what they ask and mark what is picked, opened from the screens that open them, signed in, on the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class DialogWordsUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppStart.boot()
        AppStart.signIn()
    }

    @After
    fun end() = AppStart.close()

    private fun text(id: String) = (AppStart.shown(id) as TextView).text.toString()

    private fun dark(id: String) = Color.luminance((AppStart.shown(id) as TextView).currentTextColor) < 0.5f

    private fun orderSheet() {
        api.answers("/goods/use/buy")
        AppStart.open(GoodsDetailsActivity::class.java, Intent(app, GoodsDetailsActivity::class.java).putExtra("goods_detail_bean", """{"goodsId":9004,"activityId":78}"""))
        AppStart.idle(1500)
        AppStart.click("tvConfirm")
        assertTrue(AppStart.waitFor { AppStart.shown("user_address") != null })
    }

    @Test
    fun realNameDialogSaysWhatItAsksOnATipAndItsButtonsWork() {
        api.answer("ssm-share/api/share/b/getDetail", """{"shareId":"SB-301","id":301,"title":"青花茶具","userId":2002,"userInfo":{"userId":2002,"nickname":"山间小禾","avatar":""}}""")
        AppStart.open(CrowdfundingDetailsHostActivity::class.java, Intent(app, CrowdfundingDetailsHostActivity::class.java).putExtra("key", "SB-301"))
        AppStart.idle(1500)
        AppStart.click("btnTip")
        assertTrue(AppStart.waitFor { AppStart.shown("tv_auth") != null })
        assertEquals("实名认证", text("tv_title"))
        assertTrue(text("tv_desc"), "实名认证" in text("tv_desc") && dark("tv_desc"))
        AppStart.click("tv_cancel")
        assertTrue(AppStart.waitFor { AppStart.shown("tv_auth") == null })
        AppStart.later()
        AppStart.click("btnTip")
        AppStart.forgetStarted(app)
        AppStart.click("tv_auth")
        assertEquals("com.aldafen.ssm.module.home.activity.RealNameAuthenticationActivity", AppStart.started(app)?.component?.className)
    }

    @Test
    fun addressSheetOverTheOrderSheetNamesEveryFieldOnItsOwnGround() {
        orderSheet()
        AppStart.click("layout_fill_address")
        assertTrue(AppStart.waitFor { AppStart.shown("et_paste") != null })
        assertEquals(listOf("收货人姓名", "手机号码", "所在地区（点击选择省、市、区）", "详细地址（街道、门牌号）", "粘贴整段地址信息，自动识别姓名、电话和地址"),
            listOf("et_name", "et_phone", "et_area", "et_address", "et_paste").map { (AppStart.shown(it) as TextView).hint.toString() })
        assertNotNull((AppStart.shown("et_name")!!.parent as View).background)
        assertTrue(dark("tv_title"))
        (AppStart.shown("et_name") as TextView).text = "王五"
        val sent = api.sent { AppStart.click("tv_sure"); AppStart.idle(1500) }
        assertTrue(sent, sent.lines().any { "userAddress" in it && "王五" in it })
    }

    @Test
    fun reportSheetMarksThePickedReason() {
        api.answers("/goods/use/question")
        api.answer("ssm-app/api/cpt/dict/reportType", """["色情低俗","广告引流","侵权抄袭"]""")
        AppStart.open(GoodsQuestionDetailActivity::class.java, Intent(app, GoodsQuestionDetailActivity::class.java)
            .putExtra("key_goods_id", 9001).putExtra("key_goods_question_id", 5101L).putExtra("key_goods_answer_id", 0L))
        AppStart.idle(1500)
        AppStart.click("tvReport")
        assertTrue(AppStart.shows("侵权抄袭"))
        val rows = { AppStart.roots().flatMap { AppStart.views(it) }.filter { it.isShown && it is TextView && it.text.toString() in listOf("色情低俗", "广告引流", "侵权抄袭") }.map { it as TextView } }
        fun tap(reason: String) = rows().first { it.text == reason }.performClick().also { AppStart.idle(300) }
        tap("广告引流")
        tap("侵权抄袭")
        val (picked, others) = rows().partition { it.isSelected }
        assertEquals(listOf("侵权抄袭"), picked.map { it.text.toString() })
        assertTrue(others.all { it.currentTextColor != picked[0].currentTextColor && it.background.current != picked[0].background.current })
    }

    @Test
    fun leavingTheOrderSheetAsksAndCanGoBackToPaying() {
        orderSheet()
        AppStart.click("btn_close")
        assertTrue(AppStart.waitFor { AppStart.shown("btnContinuePayment") != null })
        assertEquals("订单还未支付，是否取消支付？", text("tvTitle"))
        assertEquals("继续支付", text("btnContinuePayment"))
        AppStart.click("btnContinuePayment")
        assertTrue(AppStart.waitFor { AppStart.shown("btnContinuePayment") == null && AppStart.shown("btn_order_now") != null })
        AppStart.later()
        AppStart.click("btn_close")
        AppStart.click("btnCancel")
        assertTrue(AppStart.waitFor { AppStart.shown("btnCancel") == null && AppStart.shown("btn_order_now") == null })
    }
}
