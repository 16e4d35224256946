package com.aldafen.ssm.module.ugsc

import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.MyRewardResponse
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.ugsc.bean.DislikeRequest
import com.aldafen.ssm.module.ugsc.di.DIUSGCNetServiceModule
import com.aldafen.ssm.module.ugsc.net.bean.video.CollectionRelatedVideosResp
import com.aldafen.ssm.module.ugsc.net.bean.video.VideoCollectionResp
import com.aldafen.ssm.module.ugsc.net.repo.UgscRepository
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Vector

/** Video collections and dislikes through UGSCViewModel and UgscRepository over the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class UgscJobsTest {
    @get:Rule
    val api = StandIn()
    private val err = """{"code":400,"msg":"busy"}"""
    private val repo by lazy { UgscRepository().apply { mApi = DIUSGCNetServiceModule().provideLoginApiService(api.retrofit) } }
    private val vm by lazy {
        UGSCViewModel(
            repo,
            api.commonRepository,
            api.behaviorRepository,
        )
    }

    @Before
    fun start() { SpUtils.initMMKV(BaseApplication.application) }

    @Test
    fun collectionInfoAndPagesComeFromTheServerOrFail() {
        api.answer("ssm-app/api/app/open/collection/info", """{"id":3,"collectionName":"c","collectionItemCount":2}""")
        var info: VideoCollectionResp? = null
        vm.queryVideoCollection(5L) { info = it }
        api.waitFor { info != null }
        assertEquals(VideoCollectionResp(3, "c", 2), info)

        val path = "ssm-app/api/app/open/collection/related-videos"
        api.answer(path, """{"collectionName":"c","collectionItemCount":2,"collectionVideos":[{"postId":5},{"postId":6}],"prePageNum":0,"nextPageNum":2}""")
        var page: CollectionRelatedVideosResp? = null
        vm.queryCollectionVideos(3L, null, 1) { page = it }
        api.waitFor { page != null }
        assertEquals(listOf(5, 6), page!!.collectionVideos.map { it.postId })
        assertEquals(2, page!!.nextPageNum)

        api.answer(path, err)
        assertTrue(runCatching { runBlocking { repo.queryCollectionVideos(3L, null, 2).toList() } }.isFailure)
    }

    @Test
    fun dislikeCallsBackOnlyWhenTheServerAccepts() {
        val done = Vector<String>()
        val path = "ssm-app/api/app/postOperate/dislikePost"
        api.answer(path, "\"ok\"")
        vm.dislikePost(VideoDetailsBean.FeedFlowType.VIDEO, "5", DislikeRequest.ReasonType.ContentPoor, "x") { done += "post" }
        api.waitFor { done.isNotEmpty() }
        assertEquals(listOf("post"), done.toList())

        api.answer(path, err)
        vm.dislikePost(VideoDetailsBean.FeedFlowType.VIDEO, "6") { done += "again" }
        api.waitFor { false }
        assertEquals(listOf("post"), done.toList())
    }

    @Test
    fun inviteRewardsArriveWhenTheExchangeListFails() {
        api.answer("ssm-app/api/app/invite-activity/info", """{"ssmCoin":"12","inviteNum":"3","activityContent":"a","rewardList":[],"rewardInfoList":[]}""")
        api.answer("ssm-app/api/app/invite-activity/exchange-award", err)
        var reward: MyRewardResponse? = null
        vm.myReward { reward = it }
        api.waitFor { reward != null }
        assertEquals(listOf("12", "3"), listOf(reward?.ssmCoin, reward?.inviteNum))
    }
}
