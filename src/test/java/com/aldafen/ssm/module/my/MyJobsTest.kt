/*
 * Exercises MyViewModel's callback-style calls against JSON answers registered per path on the
 * StandIn rule: label binding, collection videos, income pages, profile and counter fallbacks, and
 * the address list. The view model gets a MyRepository wired through the home DI module over the
 * rule's Retrofit, plus the rule's own behavior and common repositories. Results arrive on
 * callbacks, so the tests gather them in a Vector or a captured variable and wait on their count
 * before asserting. MMKV storage is set up through SpUtils before each test.
 */
package com.aldafen.ssm.module.my

import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.bean.IncomeInfoRequest
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import com.aldafen.ssm.common.ui.comment.Counter
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.my.activity.myvideoimage.CollectionRelatedVideosResp
import com.aldafen.ssm.module.my.di.DIHomeNetServiceModule
import com.aldafen.ssm.module.my.di.reop.MyRepository
import com.aldafen.ssm.module.my.vm.MyViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Vector

/** Profile, labels, collections, income and addresses through MyViewModel, built as its Hilt modules would, over the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class MyJobsTest {
    @get:Rule
    val api = StandIn()
    /**
     * Failure body with code 400, shared by the error cases.
     */
    private val error = """{"code":400,"msg":"busy"}"""

    private val vm by lazy {
        MyViewModel(
            MyRepository().apply { mApi = DIHomeNetServiceModule().provideHomeApiService(api.retrofit) },
            api.behaviorRepository,
            api.commonRepository,
        )
    }

    @Before
    fun start() { SpUtils.initMMKV(BaseApplication.application) }

    @Test
    fun labelBindReports200OnSuccessAndNullOnServerError() {
        val path = "ssm-app/api/app/user/bindLabelsWithType"
        // Vector's synchronized methods let the callback and the waiting test share the list.
        val results = Vector<Int?>()
        // The first bind fails and reports null; the second, answered with a plain string, reports
        // 200, so the callback carries a status rather than the body.
        api.answer(path, error)
        vm.bindLabelsWithType(arrayListOf()) { results += it }
        api.waitFor { results.size == 1 }
        api.answer(path, "\"ok\"")
        vm.bindLabelsWithType(arrayListOf()) { results += it }
        api.waitFor { results.size == 2 }
        assertEquals(listOf(null, 200), results.toList())
    }

    @Test
    fun collectionVideosAnswerTheServerOrNullOnError() {
        val path = "ssm-app/api/app/open/collection/related-videos"
        val results = Vector<CollectionRelatedVideosResp?>()
        api.answer(path, error)
        // A server error gives the callback null rather than an empty response.
        vm.queryCollectionVideos(5, 0, 1) { results += it }
        api.waitFor { results.size == 1 }
        assertNull(results[0])

        // Two videos with postId 1 and 2; the callback exposes the collection name and the videos
        // in server order.
        api.answer(path, """{"collectionName":"c","collectionItemCount":2,"collectionVideos":[{"postId":1},{"postId":2}],"prePageNum":0,"nextPageNum":2}""")
        vm.queryCollectionVideos(5, 0, 1) { results += it }
        api.waitFor { results.size == 2 }
        assertEquals("c", results[1]!!.collectionName)
        assertEquals(listOf(1, 2), results[1]!!.collectionVideos.map { it.postId })
    }

    @Test
    fun incomeTypeChoosesInviteOrCultureAndOtherTypesAskNothing() {
        api.answer("ssm-app/api/app/user/wallet/invite-income", """{"content":[],"hasNext":true}""")
        api.answer("ssm-app/api/app/user/wallet/culture-income", """{"content":[],"hasNext":false}""")
        val results = Vector<IncomeInfoRequest>()
        // The first label is answered from invite-income (hasNext true) and the second from
        // culture-income (hasNext false), which shows how the label picks the endpoint.
        vm.inviteIncome(1, "2026-01", "邀请/赠送收益") { results += it }
        api.waitFor { results.size == 1 }
        vm.inviteIncome(1, "2026-01", "文创视频收益") { results += it }
        api.waitFor { results.size == 2 }
        // Any other label calls neither endpoint and never calls back; the loop gives a late
        // callback about 300 ms to appear before checking that only two results exist.
        vm.inviteIncome(1, "2026-01", "other") { results += it }
        repeat(10) { api.waitFor { true }; Thread.sleep(30) }
        assertEquals(listOf(true, false), results.map { it.hasNext })
    }

    @Test
    fun failedProfileAndCounterStillCallBackWithEmptyValues() {
        // data is a string where an object is expected, yet both callbacks still fire, with empty
        // defaults: userId 0, no labels and 0 likes.
        api.answer("ssm-app/api/app/user/your", """{"code":200,"data":"broken"}""")
        api.answer("ssm-app/api/app/open/user/counter", """{"code":200,"data":"broken"}""")
        var bean: MyPersonalCenterBean? = null
        var counter: Counter? = null
        vm.postMyPersonal("7") { bean = it }
        vm.queryUserCounter("7") { counter = it }
        api.waitFor { bean != null && counter != null }
        assertEquals(0, bean!!.baseInfo.userId)
        assertTrue(bean!!.labels.isEmpty())
        assertEquals(0, counter!!.likes)
    }

    @Test
    fun addressListDropsEmptyRows() {
        // The null row is dropped, leaving two addresses in server order with defaultIf 1 and 0.
        api.answer("ssm-app/api/app/user/userAddressList", """[{"id":1,"defaultIf":1},null,{"id":2,"defaultIf":0}]""")
        var list: List<AddressRequest>? = null
        vm.userAddressList { list = it }
        api.waitFor { list != null }
        assertEquals(listOf(1, 0), list!!.map { it.defaultIf })
    }
}
