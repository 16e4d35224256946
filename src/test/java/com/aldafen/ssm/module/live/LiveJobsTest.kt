package com.aldafen.ssm.module.live

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.app.AppApplication
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.helper.XPopupHelper
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.live.activity.LiveRoomActivityV2
import com.aldafen.ssm.module.live.activity.LiveRoomFragmentV2Audience
import com.aldafen.ssm.module.live.activity.LiveRoomFragmentV2AudienceContainer
import com.aldafen.ssm.module.live.adapter.GiftListAdapter
import com.aldafen.ssm.module.live.bean.LiveGiftInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.aldafen.ssm.module.live.bean.MsgContentIntroduceProduct
import com.aldafen.ssm.module.live.bean.req.LiveProductDto
import com.aldafen.ssm.module.live.bean.req.SendMsgRequest
import com.aldafen.ssm.module.live.bean.req.StartLiveRequestV2
import com.aldafen.ssm.module.live.bean.resp.JoinLiveResponse
import com.aldafen.ssm.module.live.bean.resp.LivePromotionCulturalInfo
import com.aldafen.ssm.module.live.bean.resp.LivePromotionShareInfo
import com.aldafen.ssm.module.live.bean.resp.LivePromotionTogetherInfo
import com.aldafen.ssm.module.live.bean.resp.PreLiveResponse
import com.aldafen.ssm.module.live.bean.resp.RecommendLiveResponse
import com.aldafen.ssm.module.live.bean.resp.StartLiveResponseV2
import com.aldafen.ssm.module.live.view.popup.LiveProductIntroducePop
import com.aldafen.ssm.module.live.vm.DILiveNetServiceModule
import com.aldafen.ssm.module.live.vm.LiveConfigViewModel
import com.aldafen.ssm.module.live.vm.LiveRepository
import com.aldafen.ssm.module.live.vm.LiveViewModel
import com.google.gson.Gson
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Going live (start screen settings, start, end), the audience room and the product card, through the module's own code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class LiveJobsTest {
    @get:Rule
    val api = StandIn()
    private val room = "ssm-live/api/live/room"
    private val vm by lazy { LiveViewModel(LiveRepository().apply { mApi = DILiveNetServiceModule().provideLoginApiService(api.retrofit) }) }

    private inline fun <reified T> json(s: String): T = Gson().fromJson(s, T::class.java)

    @Test
    fun startScreenKeepsSavedSettingsAndSendsCheckedPromotions() {
        SpUtils.initMMKV(BaseApplication.application)
        val config = LiveConfigViewModel()
        val front = config.getLiveConfig().camera.isFront
        val mirror = config.getLiveConfig().camera.isMirror
        config.updateCameraOrientationValue(isSave = true)
        config.updateMirrorValue()
        val reopened = LiveConfigViewModel().getLiveConfig().camera
        assertEquals(!front, reopened.isFront)
        assertEquals(mirror, reopened.isMirror)

        config.livePromotionShare.value = listOf(json<LivePromotionShareInfo>("""{"shareId":"s1"}""").apply { isChecked = true },
            json("""{"shareId":"s2"}"""))
        config.livePromotionTogether.value = listOf(json<LivePromotionTogetherInfo>("""{"postId":7}""").apply { isChecked = true })
        config.livePromotionCultural.value = listOf(json<LivePromotionCulturalInfo>("""{"goodsId":9,"activityId":3}""").apply { isChecked = true })
        val products = config.getProductList()
        assertEquals(listOf(LiveProductDto(null, 0, "s1"), LiveProductDto(null, 1, "7"), LiveProductDto(3, 2, "9")), products)

        api.answer("$room/preLive", """{"coverUrl":"c.png"}""")
        api.answer("$room/live", """{"roomNum":12,"liveRecordDetailId":5,"liveShowUrl":"rtmp://s/12"}""")
        var pre: PreLiveResponse? = null
        var started: StartLiveResponseV2? = null
        vm.preLive { pre = it }
        vm.startLiveV2(StartLiveRequestV2(1, "Tea", null, "music", products)) { started = it }
        api.waitFor { pre != null && started != null }
        assertEquals("c.png", pre!!.coverUrl)
        assertEquals(12, started!!.roomNum)
        assertEquals("rtmp://s/12", started!!.liveShowUrl)
    }

    @Test
    fun hostEndsLiveEvenWhenServerFailsAndGetsStatistics() {
        api.answer("$room/playOver", """{"code":400,"msg":"ended"}""")
        api.answer("$room/liveStatistics", """{"likeNum":8,"addFans":2}""")
        var ended = false
        vm.endLive(5, 12) { ended = true }
        vm.liveEndData(5)
        api.waitFor { ended && vm.liveEndData.value != null }
        assertTrue(ended)
        assertEquals(8, vm.liveEndData.value!!.likeNum)
    }

    @Test
    fun audienceJoinsLoadsGiftsChatsAndFallsBackToNoRecommendations() {
        api.answer("$room/joinLiveRoom", """{"chatId":77,"liveShowUrl":"rtmp://s/12","userFollowStatus":true}""")
        api.answer("ssm-live/api/live/gift/list", """[{"id":1,"giftAmount":10},{"id":2,"giftAmount":99}]""")
        api.answer("ssm-live/api/live/open/livingList", """{"code":400,"msg":"busy"}""")
        var joined: JoinLiveResponse? = null
        var sent = 0
        var recommended: List<RecommendLiveResponse>? = null
        vm.joinRoom(12) { joined = it }
        vm.loadGiftList()
        vm.sendMessage(SendMsgRequest("hello", 12, 5)) { sent = it }
        vm.recommendLivingList { recommended = it }
        api.waitFor { joined != null && vm.giftList.value != null && sent != 0 && recommended != null }
        assertEquals(77, joined!!.chatId)
        assertTrue(joined!!.userFollowStatus)
        assertEquals(listOf(10, 99), vm.giftList.value!!.map { it.giftAmount })
        assertEquals(200, sent)
        assertEquals(emptyList<RecommendLiveResponse>(), recommended)

        var online: Any? = null
        vm.onLineUser(0) { online = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(online)
    }

    @Test
    fun banningAViewerWhomTheServerRefusesLeavesTheAppRunning() {
        api.answer("$room/roomBanned", """{"code":400,"msg":"refused"}""")
        val crashes = mutableListOf<Throwable>()
        val system = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } } // where an uncaught error ends the app
        try {
            vm.roomBanned(true, 3001, 12) { }
            api.waitFor { vm.viewModelScope.coroutineContext.job.children.none() }
            Thread.sleep(200)
            assertEquals(emptyList<Throwable>(), synchronized(crashes) { crashes.toList() })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(system)
        }
    }

    @Test
    @Config(application = AppApplication::class)
    @LazyApplication(LazyLoad.ON)
    fun audienceRoomComesBackWhenTheSystemRecreatesIt() {
        val app = AppStart.boot()
        AppStart.signIn()
        api.answer("$room/joinLiveRoom", """{"chatId":55001,"userId":2002,"liveRecordDetailId":9901,"livingIf":true,"viewUserList":[],"categoryItemCode":"tea"}""")
        api.answer("ssm-live/api/live/open/recommendLiveRoom", "[]")
        val cards = """[{"roomNum":8801,"title":"Tea","liveShowUrl":"rtmp://p/8801"}]"""
        val screen = Robolectric.buildActivity(LiveRoomActivityV2::class.java,
            Intent(app, LiveRoomActivityV2::class.java).putExtra("room_num", 8801).putExtra("list", cards)).setup()
        try {
            AppStart.idle(1000)
            screen.recreate()
            AppStart.idle(1000)
            val pages = AppStart.fragments(screen.get().supportFragmentManager)
            assertTrue(pages.any { it is LiveRoomFragmentV2AudienceContainer } && pages.any { it is LiveRoomFragmentV2Audience && it.roomNum == 8801 })
        } finally {
            screen.pause().stop().destroy()
        }
    }

    private val activity by lazy {
        Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(com.aldafen.ssm.base.R.style.Default_Theme) }.setup().get()
    }

    @Test
    fun giftPanelSelectsOneGiftAndSendsItOnSecondTap() {
        Fresco.initialize(BaseApplication.application)
        val sent = mutableListOf<Int>()
        val gifts = (1..2).map { LiveGiftInfo().apply { id = it; giftName = "g$it" } }.toMutableList()
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = GiftListAdapter(gifts) { sent += it.id } }
        activity.setContentView(rv)
        val tap = { i: Int -> shadowOf(Looper.getMainLooper()).idle(); rv.findViewHolderForAdapterPosition(i)!!.itemView.performClick() }
        tap(0)
        tap(1)
        assertEquals(listOf(false, true), gifts.map { it.select_item })
        assertEquals(emptyList<Int>(), sent)
        tap(1)
        assertEquals(listOf(2), sent)
    }

    @Test
    fun productCardNamesItsKindAndCloses() {
        val pop = LiveProductIntroducePop(activity, MsgContentIntroduceProduct(title = "Tea trip", productType = 1, targetId = "42"))
        XPopupHelper.showAttach(pop, activity.window.decorView, 0, 0, null, false, true, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Tea trip", pop.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(activity.getString(R.string.live_pop_product_introduce_btn_go_together), pop.findViewById<TextView>(R.id.tvGo).text.toString())
        assertTrue(pop.isShow)
        pop.findViewById<android.view.View>(R.id.ivClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(pop.isShow)
    }
}
