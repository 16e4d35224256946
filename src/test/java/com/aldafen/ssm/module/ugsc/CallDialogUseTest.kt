package com.aldafen.ssm.module.ugsc

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.call.CallActivity
import com.aldafen.ssm.module.dialog.DialogCallActivity
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.ugsc.activity.CreativityActivity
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

/** The call prompt (module.dialog) handing off to the call screen (module.call), and buying the episodes picked in CreativityActivity through DialogBuyVideo. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class CallDialogUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() { AppStart.boot() }

    @After
    fun end() = AppStart.close()

    @Test
    fun incomingCallNamesTheCallerAndAcceptingOpensTheCall() {
        api.answer("ssm-app/api/app/user/your", """{"baseInfo":{"userId":2001,"nickname":"RiverFan","avatar":""},"labels":[],"blockStatus":0}""")
        val intent = Intent(app, DialogCallActivity::class.java).putExtra("name", "RiverFan").putExtra("userId", 2001).putExtra("callId", 77).putExtra("type", 0)
        AppStart.open(DialogCallActivity::class.java, intent)
        assertTrue(AppStart.waitFor { (AppStart.shown("special_effect_title_tv") as TextView).text.contains("RiverFan") })
        AppStart.click("tv_agree")
        val call = AppStart.started(app)!!
        assertEquals(CallActivity::class.java.name, call.component!!.className)
        assertEquals(listOf(77, 1, 2001), listOf("callId", "type", "userId").map { call.getIntExtra(it, -9) })
    }

    @Test
    fun pickedEpisodesReachTheBuyDialogAndTooFewCoinsLeadToRecharge() {
        val episode = { id: Int -> """{"postId":$id,"title":"Episode $id","content":"Tea story $id","video":{"image":{"height":1280,"width":720,"name":"c$id","url":"https://img.example.com/c$id.jpg"}},"culture":{"freeIf":false,"consumeWallet":20,"buyIf":false}}""" }
        api.answer("ssm-app/api/app/culture/allByPosterUserId", """{"hasNext":false,"content":[${episode(501)},${episode(502)},${episode(503)}]}""")
        api.answer("ssm-app/api/app/culture/alreadyBuy", """{"hasNext":false,"content":[]}""")
        AppStart.open(CreativityActivity::class.java, Intent(app, CreativityActivity::class.java).putExtra("key", "2001"))
        val list = AppStart.shown("rv_creativity") as RecyclerView
        assertTrue(AppStart.waitFor { list.adapter?.itemCount == 4 }) // the "all videos" title and three episodes
        listOf(1, 3).forEach { AppStart.waitFor { list.findViewHolderForAdapterPosition(it) != null }; list.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        assertEquals("购买2集", (AppStart.shown("tv_buy") as TextView).text.toString())

        AppStart.click("tv_buy")
        assertTrue(AppStart.waitFor { (AppStart.shown("rv_buy") as? RecyclerView)?.adapter?.itemCount == 2 })
        assertEquals("支付40声语币", (AppStart.shown("tv_pay") as TextView).text.toString())
        AppStart.click("ll_pay") // no coins: the code sends the user to recharge instead of buying
        assertTrue(AppStart.started(app)!!.component!!.className.endsWith("RechargeActivity"))
    }
}
