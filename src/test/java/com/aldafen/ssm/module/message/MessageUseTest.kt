package com.aldafen.ssm.module.message

import android.graphics.Rect
import android.graphics.Typeface
import androidx.viewpager.widget.ViewPager
import android.widget.EditText
import android.widget.TextView
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import cn.jpush.android.api.NotificationMessage
import com.aldafen.ssm.module.home.activity.HomeActivity
import com.aldafen.ssm.module.home.activity.SplashActivity
import com.aldafen.ssm.module.message.activity.MessageActivity
import com.aldafen.ssm.module.message.activity.MessageCollectionActivity
import com.aldafen.ssm.module.message.activity.MessageCustomerMessageActivity
import com.aldafen.ssm.push.jg.SsmJpushReceviver
import com.hjq.bar.TitleBar
import com.aldafen.ssm.push.meizu.SsmMeizuMessageReceiver
import com.aldafen.ssm.push.xiaomi.SsmXiaomiMessageReceiver
import com.meizu.cloud.pushsdk.handler.MzPushMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.aldafen.ssm.module.message.activity.MessageTradeCollectionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The message centre and the screens it leads to, opened as their callers open them by a signed-in user, on the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class MessageUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppStart.boot()
        AppStart.signIn()
        api.answer("ssm-app/api/app/msg/overview", """{"interactUnReadCount":7,"customerUnReadCount":2,"orderUnReadCount":3,"systemUnReadCount":4}""")
    }

    @After
    fun end() = AppStart.close()

    private val list = """{"content":[
        {"content":"您的作品《春日骑行》已通过审核","extraInfo":{},"msgId":9101,"sender":{"userId":1,"nickname":"柴门官方"},"targetId":501,"title":"审核通过","type":"msgNotification","publishTime":"2026-12-18 09:30"},
        {"content":"骑行阿杰 关注了你","extraInfo":{"followStatus":"TA_FOLLOWED"},"msgId":9102,"sender":{"userId":2002,"nickname":"骑行阿杰"},"targetId":2002,"title":"新粉丝","type":"follow","publishTime":"2026-12-18 10:12"}],"hasNext":false,"pageNum":1}"""

    /** A shown text view holding [text] that lies (partly) inside the screen. */
    private fun seen(text: String) = AppStart.waitFor {
        AppStart.roots().flatMap { AppStart.views(it) }.any { it is TextView && it.isShown && text in it.text.toString() && it.getGlobalVisibleRect(Rect()) }
    }

    private fun badge(id: String) = (AppStart.shown(id) as? TextView)?.text?.toString()

    @Test
    fun messageCentreShowsUnreadCountsAndOpensItsEntries() {
        AppStart.route(app) { RouterHelper.toMessage() }
        assertTrue(AppStart.waitFor { badge("message_home_trade_bubble") == "5" })
        assertEquals(listOf("7", "4"), listOf(badge("message_home_interaction_bubble"), badge("message_home_system_bubble")))
        AppStart.click("message_home_trade_click")
        val trade = AppStart.started(app)!!
        assertEquals(MessageTradeCollectionActivity::class.java.name, trade.component!!.className)
        assertEquals(2 to 3, trade.getIntExtra("interaction_unread_count_customer", -1) to trade.getIntExtra("interaction_unread_count_order", -1))
        AppStart.idle(1000)
        AppStart.click("message_home_systemClick")
        val notices = AppStart.started(app)!!
        assertEquals(MessageCollectionActivity::class.java.name, notices.component!!.className)
        assertEquals("5", notices.getStringExtra("JUMP_TO_MESSAGE_COLLECTION"))

        api.answer("ssm-merchants/api/merchants/customer-service-chat/member/list", """{"memberList":[
            {"chatType":0,"content":"今天下单明天发货","currUserIdentity":0,"latestMsgTime":"10:20","merchantId":"501","nickname":"小童","unreadSize":2,"userId":1001,"merchantsLogo":{}},
            {"chatType":0,"content":"已发货","currUserIdentity":0,"latestMsgTime":"昨天","merchantId":"502","nickname":"阿青","unreadSize":0,"userId":1002,"merchantsLogo":{}}],"hasMore":false}""")
        api.answer("ssm-app/api/app/msg/pageAggregateList", list)
        AppStart.open(MessageTradeCollectionActivity::class.java, trade)
        assertTrue(seen("客服消息") && seen("订单通知"))
        assertTrue(seen("小童") && seen("阿青"))
        AppStart.open(MessageCollectionActivity::class.java, notices)
        assertTrue(seen("官方通知"))
        assertTrue(seen("审核通过") && seen("骑行阿杰 关注了你"))
    }

    @Test
    fun theMessageCentreRecreatedByARotationStillClosesByItsBackButton() {
        RouterHelper.toMessage()
        val screen = Robolectric.buildActivity(MessageActivity::class.java, AppStart.started(app)).setup()
        AppStart.idle(300)
        screen.recreate()
        AppStart.idle(300)
        AppStart.later()
        screen.get().findViewById<TitleBar>(R.id.titleBar).leftView.performClick()
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()
    }

    @Test
    fun interactionMessagesListTheFollowTabRows() {
        api.answer("ssm-app/api/app/msg/pageAggregateList", list)
        AppStart.route(app) { RouterHelper.toInteractionMsg(followUnReadCount = 2, defCode = "2") }
        assertTrue(seen("关注") && seen("点赞收藏"))
        val rows = AppStart.shows("骑行阿杰") && AppStart.shows("柴门官方")
        assertTrue(AppStart.roots().flatMap { AppStart.texts(it) }.toString(), rows)
        AppStart.idle(3000)
        assertEquals(2, (AppStart.shown("my_vp") as ViewPager).currentItem)
        val bold = AppStart.views(AppStart.shown("tab_layout")!!).filterIsInstance<TextView>().filter { it.typeface == Typeface.DEFAULT_BOLD }
        assertEquals(listOf("关注"), bold.map { it.text.toString() }.filter { it in setOf("点赞收藏", "评论和@", "关注", "问答") })
    }

    @Test
    fun customerChatShowsTheHistoryAndSendsTheTypedText() {
        val chat = "ssm-merchants/api/merchants/customer-service-chat"
        fun msg(id: String, text: String, from: String) =
            """{"chatType":0,"content":"$text","id":"$id","merchantId":"501","userId":"1001","senderUserId":"$from","msgTime":1797580800000,"merchantsLogo":{}}"""
        api.answer("$chat/history", "[${msg("m1", "请问青花盖碗还有现货吗", "1001")},${msg("m2", "有的，今天下单明天发货", "501")}]")
        api.answer("$chat/latest", "[]")
        api.answer(chat, "\"m3\"")
        RouterHelper.toMerchantsCustomer("501", "1001")
        val screen = Robolectric.buildActivity(MessageCustomerMessageActivity::class.java, AppStart.started(app)).create()
        AppStart.waitFor { screen.get().msgAdapter.itemCount == 2 }
        api.answer("$chat/history", "[]")
        screen.start().resume().visible()
        assertTrue(seen("有的，今天下单明天发货"))
        assertEquals(listOf("m2", "m1"), screen.get().msgAdapter.currentList.map { it.id })

        api.answer("$chat/latest", "[${msg("m3", "这个盖碗有礼盒装吗", "1001")}]")
        (AppStart.shown("edit_btn") as EditText).setText("这个盖碗有礼盒装吗")
        val calls = api.sent { AppStart.click("input_panel_send_btn"); seen("这个盖碗有礼盒装吗") }
        assertTrue(calls, Regex("POST /$chat .*\"chatType\":0,\"content\":\"这个盖碗有礼盒装吗\"").containsMatchIn(calls))
        assertEquals(listOf("m3", "m2", "m1"), screen.get().msgAdapter.currentList.map { it.id })
        assertEquals("", (AppStart.shown("edit_btn") as EditText).text.toString())
        screen.pause().stop().destroy()
    }

    @Test
    fun aTappedOrderPushOpensTheTradeMessagesAfterTheStart() {
        SsmJpushReceviver().onNotifyMessageOpened(app, NotificationMessage().apply { notificationExtras = """{"pushLink":"ssm://msg/list/order"}""" })
        val splash = AppStart.started(app)!!
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        AppStart.open(SplashActivity::class.java, splash)
        AppStart.click("home_dialog_splash_agree")
        val home = AppStart.started(app)!!
        assertEquals(2, home.getIntExtra("JUMP_OTHER_TYPE", 0))
        AppStart.open(HomeActivity::class.java, home)
        val trade = AppStart.started(app)!!
        assertEquals(MessageTradeCollectionActivity::class.java.name, trade.component!!.className)
        assertEquals("9", trade.getStringExtra("interaction_def_index"))
    }

    @Test
    fun xiaomiAndMeizuNotificationTapsOpenTheStartWithTheirPushLink() {
        val link = """{"pushLink":"ssm://msg/list/follow"}"""
        fun <T : Any> carrying(m: T) = m.also { m.javaClass.getDeclaredField("content").apply { isAccessible = true }.set(m, link) }
        SsmXiaomiMessageReceiver().onNotificationMessageClicked(app, carrying(MiPushMessage()))
        val mi = AppStart.started(app)!!
        SsmMeizuMessageReceiver().onNotificationClicked(app, carrying(MzPushMessage()))
        val mz = AppStart.started(app)!!
        for (start in listOf(mi, mz)) {
            assertEquals(SplashActivity::class.java.name, start.component!!.className)
            assertEquals(2 to link, start.getIntExtra("JUMP_OTHER_TYPE", 0) to start.getStringExtra("JUMP_SPLASH_PARAMETERS"))
        }
    }
}
