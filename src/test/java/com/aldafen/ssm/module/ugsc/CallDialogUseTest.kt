package com.aldafen.ssm.module.ugsc

import android.content.Intent
import android.widget.TextView
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.call.CallActivity
import com.aldafen.ssm.module.dialog.DialogCallActivity
import com.aldafen.ssm.module.home.AppStart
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

/** The call prompt (module.dialog) handing off to the call screen (module.call). */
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
}
