package com.aldafen.ssm.module.message

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.InitSdk
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.home.im.MyConversationActivity
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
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

/** The message centre, its collections and the IM share feed in either theme: their texts read on the theme's ground. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class ThemeMessageUseTest {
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
    fun end() {
        AppStart.close()
        ThemeManager.applyTheme(ThemeManager.ThemeType.BLUE)
    }

    /** The colour stands out from the theme's page ground (contrast 3:1 at least), dark on cream or light on navy. */
    private fun readable(v: View, color: Int): Boolean {
        val ground = Color.luminance(ThemeKtx.getThemeColor(v.context, R.attr.skin_bg_page)) + 0.05f
        val text = Color.luminance(color) + 0.05f
        return maxOf(ground, text) / minOf(ground, text) >= 3f
    }

    /** The shown text reads on its page, once it is shown. */
    private fun reads(text: String) = AppStart.waitFor {
        AppStart.roots().flatMap { AppStart.views(it) }.filterIsInstance<TextView>()
            .any { it.isShown && it.text.toString() == text && readable(it, it.currentTextColor) }
    }

    /** Opens what the last click started, as the system would. */
    private fun next() = AppStart.started(app)!!.let { AppStart.open(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it) }

    @Test
    fun inYellowTheMessageCentreAndItsCollectionsReadDark() {
        api.answer("ssm-app/api/app/msg/pageAggregateList", """{"content":[
            {"content":"您的作品《春日骑行》已通过审核","extraInfo":{},"msgId":9101,"sender":{"userId":1,"nickname":"柴门官方"},"targetId":501,"title":"审核通过","type":"msgNotification","publishTime":"2026-12-18 09:30"},
            {"content":"骑行阿杰 关注了你","extraInfo":{"followStatus":"TA_FOLLOWED"},"msgId":9102,"sender":{"userId":2002,"nickname":"骑行阿杰"},"targetId":2002,"title":"新粉丝","type":"follow","publishTime":"2026-12-18 10:12"}],"hasNext":false,"pageNum":1}""")
        api.answer("ssm-merchants/api/merchants/customer-service-chat/member/list", """{"memberList":[
            {"chatType":0,"content":"今天下单明天发货","currUserIdentity":0,"latestMsgTime":"10:20","merchantId":"501","nickname":"小童","unreadSize":2,"userId":1001,"merchantsLogo":{}}],"hasMore":false}""")
        ThemeManager.applyTheme(ThemeManager.ThemeType.YELLOW)
        AppStart.route(app) { RouterHelper.toMessage() }
        assertTrue(listOf("创作消息", "互动消息", "邀请消息", "系统通知", "交易消息").all { reads(it) })
        AppStart.click("message_home_interaction_click")
        next()
        assertTrue(reads("骑行阿杰 关注了你"))
        AppStart.close()
        AppStart.route(app) { RouterHelper.toMessage() }
        AppStart.click("message_home_trade_click")
        next()
        assertTrue(reads("小童") && reads("10:20"))
        AppStart.close()
        AppStart.route(app) { RouterHelper.toMessage() }
        AppStart.click("message_home_systemClick")
        next()
        assertTrue(reads("审核通过") && reads("2026-12-18 09:30"))
    }

    @Test
    fun inBlueTheSearchHintAndTheEmptyShareFeedReadLight() {
        AppStart.route(app) { RouterHelper.toMessage() }
        val search = AppStart.shown("et_search") as EditText
        assertTrue(search.hint == "搜索" && readable(search, search.currentHintTextColor))
        AppStart.close()
        api.answer("ssm-app/api/app/user/detail", """{"avatar":"","nickname":"骑行阿杰","userId":2002}""")
        RxBus.post(InitSdk(true))
        AppStart.idle(300)
        RouterHelper.toConversation(app, ConversationIdentifier(Conversation.ConversationType.PRIVATE, "2002"))
        AppStart.open(MyConversationActivity::class.java, AppStart.started(app)!!.setClass(app, MyConversationActivity::class.java))
        AppStart.idle(800)
        AppStart.click("rc_plugin_toggle")
        AppStart.roots().reversed().flatMap { AppStart.views(it) }.first { it.isShown && it is TextView && it.text.toString() == "展示作品" }.performClick()
        next()
        assertTrue(reads("暂无数据"))
    }
}
