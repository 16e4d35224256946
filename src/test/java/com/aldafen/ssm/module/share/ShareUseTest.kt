package com.aldafen.ssm.module.share

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.publish.activity.PublishActivity
import com.aldafen.ssm.module.home.activity.HomeActivity
import com.aldafen.ssm.module.share.main.crowdfunding.ShareBListFragment
import com.aldafen.ssm.module.share.main.zbj.ZBJFeedFragment
import com.aldafen.ssm.module.share.main.crowdfunding.WithdrawalActivity
import com.aldafen.ssm.module.share.main.my.MyDemandEditActivity
import com.aldafen.ssm.module.share.main.zbj.ZBJCreateWorkActivity
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundEditActivity
import com.aldafen.ssm.module.share.main.crowdfunding.WithdrawalWatchActivity
import com.aldafen.ssm.module.share.main.my.MyShareActivity
import com.aldafen.ssm.module.share.main.my.ShareAMixedListFragment
import com.aldafen.ssm.module.share.main.pay.SharePayActivity
import com.aldafen.ssm.module.share.main.my.MyWorkFragment
import com.aldafen.ssm.module.share.main.zbj.ZBJPublishFragment
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.banner.Banner
import com.aldafen.ssm.common.im.ShareProjectMessage
import io.rong.imkit.IMCenter
import io.rong.imkit.MessageInterceptor
import io.rong.imlib.model.Message
import java.lang.reflect.Proxy
import com.luck.picture.lib.config.SelectorProviders
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Share screens opened as their callers open them, on stand-in answers from src/test/resources/share/use. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class ShareUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppStart.boot()
        api.answers("/share/use")
        AppStart.signIn()
        SpUtils.put("BINDING_REALNAME", true)
    }

    @After
    fun end() = AppStart.close()

    private inline fun <reified T : Activity> open(vararg extras: Pair<String, Any>): T {
        val intent = Intent(app, T::class.java)
        extras.forEach { (k, v) -> if (v is Boolean) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        return AppStart.open(T::class.java, intent)
    }


    private fun toasted(text: String) = AppStart.waitFor { text in AppStart.toasts() }
    private fun field(id: String) = AppStart.shown(id) as TextView

    @Test
    fun editingADemandSendsTheTypedSupplementAndOpensMyShares() {
        api.answer("ssm-share/api/share/modifyShareInfo", """{"shareInfoId":"SA101"}""")
        open<MyDemandEditActivity>("key" to """{"shareInfoId":"SA101"}""")
        assertTrue(AppStart.shows("老街导览短视频"))
        AppStart.click("tvPublish")
        assertTrue(toasted("请同意《声声曼需求发布与响应规则》"))
        AppStart.click("img_agreement")
        field("editAddContent").text = "请一并提交字体文件"
        AppStart.forgetStarted(app)
        var next: Intent? = null
        val calls = api.sent { AppStart.click("tvPublish"); next = AppStart.started(app) }
        assertTrue(calls, Regex("POST /ssm-share/api/share/modifyShareInfo .*\"shareInfoSupplementary\":\"请一并提交字体文件\".*\"shareInfoId\":\"SA101\"").containsMatchIn(calls))
        assertEquals(MyShareActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun editingAProjectSendsTheTypedTitleAndCloses() {
        api.answer("ssm-share/api/share/b/getType", """[{"name":"文化","id":1},{"name":"设计","id":2}]""")
        api.answer("ssm-share/api/share/b/modify", "\"SB200\"")
        val screen = open<CrowdfundEditActivity>("key" to """{"shareId":"SB200"}""")
        assertTrue(AppStart.waitFor { field("tvType").text.toString() == "文化" })
        AppStart.click("img_agreement")
        field("edCorwdfundNameText").text = "竹编灯具复兴计划"
        val calls = api.sent { AppStart.click("tvPublish"); AppStart.waitFor { screen.isFinishing } }
        assertTrue(calls, Regex("POST /ssm-share/api/share/b/modify .*\"title\":\"竹编灯具复兴计划\"").containsMatchIn(calls))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anElevenDigitProjectPriceIsCutToNineDigitsWithTheCaretAtItsEnd() {
        api.answer("ssm-share/api/share/b/getType", """[{"name":"文化","id":1},{"name":"设计","id":2}]""")
        open<CrowdfundEditActivity>("key" to """{"shareId":"SB200"}""")
        assertTrue(AppStart.waitFor { field("tvType").text.toString() == "文化" })
        val price = field("editPrice") as EditText
        price.setText("12345678901")
        assertEquals("123456789", price.text.toString())
        assertEquals(9, price.selectionEnd)
        assertTrue(toasted("金额不能超过9位数"))
    }

    @Test
    fun tippingAProjectChecksTheAmountThenPays() {
        api.answer("ssm-app/api/app/user/userWallet", """{"walletAmount":500}""")
        api.answer("ssm-share/api/share/b/payCoin", "\"ok\"")
        AppStart.route(app) { RouterHelper.toShareB("SB200") }
        assertTrue(AppStart.shows("非遗竹编复兴计划"))
        AppStart.click("btnTip")
        assertTrue(AppStart.shows("你目前还有500柴门币"))
        field("tvPrice").text = "0"
        AppStart.click("tvPost")
        assertTrue(toasted("请输入打赏柴门币"))
        field("tvPrice").text = "120"
        AppStart.later()
        val calls = api.sent { AppStart.click("tvPost"); toasted("打赏成功") }
        assertTrue(calls, Regex("POST /ssm-share/api/share/b/payCoin .*120").containsMatchIn(calls))
        assertTrue(toasted("打赏成功"))
    }

    @Test
    fun anElevenDigitTipIsTakenAsNoAmount() {
        api.answer("ssm-app/api/app/user/userWallet", """{"walletAmount":500}""")
        AppStart.route(app) { RouterHelper.toShareB("SB200") }
        assertTrue(AppStart.shows("非遗竹编复兴计划"))
        AppStart.click("btnTip")
        assertTrue(AppStart.shows("你目前还有500柴门币"))
        field("tvPrice").text = "12345678901"
        AppStart.click("tvPost")
        assertTrue(toasted("请输入打赏柴门币"))
    }

    @Test
    fun ranksListTheWorksOfTheDay() {
        api.answer("ssm-share/api/share/work/rank/getByType", """[
            {"shareInfoWorkId":"w1","shareInfoWorkContent":"手绘茶馆海报","createTime":"2026-12-15 09:30:00","userInfo":{"nickname":"周五"}},
            {"shareInfoWorkId":"w2","shareInfoWorkContent":"老街导览短片","createTime":"2026-12-16 10:00:00","userInfo":{"nickname":"吴六"}}]""")
        AppStart.route(app) { aRouterJump("/module_share/ZBJWorkRanksActivity") }
        assertTrue(AppStart.shows("手绘茶馆海报"))
        assertTrue(AppStart.shows("12-15·未知"))
    }

    @Test
    fun aWorkWithoutContentIsRefused() {
        open<ZBJCreateWorkActivity>("key" to "SA101")
        AppStart.click("tvPublish")
        assertTrue(toasted("请补充完整内容后再发布哦"))
    }

    @Test
    fun watchingAnApplicationShowsItsStage() {
        open<WithdrawalWatchActivity>("key" to "SB200", "ket_share_type" to "2")
        assertTrue(AppStart.shows("第二阶段工匠费用"))
        assertTrue(AppStart.shows("申请700.00元"))
    }

    @Test
    fun demandDetailListsItsWorksAndItsButtonOpensTheCreateWorkScreen() {
        AppStart.route(app) { RouterHelper.toShareA("SA101") }
        assertTrue(AppStart.shows("老街导览短视频"))
        val list = AppStart.shown("recycler") as RecyclerView
        assertEquals(3, list.adapter!!.itemCount)
        list.scrollToPosition(2)
        assertTrue(AppStart.shows("作品说明1：手绘初稿"))
        AppStart.forgetStarted(app)
        AppStart.click("rTv_to_create_work")
        val next = AppStart.started(app)!!
        assertEquals(ZBJCreateWorkActivity::class.java.name, next.component?.className)
        assertEquals("SA101", next.getStringExtra("key"))
    }

    @Test
    fun projectDetailShowsWithoutAFailureToast() {
        AppStart.route(app) { RouterHelper.toShareB("SB200") }
        assertTrue(AppStart.shows("非遗竹编复兴计划"))
        AppStart.idle(300)
        assertFalse(AppStart.toasts().any { it.endsWith("失败，请重试") })
    }

    @Test
    fun applyingForCoinsChecksItsProofAndApplyingAgainRestoresTheLastApplication() {
        open<WithdrawalActivity>("key_share_b_data" to """{"shareId":"SB200"}""")
        assertTrue(AppStart.shows("可申请1500.00元"))
        AppStart.click("tvPublish")
        assertTrue(toasted("请提交一个视频或者图片"))
        AppStart.close()
        open<WithdrawalActivity>("key_share_b_data" to """{"shareId":"SB200"}""", "key_share_b_withdraw_apply_again" to true)
        assertTrue(AppStart.waitFor { (AppStart.shown("editContent") as? EditText)?.text?.toString() == "补充申请：运输费用" })
        assertEquals(3, (AppStart.shown("addImageRecyclerView") as RecyclerView).adapter!!.itemCount)
        assertFalse(AppStart.toasts().any { it.endsWith("失败，请重试") })
    }

    @Test
    fun demandFormsShowTheirAgreementAndCheckTheFieldsInOrder() {
        open<MyDemandEditActivity>("key" to """{"shareInfoId":"SA101"}""")
        val edit = field("tv_agreement").text
        assertEquals("我已阅读并同意《声声曼需求发布与响应规则》", edit.toString())
        assertEquals(7, (edit as Spanned).getSpanStart(edit.getSpans(0, edit.length, ClickableSpan::class.java).single()))
        AppStart.close()
        open<PublishActivity>("key_publish_type" to "share")
        assertEquals("我已阅读并同意《示例需求发布与响应规则》", field("tv_agreement").text.toString())
        AppStart.click("tvSave")
        assertTrue(toasted("请同意《示例需求发布与响应规则》"))
        AppStart.click("img_agreement")
        AppStart.later()
        AppStart.click("tvSave")
        assertTrue(toasted("请输入诉求"))
        field("edZBJName").text = "老街导览短视频"
        AppStart.later()
        AppStart.click("tvSave")
        assertTrue(toasted("请输入描述"))
    }

    @Test
    fun aDemandWithItsTypeDeadlineAndPickedPictureIsSent() {
        api.answer("ssm-share/api/share/b/getType", """[{"name":"设计","id":1},{"name":"摄影","id":2}]""")
        api.answer("ssm-share/api/share/createShareInfo", "\"SA900\"")
        api.answer("ssm-app/api/cpt/oss/getSdkConfig", """{"code":400,"msg":"no oss"}""") // the upload host can't be had here
        val screen = open<PublishActivity>("key_publish_type" to "share")
        val form = screen.supportFragmentManager.fragments.filterIsInstance<ZBJPublishFragment>().single().requireView()
        val v = { id: String -> form.findViewById<View>(form.resources.getIdentifier(id, "id", app.packageName)) }
        v("img_agreement").performClick()
        (v("edZBJName") as TextView).text = "茶馆海报"
        (v("editContent") as TextView).text = "清新风格A3海报"
        (v("editPrice") as TextView).text = "500"
        // The types come in after the form opens; until then a tap only asks for them again.
        assertTrue(AppStart.waitFor { AppStart.later(); v("typeLayout").performClick(); AppStart.idle(100); "摄影" in AppStart.roots().flatMap { AppStart.texts(it) } })
        (AppStart.shown("recyclerView") as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppStart.idle(200)
        v("timeLayout").performClick()
        AppStart.views(AppStart.roots().last()).first { it is TextView && it.text.toString() == "确定" }.performClick()
        AppStart.pickerReady()
        AppStart.idle(1000)
        (v("addImageRecyclerView") as RecyclerView).getChildAt(0).performClick()
        AppStart.idle(300)
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = "/sdcard/a.jpg"; mimeType = "image/jpeg" }))
        assertEquals(2, (v("addImageRecyclerView") as RecyclerView).adapter!!.itemCount)
        val calls = api.sent { v("tvPublish").performClick(); AppStart.waitFor { screen.isFinishing } }
        assertTrue(calls, Regex("POST /ssm-share/api/share/createShareInfo .*\"shareInfoTitle\":\"茶馆海报\",\"shareInfoContent\":\"清新风格A3海报\",\"shareTypeId\":2,.*\"shareInfoBudgetaryPrice\":\"500\".*\"shareInfoDeadline\":\"20\\d\\d-").containsMatchIn(calls))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aDemandWhosePickedVideoWasRemovedIsSentWithoutIt() {
        api.answer("ssm-share/api/share/b/getType", """[{"name":"设计","id":1},{"name":"摄影","id":2}]""")
        api.answer("ssm-share/api/share/createShareInfo", "\"SA901\"")
        api.answer("ssm-app/api/cpt/oss/getSdkConfig", """{"code":400,"msg":"no oss"}""") // the upload host can't be had here
        val screen = open<PublishActivity>("key_publish_type" to "share")
        val form = screen.supportFragmentManager.fragments.filterIsInstance<ZBJPublishFragment>().single().requireView()
        val v = { id: String -> form.findViewById<View>(form.resources.getIdentifier(id, "id", app.packageName)) }
        v("img_agreement").performClick()
        (v("edZBJName") as TextView).text = "茶馆海报"
        (v("editContent") as TextView).text = "清新风格A3海报"
        (v("editPrice") as TextView).text = "500"
        assertTrue(AppStart.waitFor { AppStart.later(); v("typeLayout").performClick(); AppStart.idle(100); "摄影" in AppStart.roots().flatMap { AppStart.texts(it) } })
        (AppStart.shown("recyclerView") as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppStart.idle(200)
        v("timeLayout").performClick()
        AppStart.views(AppStart.roots().last()).first { it is TextView && it.text.toString() == "确定" }.performClick()
        AppStart.pickerReady()
        AppStart.idle(1000)
        val grid = v("addImageRecyclerView") as RecyclerView
        grid.getChildAt(0).performClick()
        AppStart.idle(300)
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(
            LocalMedia().apply { path = "/sdcard/v.mp4"; realPath = path; mimeType = "video/mp4"; duration = 5000 },
            LocalMedia().apply { path = "/sdcard/a.jpg"; mimeType = "image/jpeg" }))
        AppStart.idle(300)
        val video = grid.findViewHolderForAdapterPosition(0)!!.itemView
        video.findViewById<View>(form.resources.getIdentifier("imgClose", "id", app.packageName)).performClick() // the video's remove button
        AppStart.idle(300)
        assertEquals(2, grid.adapter!!.itemCount)
        val calls = api.sent { v("tvPublish").performClick(); AppStart.waitFor { screen.isFinishing } }
        assertTrue(calls, Regex("POST /ssm-share/api/share/createShareInfo .*\"haveVideo\":0,").containsMatchIn(calls))
        assertFalse(calls, "getSdkVoucher" in calls)
    }

    @Test
    fun sharingAWorkWithAnEmptyImageListOpensTheShareSheet() {
        val detail = javaClass.getResource("/share/use/ssm-share/api/share/getShareInfoDetail.json")!!.readText()
        val images = """[{"height": 600, "width": 800, "name": "w.jpg", "url": "https://img.example.com/w0.jpg", "type": 0}]"""
        assertTrue(images in detail)
        api.answer("ssm-share/api/share/getShareInfoDetail", detail.replace(images, "[]"))
        AppStart.route(app) { RouterHelper.toShareA("SA101") }
        assertTrue(AppStart.shows("老街导览短视频"))
        val list = AppStart.shown("recycler") as RecyclerView
        list.scrollToPosition(1)
        assertTrue(AppStart.shows("作品说明0：手绘初稿"))
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue("作品说明0：手绘初稿" in AppStart.texts(row))
        row.findViewById<View>(row.resources.getIdentifier("img_share", "id", app.packageName)).performClick()
        assertTrue(AppStart.waitFor { AppStart.shown("ll_wechat") != null })
    }

    @Test
    fun theProjectTypeListShowsTheServedProjects() {
        AppStart.route(app) { aRouterJump("/module_share/CrowdfundingTypeListActivity") }
        assertTrue(AppStart.shows("非遗竹编复兴计划"))
        assertEquals(3, ((AppStart.shown("recyclerView") as RecyclerView).adapter as BaseQuickAdapter<*, *>).data.size)
    }

    @Test
    fun mySharesListMyDemands() {
        AppStart.route(app) { aRouterJump("/module_share/MyShareActivity") }
        assertTrue(AppStart.shows("诉求: 我的需求：茶馆海报设计"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theShareTabListsTheServedDemandsThenTheServedProjects() {
        api.answer("ssm-app/api/cpt/dict/queryAppMenuNew", """[{"key":"share","value":"分享","selectTab":1,"children":[{"key":"zbj","value":"创意联盟"},{"key":"crowd","value":"创意集市"}]}]""")
        val home = AppStart.open(HomeActivity::class.java)
        fun rows(page: Class<*>) = AppStart.fragments(home.supportFragmentManager).first { page.isInstance(it) }.requireView()
            .let { it.findViewById<RecyclerView>(it.resources.getIdentifier("recycler", "id", app.packageName)).adapter!!.itemCount }
        assertTrue(AppStart.shows("需要一份茶馆海报设计，风格清新，尺寸A3。"))
        assertEquals(3, rows(ZBJFeedFragment::class.java))
        AppStart.click("tvCrowdfunding")
        assertTrue(AppStart.shows("非遗竹编复兴计划"))
        assertTrue(AppStart.waitFor { rows(ShareBListFragment::class.java) == 3 })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aDraftsEditOnTheMyTabsShareListOpensItsFormFilledFromItsDetail() {
        val row = { id: String, status: Int -> """{"type":0,"shareDataRsp":{"shareInfoId":"$id","shareInfoTitle":"需求$id","shareInfoStatus":$status}}""" }
        api.answer("ssm-share/api/share/getShareAMixturesByUserId", "[${row("SA100", 1)},${row("7100", 1)},${row("SA101", 3)}]")
        api.answer("ssm-app/api/app/user/me", """{"baseInfo":{"userId":1001,"nickname":"Tester"},"counter":{},"labels":[]}""")
        SpUtils.put("USERID", 1001)
        val home = AppStart.open(HomeActivity::class.java)
        AppStart.click("tab_my")
        touch("共享")
        val page = AppStart.fragments(home.supportFragmentManager).first { it is ShareAMixedListFragment }.requireView()
        val id = { name: String -> page.resources.getIdentifier(name, "id", app.packageName) }
        val list = page.findViewById<RecyclerView>(id("recycler"))
        assertTrue(AppStart.waitFor { list.adapter?.itemCount == 3 })
        for ((i, shareInfoId) in listOf("SA100", "7100").withIndex()) {
            AppStart.forgetStarted(app)
            list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(id("tvEdit")).performClick()
            val next = AppStart.started(app)!!
            lateinit var edit: MyDemandEditActivity
            val calls = api.sent { edit = AppStart.open(MyDemandEditActivity::class.java, next); AppStart.waitFor { "老街导览短视频" in AppStart.texts(edit.window.decorView) } }
            assertTrue(calls, "GET /ssm-share/api/share/getShareInfoDetail?shareInfoId=$shareInfoId " in calls)
            assertTrue("老街导览短视频" in AppStart.texts(edit.window.decorView))
            assertFalse(edit.isFinishing)
            edit.finish()
        }
    }

    @Test
    fun myWorksNameTheirDemandAndATapOpensIt() {
        api.answer("ssm-share/api/share/getWorksByUserId", """{"pageNum":1,"pageSize":10,"total":2,"pages":1,"records":[
            {"id":1,"createTime":"2026-12-15 10:00:00","shareInfoId":"SA101","shareInfoWorkContent":"手绘初稿","shareInfoWorkStatusDesc":"已提交","sourceUserNickname":"李思","userId":1001},
            {"id":2,"createTime":"2026-12-16 10:00:00","shareInfoId":"SA102","shareInfoWorkContent":"配色方案","shareInfoWorkStatusDesc":"已提交","sourceUserNickname":"","userId":1001}]}""")
        val my = AppStart.open(MyShareActivity::class.java, Intent(app, MyShareActivity::class.java).putExtra("my_page_page_index", 1))
        assertTrue(AppStart.shows("创意的需求已被删除"))
        assertEquals(null, AppStart.shown("tvImagePublish"))
        val page = AppStart.fragments(my.supportFragmentManager).first { it is MyWorkFragment }.requireView()
        val row = page.findViewById<RecyclerView>(page.resources.getIdentifier("recycler", "id", app.packageName)).findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue("创意来源于“李思”" in AppStart.texts(row))
        AppStart.forgetStarted(app)
        row.findViewById<View>(page.resources.getIdentifier("zbjLayout", "id", app.packageName)).performClick()
        assertEquals("SA101", AppStart.started(app)!!.getStringExtra("key"))
    }

    @Test
    fun likeAndCollectOnADemandMoveItsCountsAndMarks() {
        AppStart.route(app) { RouterHelper.toShareA("SA101") }
        assertTrue(AppStart.shows("老街导览短视频"))
        val like = field("acTv_like_num")
        val collect = field("acTv_collect_num")
        assertTrue(AppStart.waitFor { like.text.toString() == "4" && like.isSelected })
        AppStart.click("acTv_like_num")
        assertTrue(AppStart.waitFor { like.text.toString() == "3" && !like.isSelected })
        AppStart.click("acTv_collect_num")
        assertTrue(AppStart.waitFor { collect.text.toString() == "6" && collect.isSelected })
        AppStart.later()
        AppStart.click("acTv_like_num")
        assertTrue(AppStart.waitFor { like.text.toString() == "4" && like.isSelected })
    }

    @Test
    fun likeAndCollectOnAProjectMoveItsCountsAndMarks() {
        AppStart.route(app) { RouterHelper.toShareB("SB200") }
        assertTrue(AppStart.shows("非遗竹编复兴计划"))
        val like = field("tvLikeNum")
        val collect = field("tvCollectNum")
        assertTrue(AppStart.waitFor { like.text.toString() == "2" })
        AppStart.click("tvLikeNum")
        assertTrue(AppStart.waitFor { like.text.toString() == "3" && like.isSelected })
        AppStart.click("tvCollectNum")
        assertTrue(AppStart.waitFor { collect.text.toString() == "4" && collect.isSelected })
        AppStart.later()
        AppStart.click("tvLikeNum")
        assertTrue(AppStart.waitFor { like.text.toString() == "2" && !like.isSelected })
    }

    @Test
    fun forwardingAProjectToTheSecondFriendSendsItsCardToThatFriend() {
        api.answer("ssm-app/api/app/user/queryInteractFollows", """{"hasMore":false,"userList":[{"userId":3001,"nickname":"青禾"},{"userId":3002,"nickname":"竹影"},{"userId":3003,"nickname":"松风"}]}""")
        val sent = mutableListOf<Message>()
        IMCenter.getInstance().setMessageInterceptor(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MessageInterceptor::class.java)) { _, m, a ->
            if (m.name == "interceptOnSendMessage") sent += a[0] as Message; false } as MessageInterceptor)
        AppStart.route(app) { RouterHelper.toShareB("SB200") }
        assertTrue(AppStart.shows("非遗竹编复兴计划"))
        AppStart.click("tvForward")
        assertTrue(AppStart.shows("竹影"))
        touch("竹影")
        AppStart.click("tvSend")
        assertTrue(AppStart.waitFor { sent.isNotEmpty() })
        IMCenter.getInstance().setMessageInterceptor(null)
        assertEquals("3002", sent.single().targetId)
        assertEquals("SB200", (sent.single().content as ShareProjectMessage).shareId)
    }

    @Test
    fun theCertificatesOpenOnTheFirstAndTurnToTheSecond() {
        AppStart.route(app) { RouterHelper.toShareB("SB200") }
        assertTrue(AppStart.shows("非遗竹编复兴计划"))
        AppStart.click("btnViewCertificate")
        assertTrue(AppStart.waitFor { field("tvBannerIndicator").text.toString() == "1/2" })
        AppStart.idle(500)
        assertEquals("1/2", field("tvBannerIndicator").text.toString())
        (AppStart.shown("imgBanner") as Banner<*, *>).viewPager2.currentItem = 1 // a swipe to the next page
        assertTrue(AppStart.waitFor { field("tvBannerIndicator").text.toString() == "2/2" })
    }

    /** A finger's tap on the middle of the shown view with this text, as it lies in its window. */
    private fun touch(text: String) {
        val v = AppStart.roots().flatMap { AppStart.views(it) }.first { it.isShown && it is TextView && it.text.toString() == text }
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
    fun payScreenNamesItsChoicesAndPostsTheChosenOne() {
        api.answer("ssm-share/api/share/getServiceFee", "\"50.00\"")
        api.answer("ssm-share/api/share/pay", """{"payOrderId":"PO5001","payOrderStr":"{\\"appId\\":\\"wx0\\",\\"prepayId\\":\\"wx1\\"}","sharePaymentId":"SP5001"}""")
        open<SharePayActivity>("key_share_share_info_id" to "SA101", "KEY_SHARE_FROM" to "share")
        assertTrue(AppStart.shows("50.00"))
        assertTrue(AppStart.shows("支付服务费") && AppStart.shows("服务费（元）") && AppStart.shows("支付宝"))
        val choice = AppStart.roots().flatMap { AppStart.views(it) }.first { it is TextView && it.text.toString() == "微信" } as TextView
        assertTrue(android.graphics.Color.luminance(choice.currentTextColor) > 0.5f)
        touch("微信")
        val sent = api.sent { touch("支付") }
        assertTrue(sent.lines().any { "share/pay" in it && "\"shareInfoId\":\"SA101\"" in it && "\"payType\":2" in it })
    }
}
