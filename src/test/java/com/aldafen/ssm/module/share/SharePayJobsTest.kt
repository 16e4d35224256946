package com.aldafen.ssm.module.share

import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.share.common.api.DIShareServiceModule
import com.aldafen.ssm.module.share.main.pay.bean.SharePayReq
import com.aldafen.ssm.module.share.main.pay.repository.SharePayViewRepository
import com.aldafen.ssm.module.share.main.pay.vm.SharePayViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Paying for a demand: the service fee, the order and its status query, through SharePayViewModel over the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class SharePayJobsTest {
    @get:Rule
    val api = StandIn()
    private val err = """{"code":400,"msg":"busy"}"""

    private val vm by lazy {
        SharePayViewModel(SharePayViewRepository().apply { mApi = DIShareServiceModule().provideShareService(api.retrofit) })
    }

    @Before
    fun start() { SpUtils.initMMKV(BaseApplication.application) }

    @Test
    fun feeAndOrderArePostedAndAFailedOrderPostsNothing() {
        api.answer("ssm-share/api/share/pay", err)
        vm.pay(SharePayReq("10.00", "a1", 1))
        api.answer("ssm-share/api/share/getServiceFee", "\"0.60\"")
        vm.getServiceFee("a1")
        api.waitFor { vm.workListLiveData.value != null }
        assertEquals("0.60", vm.workListLiveData.value)
        assertNull(vm.sharePayLiveData.value)

        api.answer("ssm-share/api/share/pay", """{"payOrderId":"o1","sharePaymentId":"p1"}""")
        vm.pay(SharePayReq("10.00", "a1", 1))
        api.waitFor { vm.sharePayLiveData.value != null }
        assertEquals("p1", vm.sharePayLiveData.value!!.sharePaymentId)
    }

    @Test
    fun statusQueryCallsBackOnceAlsoWhenTheServerRefuses() {
        val answers = mutableListOf<String?>()
        api.answer("ssm-share/api/share/queryPay", err)
        vm.queryPay("p1") { answers += "refused:$it" }
        api.waitFor { answers.isNotEmpty() }
        api.answer("ssm-share/api/share/queryPay", "\"UNPAID\"")
        vm.queryPay("p1") { answers += it }
        api.waitFor { answers.size == 2 }
        assertEquals(listOf("refused:null", "UNPAID"), answers)
    }
}
