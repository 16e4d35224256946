/*
 * Drives LoginViewModel and LoginModuleServiceImpl against JSON bodies answered on the StandIn
 * rule and checks the LiveData, stored values and EventBus messages they produce. The view model
 * is built lazily from a LoginRepository whose mApi is set by hand from DILoginNetServiceModule
 * over api.retrofit, plus the rule's common repository. start() initialises MMKV and registers the
 * test object on the default EventBus, so each EventMessageBean key lands in events; stop()
 * unregisters it so later tests' posts are not collected here.
 */
package com.aldafen.ssm.module.login

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.PostSmsLogin
import com.aldafen.ssm.common.bean.ThirdPartyLoginBean
import com.aldafen.ssm.common.bean.Wechat
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.login.di.DILoginNetServiceModule
import com.aldafen.ssm.module.login.net.reop.LoginRepository
import com.aldafen.ssm.module.login.route.LoginModuleServiceImpl
import com.aldafen.ssm.module.login.vm.LoginViewModel
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Vector

/** Sign-in through LoginViewModel and LoginModuleServiceImpl, built as their Hilt modules would, over the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class LoginJobsTest {
    @get:Rule
    val api = StandIn()
    /**
     * A Vector, because with EventBus's default posting thread mode the keys may be added from the
     * thread that posts while the test thread reads them.
     */
    private val events = Vector<String>()
    /**
     * One success body shared by SMS and social login, with token t-1 and user id 7.
     */
    private val user = """{"token":"t-1","userInfo":{"userId":7,"nickname":"n","createTimeStr":""}}"""

    private val vm by lazy {
        LoginViewModel(
            LoginRepository().apply { mApi = DILoginNetServiceModule().provideLoginApiService(api.retrofit) },
            api.commonRepository,
        )
    }

    @Subscribe
    fun on(e: EventMessageBean) { events += e.key }

    @Before
    fun start() { SpUtils.initMMKV(BaseApplication.application); EventBus.getDefault().register(this) }

    @After
    fun stop() = EventBus.getDefault().unregister(this)

    @Test
    fun smsLoginPostsTheSessionOrReportsTheServerError() {
        val path = "ssm-app/api/app/login/ssoStep3"
        // Error first: it must set vmException and leave smsLogin empty, and the success that
        // follows on the same path must still fill smsLogin.
        api.answer(path, """{"code":400,"msg":"wrong code"}""")
        vm.getSmsLogin(PostSmsLogin("13800138000", "123456", ""))
        api.waitFor { vm.vmException.value != null }
        assertNotNull(vm.vmException.value)
        assertNull(vm.smsLogin.value)

        api.answer(path, user)
        vm.getSmsLogin(PostSmsLogin("13800138000", "123456", ""))
        api.waitFor { vm.smsLogin.value != null }
        assertEquals("t-1", vm.smsLogin.value!!.token)
        assertEquals(7, vm.smsLogin.value!!.userInfo.userId)
    }

    @Test
    fun socialLoginStoresTokenAndUserThenTellsTheLoginPage() {
        api.answer("ssm-app/api/app/login/v1/ssoForSocial", user)
        api.answer("ssm-app/api/app/user/bindInfo", """{"mobileIf":true}""")
        // Whatever view model is requested through this owner's default factory is the test's vm,
        // so the service works on the one wired to the rule.
        val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>) = vm as T
            }
        }
        LoginModuleServiceImpl().socialLogin(owner, ThirdPartyLoginBean("WECHAT", Wechat("c")), false)
        // Waits for the last expected key; the list must then hold exactly the binding-info key
        // followed by the callback key.
        api.waitFor { "WECHAT_MESSAGE_CALLBACK" in events }
        // Token and user id from the shared body must have been stored through SpUtils and
        // SpManager.
        assertEquals("t-1", SpUtils.getString("TOKEN"))
        assertEquals(7, SpManager.userId())
        assertEquals(listOf("OBTAIN_BINDING_INFORMATION", "WECHAT_MESSAGE_CALLBACK"), events.toList())
    }

    @Test
    fun boundCheckAnswersTheServerOrFalseOnFailure() = runBlocking {
        val path = "ssm-app/api/app/user/checkMobileIsBoundWeChat"
        // A bare true body must come back as true; an error body whose data is true must still
        // answer false.
        api.answer(path, "true")
        assertTrue(vm.checkMobileIsBoundWeChat("13800138000"))
        api.answer(path, """{"code":400,"msg":"x","data":true}""")
        assertFalse(vm.checkMobileIsBoundWeChat("13800138000"))
    }

    @Test
    fun personalInfoCallbackRunsWhetherOrNotTheCallSucceeds() {
        // An error reply, yet the callback must run exactly once.
        api.answer("ssm-app/api/app/user/me", """{"code":400,"msg":"x"}""")
        var calls = 0
        vm.postMyPersonal { calls++ }
        api.waitFor { calls == 1 }
        assertEquals(1, calls)
    }
}
