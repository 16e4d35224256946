package com.aldafen.ssm.module.home

import android.Manifest
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.InitSdk
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.database.MessageSearchHistoryUtils
import com.aldafen.ssm.module.home.fragment.HomeMessageSearchDefaultFragment
import com.aldafen.ssm.module.home.fragment.HomeMessageSearchFragment
import com.aldafen.ssm.module.home.im.MyConversationActivity
import com.aldafen.ssm.module.home.net.bean.MessageSearchConversation
import com.aldafen.ssm.module.message.activity.MessageActivity
import androidx.fragment.app.Fragment
import io.rong.imlib.model.Group
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import io.rong.imkit.IMCenter
import io.rong.imkit.MessageInterceptor
import io.rong.imkit.conversation.ConversationFragment
import io.rong.imkit.conversation.extension.component.customplugin.MyAlbumPlugin
import io.rong.imkit.conversation.extension.component.customplugin.MyCameraPlugin
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import com.aldafen.ssm.common.im.ForbidSpeakNoticeMessage
import io.rong.message.ImageMessage
import io.rong.message.SightMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.SubscriberExceptionEvent
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import io.rong.imkit.conversation.extension.component.customplugin.MySignPlugin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** What the screens' bus subscribers threw (the bus catches it and reports it on the bus). */
class BusFaults { val thrown = mutableListOf<Throwable>(); @Subscribe fun on(e: SubscriberExceptionEvent) { thrown += e.throwable } }

