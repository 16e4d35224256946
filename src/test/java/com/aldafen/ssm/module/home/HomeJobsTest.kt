package com.aldafen.ssm.module.home

import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.aliyun.AliyunOssMediaUploader
import com.aldafen.ssm.common.aliyun.AliyunVodUploader
import com.aldafen.ssm.common.aliyun.VideoCoverMediaFactory
import com.aldafen.ssm.common.bean.CriticizeStarResp
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.QueryAppMenuResponse
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.di.DIHomeNetServiceModule
import com.aldafen.ssm.module.home.net.bean.PostFeedListBody
import com.aldafen.ssm.module.home.net.reop.HomeRepository
import com.aldafen.ssm.module.home.vm.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home tabs, the activity tab's star and the settings queries through HomeViewModel, built as its Hilt modules would. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class HomeJobsTest {
    @get:Rule
    val api = StandIn()
    private val error = """{"code":400,"msg":"busy"}"""

    private val vm by lazy {
        val app = BaseApplication.application
        HomeViewModel(
            HomeRepository(DIHomeNetServiceModule().provideHomeApiService(api.retrofit)),
            api.commonRepository,
            api.behaviorRepository,
            AliyunVodUploader(app), AliyunOssMediaUploader(app), VideoCoverMediaFactory(app),
        )
    }

    @Before
    fun start() { SpUtils.initMMKV(BaseApplication.application) }

    @Test
    fun tabsComeFromTheMenuAndAFailedMenuCallsNothing() {
        val path = "ssm-app/api/cpt/dict/queryAppMenuNew"
        api.answer(path, """[{"key":"image","value":"图文","selectTab":1,"children":[]},{"key":"video","value":"视频","selectTab":0,"children":[]}]""")
        var tabs: List<QueryAppMenuResponse>? = null
        vm.queryAppMenu(116.4, 39.9) { tabs = it }
        api.waitFor { tabs != null }
        assertEquals(listOf("image", "video"), tabs!!.map { it.key })

        api.answer(path, error)
        var calls = 0
        vm.queryAppMenu(116.4, 39.9) { calls++ }
        api.waitFor { false }
        assertEquals(0, calls)
    }

    @Test
    fun starIsTheServersOrNullWhenTheRequestFails() {
        val path = "ssm-app/api/app/criticism/query/star"
        api.answer(path, """{"criticismId":3,"type":1,"content":"loud","ssmCoin":5}""")
        var star: CriticizeStarResp? = null
        vm.getCriticizeStar { star = it }
        api.waitFor { star != null }
        assertEquals(3, star!!.criticismId)
        assertEquals("loud", star!!.content)

        api.answer(path, error)
        var answered = false
        vm.getCriticizeStar { star = it; answered = true }
        api.waitFor { answered }
        assertNull(star)
    }

    @Test
    fun settingQueriesAnswerTheValueOrEmptyOnFailure() {
        val path = "ssm-app/api/cpt/dict/queryOne"
        api.answer(path, """{"value":"1"}""")
        var value: String? = null
        vm.queryOne("location_require_if", "default") { value = it }
        api.waitFor { value != null }
        assertEquals("1", value)

        api.answer(path, error)
        value = null
        vm.queryOne("location_require_if", "default") { value = it }
        api.waitFor { value != null }
        assertEquals("", value)
    }

    @Test
    fun aRefusedPostGivesNoPostId() {
        api.answer("ssm-app/api/app/post/createV2", error)
        var answered = false
        var id: String? = "unset"
        vm.postFeedCreate(PostFeed("视频", "Evening ride", "Around the lake")) { id = it; answered = true }
        api.waitFor { answered }
        assertTrue(answered)
        assertNull(id)
    }

    @Test
    fun theFollowFeedReachesTheFeedList() {
        api.answer("ssm-app/api/app/post/query/followFeeds", """[{"postId":7,"type":"图"},{"postId":8,"type":"视频"}]""")
        vm.postFollowfeeds(PostFeedListBody(null, 1, 10, false, true, false, null, arrayListOf()))
        api.waitFor { vm.discoveryFeedlist.value != null }
        assertEquals(listOf(7, 8), vm.discoveryFeedlist.value?.map { it.postId })
    }
}
