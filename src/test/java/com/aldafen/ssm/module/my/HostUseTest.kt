package com.aldafen.ssm.module.my

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.home.activity.FollowFanActivity
import com.aldafen.ssm.module.my.activity.MySettingsActivity
import com.aldafen.ssm.module.my.activity.PrivacyActivity
import com.aldafen.ssm.module.my.activity.MyProfileMoreActivity
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.my.fragment.fans.FollowedMerchantsFragment
import com.aldafen.ssm.module.my.fragment.fans.MyFollowAdapter
import com.google.android.material.materialswitch.MaterialSwitch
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

/** Under the app's theme a settings switch draws; the follow and fan lists take served users whose posts hold a Location. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class HostUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() { AppStart.boot() }

    @After
    fun end() = AppStart.close()

    @Test
    fun privacyScreenFromSettingsShowsItsSwitch() {
        AppStart.open(MySettingsActivity::class.java)
        AppStart.click("tv_setting_privacy_setting")
        val intent = AppStart.started(app)!!
        assertEquals(PrivacyActivity::class.java.name, intent.component?.className)
        AppStart.open(PrivacyActivity::class.java, intent)
        AppStart.idle(200)
        val switch = AppStart.shown("ivSwitch") as MaterialSwitch
        assertTrue(switch.width > 0)
        switch.performClick()
        assertTrue(switch.isChecked)
    }

    @Test
    fun profileMoreKeepsTheSoundChoiceAndLogsOut() {
        AppStart.signIn()
        AppStart.open(MyProfileMoreActivity::class.java) // as MyProfileMoreActivity.jump starts it from the my tab
        AppStart.click("sound_switch")
        assertTrue(SpUtils.getBoolean("video_sound", false))
        AppStart.click("tv_logout")
        AppStart.click("tv_agree")
        assertEquals(2, AppStart.started(app)!!.getIntExtra("to_home_flag", 0))
        assertTrue(SpManager.isNotLogin())
    }

    @Test
    fun followFanAndBrandPagesListWhatIsServed() {
        api.answer("ssm-app/api/app/user/friends", page("Chen Yu", "Wang Lan"))
        api.answer("ssm-app/api/app/user/fans", page("Li Hua", "Zhao Min", "Sun Li"))
        api.answer("ssm-merchants/api/merchants/follows", """[{"merchantsId":"m1","merchantsName":"Lotus Tea House","merchantsLogo":{"url":""}},""" +
            """{"merchantsId":"m2","merchantsName":"Blue Kiln Ceramics","merchantsLogo":{"url":""}}]""")
        val screen = AppStart.open(FollowFanActivity::class.java,
            Intent(app, FollowFanActivity::class.java).putExtra("key_home_follow_fans_type", "2"))
        fun names(f: Fragment?) = (f?.view?.findViewById<RecyclerView>(R.id.rv)?.adapter as? MyFollowAdapter)?.data?.map { it.userDto.nickname }
        fun pageOf(viewType: String) = screen.supportFragmentManager.fragments.firstOrNull { it.arguments?.getString("view_type") == viewType }
        assertTrue(AppStart.waitFor { names(pageOf("2")) == listOf("Li Hua", "Zhao Min", "Sun Li") })
        assertTrue(AppStart.waitFor { names(pageOf("1")) == listOf("Chen Yu", "Wang Lan") })
        val brands = screen.supportFragmentManager.fragments.first { it is FollowedMerchantsFragment }
        assertTrue(AppStart.waitFor { AppStart.texts(brands.requireView()).containsAll(listOf("Lotus Tea House", "Blue Kiln Ceramics")) })
    }

    private fun page(vararg names: String) = names.mapIndexed { i, n ->
        """{"id":$i,"postId":$i,"followStatus":"TA_FOLLOWED","userDto":{"userId":${4000 + i},"nickname":"$n"},"momentPost":{"postId":$i,"location":{}}}"""
    }.joinToString(",", """{"content":[""", """],"hasNext":false,"pageNum":1}""")
}
