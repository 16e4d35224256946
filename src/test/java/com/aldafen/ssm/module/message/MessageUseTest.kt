package com.aldafen.ssm.module.message

import android.widget.TextView
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.message.activity.MessageCollectionActivity
import com.aldafen.ssm.module.message.activity.MessageTradeCollectionActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
    }
}
