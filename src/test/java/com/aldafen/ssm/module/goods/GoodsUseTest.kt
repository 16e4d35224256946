package com.aldafen.ssm.module.goods

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.graphics.Color
import android.widget.TextView
import com.aldafen.ssm.base.utils.SpUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.goods.activity.AntiBiddingActivity
import com.aldafen.ssm.module.goods.activity.BrandStoryActivity
import com.aldafen.ssm.module.goods.activity.GoodsDetailsActivity
import com.aldafen.ssm.module.goods.activity.GoodsQuestionActivity
import com.aldafen.ssm.module.goods.activity.GoodsQuestionDetailActivity
import com.aldafen.ssm.module.goods.activity.MerchantsHomeActivity
import com.aldafen.ssm.module.goods.activity.MerchantsLicenseActivity
import com.aldafen.ssm.module.goods.activity.TraditionalCultureActivityListActivity
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.home.activity.HomeActivity
import com.aldafen.ssm.module.home.webview.BrowserActivity
import com.aldafen.ssm.module.home.webview.JsBridge
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast

/** Goods screens opened as their callers open them, on stand-in answers with several items (src/test/resources/goods/use). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class GoodsUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    private fun start(answers: String, signedIn: Boolean) {
        AppStart.boot()
        api.answers("/goods/use/$answers")
        AppStart.signIn(signedIn)
    }

    private fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, Any>) {
        val intent = Intent(app, cls)
        extras.forEach { (k, v) -> when (v) { is Int -> intent.putExtra(k, v); is Long -> intent.putExtra(k, v); else -> intent.putExtra(k, v.toString()) } }
        AppStart.open(cls, intent)
        AppStart.idle(1500)
    }

    private fun tabs(v: View) = AppStart.views(v).filterIsInstance<TabLayout>().flatMap { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }
    private fun text(id: String) = (AppStart.shown(id) as TextView).text.toString()
    private fun shownTexts(id: String) = AppStart.texts(AppStart.shown(id)!!)

    @After
    fun end() = AppStart.close()

    /** A finger's tap on the middle of the view as it lies in its window: the window hands it to whatever is drawn there. */
    private fun touch(v: View) {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        val t = SystemClock.uptimeMillis()
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppStart.idle(1000)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun deliverySheetMakesTheTappedAddressTheDefault() {
        start("normal", signedIn = true)
        api.answer("ssm-app/api/app/user/userAddressList", """[{"id":601,"province":"浙江省","city":"杭州市","district":"西湖区","address":"文三路90号","mobile":"13800138000","addressName":"张三","defaultIf":1,"areaCode":330106},
            {"id":602,"province":"上海市","city":"上海市","district":"徐汇区","address":"漕溪北路18号","mobile":"13900139000","addressName":"李四","defaultIf":0,"areaCode":310104}]""")
        open(GoodsDetailsActivity::class.java, "goods_detail_bean" to """{"goodsId":9001}""")
        AppStart.click("layoutLogistics")
        val words = { AppStart.roots().flatMap { AppStart.views(it) }.filter { it.isShown && it is TextView && it.text == "设为默认" } }
        assertTrue(AppStart.waitFor { words().size == 1 })
        val sent = api.sent { touch(words().single()) }
        assertTrue(sent.lines().any { "userAddress/default/602" in it })
        val marks = AppStart.roots().flatMap { AppStart.views(it) }.filter { it.isShown && it.id == app.resources.getIdentifier("ivDefault", "id", app.packageName) }
        assertEquals(listOf(false, true), marks.map { it.isSelected })
        assertTrue(AppStart.shown("tvAddAddress") != null)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun bidSheetPlusRaisesAndMinusLowersThePrice() {
        start("auction", signedIn = true)
        SpUtils.put("BINDING_REALNAME", true)
        open(GoodsDetailsActivity::class.java, "goods_detail_bean" to """{"goodsId":9002,"activityId":77}""")
        assertTrue(AppStart.waitFor { AppStart.shown("tvRuleWithMore") != null })
        AppStart.idle(1000)
        AppStart.click("tvConfirm")
        assertTrue(AppStart.waitFor { AppStart.shown("etPriceAmount") != null })
        val field = AppStart.shown("etPriceAmount") as TextView
        val price = { field.text.toString().filter { it.isDigit() || it == '.' }.toDouble() }
        val first = price()
        val plus = AppStart.shown("ivPlus")!!
        assertTrue(plus.left >= field.right)
        touch(plus)
        assertEquals(first + 1, price(), 0.001)
        touch(AppStart.shown("ivMinus")!!)
        assertEquals(first, price(), 0.001)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun normalGoodsShowsItsDetailDeliveryReviewsAndOrderSheet() {
        start("normal", signedIn = true)
        open(GoodsDetailsActivity::class.java, "goods_detail_bean" to """{"goodsId":9001}""")
        assertTrue(AppStart.waitFor { AppStart.shown("tvGoodName")?.let { (it as TextView).text == "青花缠枝盖碗" } == true })

        AppStart.click("tvDetail")
        assertTrue(AppStart.waitFor { AppStart.shown("tvContent")?.let { "容量150ml" in (it as TextView).text } == true })
        AppStart.close()

        open(GoodsDetailsActivity::class.java, "goods_detail_bean" to """{"goodsId":9001}""")
        AppStart.click("layoutLogistics")
        assertTrue(AppStart.waitFor { AppStart.shown("tvAddAddress") != null })
        AppStart.close()

        open(GoodsDetailsActivity::class.java, "goods_detail_bean" to """{"goodsId":9001}""")
        AppStart.click("layoutReview")
        assertTrue(AppStart.waitFor { AppStart.shown("viewPager")?.let { AppStart.texts(it).any { t -> "釉色温润" in t } } == true })
        assertTrue(shownTexts("viewPager").any { "包装严实" in it })
        AppStart.close()

        open(GoodsDetailsActivity::class.java, "goods_detail_bean" to """{"goodsId":9001}""")
        AppStart.click("tvConfirm")
        assertTrue(AppStart.waitFor { AppStart.shown("btn_order_now") != null })
        AppStart.click("tvCustomer")
        assertEquals(MerchantsHomeActivity::class.java.name, AppStart.started(app)?.component?.className)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun deletingOwnCommentOnAuctionGoodsShownWithoutCommentsKeepsTheWordComment() {
        start("auction", signedIn = true)
        SpUtils.put("USERID", 7001)
        val detail = "ssm-promotion/api/promotion/open/merchants/goodsDetail"
        api.answer(detail, javaClass.getResource("/goods/use/auction/$detail.json")!!.readText().replace("\"comments\":27", "\"comments\":0"))
        api.answer("ssm-app/api/app/comment/queryForLevel", """[{"fromUser":{"userId":7001,"nickname":"瓷友小林","avatar":""},"commentId":801,"likeIf":false,
            "comment":"釉色很正","commentType":"comment","city":"杭州","createTime":1765000000000,"publishTime":"1小时前","likes":0,"favorites":0,"comments":0,"replies":0,"likesShow":"0","postId":9002,"subComments":[]}]""")
        open(GoodsDetailsActivity::class.java, "goods_detail_bean" to """{"goodsId":9002,"activityId":77}""")
        val label = AppStart.shown("tvCommentNum") as TextView
        assertEquals("评论", label.text.toString())
        AppStart.click("tvCommentNum")
        AppStart.click("tv_del")
        assertTrue(AppStart.waitFor { "删除成功" in AppStart.toasts() })
        assertEquals("评论", label.text.toString())
    }

    @Test
    fun auctionBidRecordsListEveryBid() {
        start("auction", signedIn = false)
        open(GoodsDetailsActivity::class.java, "goods_detail_bean" to """{"goodsId":9002,"activityId":77}""")
        assertTrue(AppStart.waitFor { AppStart.shown("tvRuleWithMore")?.let { (it as TextView).text == "浏览竞拍记录" } == true })
        AppStart.click("tvRuleWithMore")
        assertTrue(AppStart.waitFor { AppStart.shown("tvCount")?.let { (it as TextView).text == "共3次出价" } == true })
        val rows = shownTexts("rv")
        assertTrue(rows.containsAll(listOf("收藏家老周", "瓷友阿梅", "小陈")))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun askingAQuestionNeedsSignInAndSendsTheText() {
        start("question", signedIn = false)
        open(GoodsQuestionActivity::class.java, "key_goods_id" to 9001)
        assertTrue(AppStart.waitFor { text("tvQuestionCount") == "共2个问题" })
        assertTrue(shownTexts("rvList").containsAll(listOf("这个盖碗烫手吗？", "能放洗碗机吗？")))
        AppStart.click("btnAsk")
        AppStart.idle(300)
        assertNull(AppStart.shown("etContent"))
        assertNull(shadowOf(app).nextStartedActivity)

        AppStart.signIn()
        AppStart.idle(1100)
        AppStart.click("btnAsk")
        assertTrue(AppStart.waitFor { AppStart.shown("etContent") != null })
        (AppStart.shown("etContent") as TextView).text = "有礼盒吗？"
        assertTrue(Color.luminance((AppStart.shown("etContent") as TextView).currentTextColor) < 0.5f)
        AppStart.click("btnSend")
        assertTrue(AppStart.waitFor { ShadowToast.getLatestToast()?.view?.let { "提问成功" in AppStart.texts(it) } == true })
    }

    @Test
    fun merchantFollowSendsSignedOutUsersAwayAndFollowsForSignedIn() {
        start("merchant", signedIn = false)
        open(MerchantsHomeActivity::class.java, "key_merchants_id" to "501")
        assertTrue(AppStart.waitFor { AppStart.shown("tvMerchantsName")?.let { (it as TextView).text == "景德镇青花坊" } == true })
        AppStart.click("tvFollow")
        AppStart.idle(500)
        assertTrue(!AppStart.shown("tvFollow")!!.isSelected)

        SpUtils.put("LOGIN_STATUS", false)
        AppStart.idle(1100)
        AppStart.click("tvFollow")
        assertTrue(AppStart.waitFor { AppStart.shown("tvFollow")!!.isSelected })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun bazaarRowOpensTheBrandStory() {
        start("bazaar", signedIn = false)
        AppStart.open(HomeActivity::class.java)
        assertTrue(AppStart.waitFor { AppStart.shown("ivActivityBg") != null })
        AppStart.forgetStarted(app)
        AppStart.click("ivActivityBg")
        AppStart.open(BrandStoryActivity::class.java, generateSequence { AppStart.started(app) }.first { it.component?.className == BrandStoryActivity::class.java.name })
        assertTrue(AppStart.waitFor { AppStart.texts(AppStart.roots().last()).containsAll(listOf("景德镇青花坊", "三代手艺人", "宜兴紫砂堂")) })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun browsingHistoryListsTheViewedGoodsAndOpensOne() {
        start("history", signedIn = true)
        AppStart.route(app) { ARouter.getInstance().build("/module_my/MyViewHistoryActivity").navigation() }
        (AppStart.shown("my_vp") as ViewPager).currentItem = 5
        fun rows(v: View) = AppStart.views(v).filter { it.parent is RecyclerView && "青花缠枝盖碗" in AppStart.texts(it) }
        assertTrue(AppStart.waitFor { rows(AppStart.roots().last()).isNotEmpty() })
        assertTrue(AppStart.texts(rows(AppStart.roots().last())[0].parent as View).containsAll(listOf("青花盖碗·大号", "粉彩品茗杯")))
        rows(AppStart.roots().last())[0].performClick()
        val detail = AppStart.started(app)!!
        assertEquals(GoodsDetailsActivity::class.java.name, detail.component?.className)
        assertEquals(0, detail.getIntExtra("goods_details_list_position", -1))
    }

    @Test
    fun activityListLoadsTheGoodsOfItsType() {
        start("list", signedIn = false)
        open(
            TraditionalCultureActivityListActivity::class.java,
            "traditional_culture_category_item_content" to """{"code":"","name":"全部"}""",
            "traditional_culture_activity_type" to 3,
        )
        assertTrue(AppStart.waitFor { AppStart.shown("recycler")?.let { "景德镇青花坊" in AppStart.texts(it) } == true })
    }

    @Test
    fun reverseBidMatchesTheWishOnceCategoryDescriptionAndPriceAreGiven() {
        start("anti", signedIn = true)
        open(AntiBiddingActivity::class.java)
        AppStart.click("tvCategory")
        assertTrue(AppStart.waitFor { (AppStart.shown("recyclerView") as? ViewGroup)?.childCount == 3 })
        (AppStart.shown("recyclerView") as ViewGroup).getChildAt(1).performClick()
        assertTrue(AppStart.waitFor { text("tvCategory") == "瓷器" })
        (AppStart.shown("etDesc") as TextView).text = "八寸青花瓷盘，无磕碰"
        assertFalse(AppStart.shown("btnSubmit")!!.isEnabled)
        (AppStart.shown("etPrice") as TextView).text = "3000"
        assertTrue(AppStart.shown("btnSubmit")!!.isEnabled)
        AppStart.click("btnSubmit")
        assertTrue(AppStart.waitFor { AppStart.shown("tvSize")?.let { (it as TextView).text == "青花瓷盘·八寸" } == true })
        assertTrue("2880" in text("tvPrice"))
    }

    @Test
    fun orderSheetPaysTheChosenSkuAndQuantityAndAsksForAnAddressWhenThereIsNone() {
        start("buy", signedIn = true)
        open(GoodsDetailsActivity::class.java, "goods_detail_bean" to """{"goodsId":9004,"activityId":78}""")
        AppStart.click("tvConfirm")
        assertTrue(AppStart.waitFor { AppStart.shown("user_address")?.let { "漕溪北路18号" in (it as TextView).text } == true })
        val small = AppStart.roots().flatMap { AppStart.views(it) }.first { it.parent is RecyclerView && AppStart.texts(it) == listOf("青花盖碗·小号") }
        small.performClick()
        assertTrue(AppStart.waitFor { small.isSelected && text("tv") == "青花盖碗·小号" })
        AppStart.click("btn_add")
        assertTrue(AppStart.waitFor { text("tv_amount") == "2" })
        AppStart.click("cl_ali_pay")
        val sent = api.sent {
            AppStart.click("btn_order_now")
            assertTrue(AppStart.waitFor { ShadowToast.getLatestToast()?.view?.let { "支付已成功" in AppStart.texts(it) } == true })
        }
        assertTrue(sent.lines().any { "submitOrder" in it && "\"skuId\":30012" in it && "\"nums\":2" in it })
        AppStart.close()

        api.answer("ssm-app/api/app/user/userAddressList", "[]")
        open(GoodsDetailsActivity::class.java, "goods_detail_bean" to """{"goodsId":9004,"activityId":78}""")
        AppStart.click("tvConfirm")
        assertTrue(AppStart.waitFor { AppStart.shown("fill_now") != null })
        AppStart.click("btn_order_now")
        assertTrue(AppStart.waitFor { ShadowToast.getLatestToast()?.view?.let { "请填写收货地址" in AppStart.texts(it) } == true })
    }

    @Test
    fun webOrderPagePaysTheUnpaidOrderInTheOrderSheet() {
        start("buy", signedIn = true)
        val img = """"skuImg":{"url":"http://img.example/s.png","name":"s","height":100,"width":100}"""
        api.answer("ssm-trade/api/trade/order/user/getOrderPayInfo", """{"orderItemList":[{"skuID":30011,"skuName":"青花盖碗·大号",$img},{"skuID":30012,"skuName":"青花盖碗·小号",$img}],
            "addressInfo":{"id":602,"name":"李四","mobile":"13900139000","province":"上海市","city":"上海市","district":"徐汇区","address":"漕溪北路18号"}}""")
        api.answer("ssm-trade/api/trade/getNotPaidOrderPrice", """{"totalPrice":1010,"goodsPrice":999,"expressPrice":11,"skuPriceMap":{}}""")
        api.answer("ssm-trade/api/trade/submitNotPaidOrder", javaClass.getResource("/goods/use/buy/ssm-trade/api/trade/v1/submitOrder.json")!!.readText())
        open(BrowserActivity::class.java, "url" to "https://h5.example.com/order/3")
        val bridge = shadowOf(AppStart.shown("wv") as WebView).getJavascriptInterface("ssmAndroid") as JsBridge
        bridge.ssmMessage("""{"action":"OrderPay","req":{"type":0,"orderId":3}}""")
        assertTrue(AppStart.waitFor { AppStart.shown("user_address")?.let { "漕溪北路18号" in (it as TextView).text } == true })
        assertEquals("青花盖碗·大号", text("tv"))
        assertTrue(AppStart.waitFor { "1010" in text("tv_total_price") })
        AppStart.click("cl_ali_pay")
        val sent = api.sent {
            AppStart.click("btn_order_now")
            assertTrue(AppStart.waitFor { "支付已成功" in AppStart.toasts() })
        }
        assertTrue(sent.lines().any { "submitNotPaidOrder" in it && "\"orderId\":3" in it })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun questionDetailListsItsAnswers() {
        start("question", signedIn = false)
        open(GoodsQuestionDetailActivity::class.java, "key_goods_id" to 9001, "key_goods_question_id" to 5101L, "key_goods_answer_id" to 0L)
        assertTrue(AppStart.waitFor { shownTexts("rvList").containsAll(listOf("这个盖碗烫手吗？", "杯沿外翻，不烫手", "用了半年，确实不烫")) })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun merchantLicenceShowsTheQualificationAndEveryLicence() {
        start("merchant", signedIn = false)
        open(MerchantsLicenseActivity::class.java, "key_merchants_id" to "501")
        assertTrue(AppStart.waitFor { text("tvScope") == "经营范围：陶瓷茶器" })
        assertTrue(shownTexts("rvLicense").containsAll(listOf("营业执照", "食品经营许可")))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun tabEditorAddsATappedCategoryToTheBazaarTabs() {
        start("bazaar", signedIn = false)
        val home = AppStart.open(HomeActivity::class.java).window.decorView
        assertTrue(AppStart.waitFor { "书画" in tabs(home) })
        AppStart.route(app) { AppStart.click("btn_add") }
        assertTrue(AppStart.shows("竹编"))
        val rows = AppStart.shown("rv") as ViewGroup
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "玉石" in AppStart.texts(it) }.performClick()
        assertTrue(AppStart.waitFor { tabs(home) == listOf("全部", "茶器", "瓷器", "书画", "玉石") })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun auctionBidRefusesATooLowPriceAndSendsTheTypedOne() {
        start("auction", signedIn = true)
        SpUtils.put("BINDING_REALNAME", true)
        open(GoodsDetailsActivity::class.java, "goods_detail_bean" to """{"goodsId":9002,"activityId":77}""")
        assertTrue(AppStart.waitFor { AppStart.shown("tvRuleWithMore") != null })
        AppStart.idle(1000)
        AppStart.click("tvConfirm")
        assertTrue(AppStart.waitFor { AppStart.shown("etPriceAmount") != null })
        (AppStart.shown("etPriceAmount") as TextView).text = "100"
        AppStart.click("tvConfirm")
        assertTrue(AppStart.waitFor { "出价不能低于最低加价" in AppStart.toasts() })
        AppStart.idle(1100)
        (AppStart.shown("etPriceAmount") as TextView).text = "900"
        val sent = api.sent {
            AppStart.click("tvConfirm")
            assertTrue(AppStart.waitFor { "出价成功" in AppStart.toasts() })
        }
        assertTrue(sent.lines().any { "auctionActivityBid" in it && "\"amount\":900.0" in it })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun merchantHomeTabsShowItsGoodsStoryAndShopInfo() {
        start("merchant", signedIn = false)
        open(MerchantsHomeActivity::class.java, "key_merchants_id" to "501")
        assertTrue(AppStart.shows("竹编杯垫"))
        assertTrue(AppStart.shows("拍卖粉彩品茗杯"))
        assertTrue(AppStart.waitFor { text("tvStory") == "三代手艺人" })
        assertTrue(AppStart.waitFor { text("tvTrademarkHolder") == "景德镇青花坊瓷业有限公司" })
        assertTrue((AppStart.shown("appBarLayout") as AppBarLayout).totalScrollRange > 0)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun auctionWithoutDepositAsksForTheDeposit() {
        start("auction", signedIn = true)
        SpUtils.put("BINDING_REALNAME", true)
        val detail = "ssm-promotion/api/promotion/open/merchants/goodsDetail"
        api.answer(detail, javaClass.getResource("/goods/use/auction/$detail.json")!!.readText().replace("\"needSecurityDeposit\":false", "\"needSecurityDeposit\":true"))
        open(GoodsDetailsActivity::class.java, "goods_detail_bean" to """{"goodsId":9002,"activityId":77}""")
        assertTrue(AppStart.waitFor { AppStart.shown("tvRuleWithMore") != null })
        AppStart.idle(1000)
        AppStart.click("tvConfirm")
        assertTrue(AppStart.waitFor { AppStart.shown("tv_total_price")?.let { "200" in (it as TextView).text } == true })
        assertEquals("保证金", text("product_details"))
        assertTrue(AppStart.shown("btn_pay_now")!!.getGlobalVisibleRect(android.graphics.Rect()) && AppStart.shows("支付宝支付"))
        assertEquals(null, AppStart.shown("ivPlus"))
    }
}
