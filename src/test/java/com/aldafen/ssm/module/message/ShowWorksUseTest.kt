package com.aldafen.ssm.module.message

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.InitSdk
import com.aldafen.ssm.common.bean.UserInfo
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.im.MySharePostMessage
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.home.im.MyConversationActivity
import com.aldafen.ssm.module.home.im.ShareFeedActivity
import io.rong.imkit.IMCenter
import io.rong.imkit.MessageInterceptor
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.Message
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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

/** A private chat's "+" board as a signed-in user (id 1001, stored as sign-in stores it) uses it. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class ShowWorksUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppStart.boot()
        AppStart.signIn()
        SpManager.saveUserInfo(UserInfo(null, "", "13800138000", "测试用户", "1001", "", 1001))
    }

    @After
    fun end() {
        AppStart.close()
        ThemeManager.applyTheme(ThemeManager.ThemeType.BLUE)
    }

    /** The IM kit set up as consent starts it, then the private chat with 2002 as the kit opens it. */
    private fun chat() {
        api.answer("ssm-app/api/app/user/detail", """{"avatar":"","nickname":"骑行阿杰","userId":2002}""")
        RxBus.post(InitSdk(true))
        AppStart.idle(300)
        RouterHelper.toConversation(app, ConversationIdentifier(Conversation.ConversationType.PRIVATE, "2002"))
        AppStart.open(MyConversationActivity::class.java, AppStart.started(app)!!.setClass(app, MyConversationActivity::class.java))
        AppStart.idle(800)
    }

    private fun tapText(text: String) = AppStart.roots().flatMap { AppStart.views(it) }
        .first { it is TextView && it.isShown && it.text.toString() == text }.performClick()

    @Test
    fun showWorksOpensTheUsersWorksAndThePickIsSentToTheChat() {
        api.answer("ssm-app/api/app/user/createdPost", """[{"postId":3101,"type":"视频","title":"西湖暮色","coverImage":{"url":"https://img.example.com/p/3101.jpg"},"creator":{"userId":1001,"nickname":"测试用户"}},
            {"postId":3102,"type":"视频","title":"春日采茶","coverImage":{"url":"https://img.example.com/p/3102.jpg"},"creator":{"userId":1001,"nickname":"测试用户"}}]""")
        chat()
        val sent = mutableListOf<Message>()
        IMCenter.getInstance().setMessageInterceptor(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MessageInterceptor::class.java)) { _, m, a ->
            if (m.name == "interceptOnSendMessage") sent += a[0] as Message; false } as MessageInterceptor)
        AppStart.click("rc_plugin_toggle")
        AppStart.forgetStarted(app)
        tapText("展示作品")
        val feed = AppStart.started(app)!!
        assertEquals("1001", feed.getStringExtra("JUMP_TO_OTHERUSER"))
        AppStart.open(ShareFeedActivity::class.java, feed)
        assertTrue(AppStart.shows("西湖暮色"))
        val mark = { ((AppStart.shown("iv_select") as ImageView).drawable.current as GradientDrawable).color?.defaultColor }
        val unpicked = mark()
        AppStart.click("iv_select")
        assertNotEquals(unpicked, mark())
        AppStart.click("iv_select")
        assertEquals(unpicked, mark())
        AppStart.click("iv_select")
        AppStart.click("tv_right")
        assertTrue(AppStart.waitFor { sent.size == 1 })
        assertEquals("2002", sent[0].targetId)
        assertEquals("3101", (sent[0].content as MySharePostMessage).postId)
        IMCenter.getInstance().setMessageInterceptor(null)
    }

    @Test
    fun inYellowTheBoardReadsDark() {
        ThemeManager.applyTheme(ThemeManager.ThemeType.YELLOW)
        chat()
        AppStart.click("rc_plugin_toggle")
        assertTrue(AppStart.readsDark("+") && AppStart.readsDark("相册") && AppStart.readsDark("展示作品"))
    }
}