/** Toasts as the user reads them (a styled toast's view, or a plain toast's text). */
/** The chat screen as the IM kit opens it, with the conversation's type and target id. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class HomeChatUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun end() = AppStart.close()

    private fun chat(type: String, id: String) =
        Intent(app, MyConversationActivity::class.java).putExtra("ConversationType", type).putExtra("targetId", id)

    @Test
    fun aGroupChatTitlesItselfAndBadExtrasCloseWithTheMessage() {
        AppStart.boot()
        api.answer("ssm-app/api/app/inviteGroup/detail", """{"groupId":"g-9001","postId":"9001","name":"周日骑行小分队","notice":"",
            "ownerUserId":1,"members":[{"user":{"userId":1,"nickname":"阿杰"}},{"user":{"userId":2,"nickname":"小雨"}},{"user":{"userId":3,"nickname":"老周"}}]}""")
        val group = AppStart.open(MyConversationActivity::class.java, chat("group", "g-9001"))
        val title = group.findViewById<TextView>(app.resources.getIdentifier("tv_msg_title", "id", app.packageName))
        assertTrue(title.text.toString(), AppStart.waitFor { title.text.toString() == "周日骑行小分队的群聊（3）" })

        val bad = AppStart.open(MyConversationActivity::class.java, chat("system", "0"))
        assertTrue(bad.isFinishing)
        assertTrue(AppStart.waitFor { "会话信息异常" in AppStart.toasts() })
    }

    @Test
    fun bTheSignInPickListsTheGroupsCheckInsAndSigns() {
        AppStart.boot()
        api.answer("ssm-app/api/app/inviteGroup/detail", """{"groupId":"g-9001","postId":"9001","name":"周日骑行小分队","ownerUserId":1,"members":[]}""")
        val member = { id: Int, name: String, signed: Boolean -> """{"user":{"userId":$id,"nickname":"$name"},"nicknameShow":"$name","avatarShow":"","checkInIf":$signed}""" }
        api.answer("ssm-app/api/app/inviteMember/checkInPageQuery", "[${member(0, "阿杰", false)},${member(2, "小雨", true)},${member(3, "老周", false)}]")
        val chat = AppStart.open(MyConversationActivity::class.java, chat("group", "g-9001"))
        assertTrue(AppStart.waitFor { chat.chatViewModel.groupInfo.value?.postId == "9001" })
        val kit = chat.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().first()
        MySignPlugin().onClick(kit, kit.rongExtension, 0)
        assertTrue(AppStart.waitFor { (AppStart.shown("rv_sign") as? RecyclerView)?.adapter?.itemCount == 3 })
        val sign = AppStart.shown("tv_sign") as TextView
        assertEquals("打卡", sign.text.toString())

        // The sign button sends checkInInvite for the group's post; on its answer the list is asked again and shows the user signed.
        api.answer("ssm-app/api/app/inviteMember/checkInPageQuery", "[${member(0, "阿杰", true)},${member(2, "小雨", true)},${member(3, "老周", false)}]")
        AppStart.click("tv_sign")
        assertTrue(sign.text.toString(), AppStart.waitFor { sign.text.toString() == "已打卡" })
    }

    @Test
    fun cTheAlbumsPicksAreSentEachAndTheCamerasShot() {
        AppStart.boot()
        api.answer("ssm-app/api/app/inviteGroup/detail", """{"groupId":"g-9001","postId":"9001","name":"周日骑行小分队","ownerUserId":1,"members":[]}""")
        val chat = AppStart.open(MyConversationActivity::class.java, chat("group", "g-9001"))
        assertTrue(AppStart.waitFor { chat.chatViewModel.groupInfo.value?.postId == "9001" })
        val sent = mutableListOf<Message>()
        IMCenter.getInstance().setMessageInterceptor(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MessageInterceptor::class.java)) { _, m, a ->
            if (m.name == "interceptOnSendMessage") sent += a[0] as Message; false } as MessageInterceptor)
        val kit = chat.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().first()
        val media = { path: String, ms: Long -> LocalMedia().apply { this.path = path; duration = ms } }
        AppStart.pickerReady()
        AppStart.later()
        // The picker answers the album with a photo and a 15.5 s video: each goes to the group, the video as a 15 s sight.
        MyAlbumPlugin().onClick(kit, kit.rongExtension, 0)
        AppStart.idle(300)
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media("/sdcard/a.jpg", 0), media("/sdcard/b.mp4", 15500)))
        assertTrue(AppStart.waitFor { sent.size == 2 })
        assertEquals(listOf("g-9001", "g-9001"), sent.map { it.targetId })
        assertEquals("file:///sdcard/a.jpg", (sent[0].content as ImageMessage).localUri.toString())
        assertEquals(15, (sent[1].content as SightMessage).duration)
        // The camera's shot is sent alone.
        AppStart.later()
        MyCameraPlugin().onClick(kit, kit.rongExtension, 0)
        AppStart.idle(300)
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media("/sdcard/c.jpg", 0), media("/sdcard/d.jpg", 0)))
        assertTrue(AppStart.waitFor { sent.size == 3 })
        assertEquals("file:///sdcard/c.jpg", (sent[2].content as ImageMessage).localUri.toString())
        IMCenter.getInstance().setMessageInterceptor(null)
    }

    @Test
    fun dThePlacePickersNoAddressSendsNoLocation() {
        AppStart.boot()
        api.answer("ssm-app/api/app/user/detail", """{"avatar":"","nickname":"骑行阿杰","userId":2002}""")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        RxBus.post(InitSdk(true)) // the IM kit set up with the app's own "+" entries
        AppStart.idle(300)
        AppStart.open(MyConversationActivity::class.java, chat("private", "2002"))
        AppStart.idle(800)
        val sent = mutableListOf<Message>()
        IMCenter.getInstance().setMessageInterceptor(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MessageInterceptor::class.java)) { _, m, a ->
            if (m.name == "interceptOnSendMessage") sent += a[0] as Message; false } as MessageInterceptor)
        val faults = BusFaults().also { EventBus.getDefault().register(it) }
        // "+", then 位置 opens the place picker; its 不显示位置 answers the chat with an empty address.
        AppStart.click("rc_plugin_toggle")
        AppStart.route(app) { AppStart.roots().reversed().flatMap { AppStart.views(it) }.first { it.isShown && it is TextView && it.text.toString() == "位置" }.performClick() }
        AppStart.click("tv_no_address")
        EventBus.getDefault().unregister(faults)
        IMCenter.getInstance().setMessageInterceptor(null)
        assertEquals(emptyList<Throwable>(), faults.thrown)
        assertEquals(emptyList<Message>(), sent)
    }

    @Test
    fun eOnceTheyHaveRepliedTheFourthMessageIsSentToo() {
        AppStart.boot()
        api.answer("ssm-app/api/app/user/detail", """{"avatar":"","nickname":"茶友小林","userId":2005}""")
        api.answer("ssm-app/api/app/user/followStatus", "\"I_FOLLOWED\"")
        AppStart.open(MyConversationActivity::class.java, chat("private", "2005"))
        AppStart.idle(1500) // nobody has replied yet: the send limit is on
        // 2005 replies; the chat is opened again
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, "2005", Message.SentStatus.RECEIVED,
            TextMessage.obtain("好呀，周末见"), object : RongIMClient.ResultCallback<Message>() {
                override fun onSuccess(m: Message) { m.senderUserId = "2005"; m.messageDirection = Message.MessageDirection.RECEIVE }
                override fun onError(e: RongIMClient.ErrorCode?) {}
            })
        AppStart.idle(300)
        val chat = AppStart.open(MyConversationActivity::class.java, chat("private", "2005"))
        AppStart.idle(1500)
        (1..4).forEach { chat.chatViewModel.sendTextMessage("周末去龙井村吗 $it", null) }
        AppStart.idle(1000)
        var notices = -1
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "2005", -1, 50, object : RongIMClient.ResultCallback<List<Message>>() {
            override fun onSuccess(l: List<Message>) { notices = l.count { it.content is ForbidSpeakNoticeMessage } }
            override fun onError(e: RongIMClient.ErrorCode?) {}
        })
        assertTrue(AppStart.waitFor { notices >= 0 })
        IMCenter.getInstance().setMessageInterceptor(null)
        assertEquals(0, notices)
    }

    @Test
    fun fARecentSearchOfAGroupOpensTheGroupChat() {
        AppStart.boot()
        AppStart.signIn()
        RxBus.post(InitSdk(true))
        AppStart.idle(300)
        val host = AppStart.open(MessageActivity::class.java)
        val add = { f: Fragment -> host.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow(); f }
        // A group among the search results is tapped: it opens the group chat and is kept as a recent search.
        val search = add(HomeMessageSearchFragment()) as HomeMessageSearchFragment
        val group = Conversation().apply { conversationType = Conversation.ConversationType.GROUP; targetId = "g-9001" }
        search.conversationAdapter.setList(listOf(MessageSearchConversation(group, null, groupInfo = Group("g-9001", "周日骑行小分队", null))))
        AppStart.forgetStarted(app)
        search.conversationAdapter.getOnItemClickListener()!!.onItemClick(search.conversationAdapter, search.requireView(), 0)
        assertEquals("group", AppStart.started(app)?.getStringExtra("ConversationType"))
        assertTrue(AppStart.waitFor { MessageSearchHistoryUtils.getAllMessageSearchHistory(app).isNotEmpty() })
        // Its recent-search entry, on either search page, opens the group chat again.
        for (page in listOf(HomeMessageSearchFragment(), HomeMessageSearchDefaultFragment())) {
            val recent = add(page).requireView().findViewById<RecyclerView>(app.resources.getIdentifier("rc_last_search_list", "id", app.packageName))
            assertTrue(AppStart.waitFor { recent.childCount == 1 })
            recent.getChildAt(0).performClick()
            val chat = AppStart.started(app)
            assertEquals(listOf("group", "g-9001"), listOf(chat?.getStringExtra("ConversationType"), chat?.getStringExtra("targetId")))
        }
    }
}
