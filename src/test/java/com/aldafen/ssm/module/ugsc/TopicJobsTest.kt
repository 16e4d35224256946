package com.aldafen.ssm.module.ugsc

import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.ugsc.di.DIUSGCNetServiceModule
import com.aldafen.ssm.module.ugsc.topic.bean.TopicReq
import com.aldafen.ssm.module.ugsc.topic.repository.TopicRepository
import com.aldafen.ssm.module.ugsc.topic.vm.TopicViewModel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Topic lists and post actions through TopicViewModel and TopicRepository over the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class TopicJobsTest {
    @get:Rule
    val api = StandIn()
    private val err = """{"code":400,"msg":"busy"}"""
    private val repo by lazy { TopicRepository().apply { mApi = DIUSGCNetServiceModule().provideLoginApiService(api.retrofit) } }
    private val vm by lazy {
        TopicViewModel(
            repo,
            api.commonRepository,
            api.behaviorRepository,
        )
    }

    @Before
    fun start() { SpUtils.initMMKV(BaseApplication.application) }

    @Test
    fun labelSearchShowsThePageOrFailsOnTheServerError() {
        val path = "ssm-app/api/app/post/query/searchLabelFeeds"
        api.answer(path, """{"labelName":"#a","postDetailList":[{"postId":5},{"postId":6}]}""")
        vm.searchLabelFeeds(1, "#a")
        api.waitFor { vm.musicLiveData.value != null }
        assertEquals("#a", vm.musicLiveData.value!!.labelName)
        assertEquals(listOf(5, 6), vm.musicLiveData.value!!.postDetailList!!.map { it.postId })

        api.answer(path, err)
        assertTrue(runCatching { runBlocking { repo.searchLabelFeeds(TopicReq(1, "#a", 2, 10)).toList() } }.isFailure)
    }

    @Test
    fun deleteAnswersOnlyForCode200() {
        val path = "ssm-app/api/app/post/delete"
        runBlocking {
            api.answer(path, err)
            assertTrue(runCatching { repo.postDelete("5").toList() }.isFailure)
            api.answer(path, """{"code":0,"msg":"","data":"ok"}""")
            assertEquals(emptyList<String>(), repo.postDelete("5").toList())
        }
        api.answer(path, "\"ok\"")
        var deleted = 0
        vm.postDelete("5") { deleted++ }
        api.waitFor { deleted == 1 }
        assertEquals(1, deleted)
    }

    @Test
    fun theUploadVoucherCarriesTheFeedToUpload() {
        api.answer("ssm-app/api/cpt/oss/getSdkConfig", """{"bucket":"b","targetDir":"/img"}""")
        val feed = PostFeed("图片", "Walk")
        var voucher: UGSCOSSConfigBean? = null
        vm.getOSSVoucher(feed) { voucher = it }
        api.waitFor { voucher != null }
        assertSame(feed, voucher!!.postFeed)
    }
}
