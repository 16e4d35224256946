package com.aldafen.ssm.module.share

import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.share.common.api.DIShareServiceModule
import com.aldafen.ssm.module.share.main.my.repository.MyShareViewRepository
import com.aldafen.ssm.module.share.main.my.vm.MyShareViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The user's own demands, works and mixed list, and their removal, through MyShareViewModel over the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class MyShareJobsTest {
    @get:Rule
    val api = StandIn()
    private val err = """{"code":400,"msg":"busy"}"""
    private val image = """{"height":1,"name":"n","url":"%s","width":1}"""

    private val vm by lazy {
        MyShareViewModel(MyShareViewRepository().apply { mApi = DIShareServiceModule().provideShareService(api.retrofit) })
    }

    @Before
    fun start() { SpUtils.initMMKV(BaseApplication.application) }

    @Test
    fun mixedListMapsSharesAndWorksToOneRowEach() {
        api.answer("ssm-share/api/share/getShareAMixturesByUserId", """[
            {"type":0,"shareDataRsp":{"shareInfoId":"a1","shareInfoTitle":"Logo","images":[],"shareInfoStatus":2,
              "videoInfo":{"image":${image.format("cover.png")}},"counter":{"likes":5},"shareInfoWorkRsps":[{},{}]}},
            {"type":1,"shareWorkRsp":{"shareInfoWorkId":"w1","shareInfoId":"a1","shareInfoWorkContent":"Draft",
              "images":[${image.format("w.png")}],"sourceUserNickname":"Ann"}},
            {"type":0}]""")
        vm.getShareAMixedByUserId(7, null)
        api.waitFor { vm.shareAMixedLiveData.value != null }
        val (share, work, empty) = vm.shareAMixedLiveData.value!!
        assertEquals(listOf("a1", "Logo", "cover.png", 5, 2, 2), listOf(share.id, share.title, share.imageUrl, share.likes, share.status, share.shareInfoWorkRspsSize))
        assertEquals(listOf("w1", "Draft", "w.png", "Ann", null), listOf(work.id, work.title, work.imageUrl, work.sourceTitle, work.status))
        assertEquals("a1", work.shareInfoId)
        assertEquals(0, empty.type)
        assertNull(empty.id)
    }

    @Test
    fun aFailedPageIsReportedAndALaterPageIsShown() {
        val path = "ssm-share/api/share/getShareByUserId"
        api.answer(path, err)
        vm.getShareByUserId(7, "logo")
        api.waitFor { vm.myShareError.value != null }
        assertNull(vm.myShareDemandLiveData.value)

        api.answer(path, """{"records":[{"shareInfoId":"a1"},{"shareInfoId":"a2"}]}""")
        vm.getShareByUserId(7, "logo")
        api.waitFor { vm.myShareDemandLiveData.value != null }
        assertEquals(listOf("a1", "a2"), vm.myShareDemandLiveData.value!!.map { it.shareInfoId })
    }

    @Test
    fun clearingTheHistoryEmptiesTheHistoryListAndKeepsTheDemands() {
        api.answer("ssm-share/api/share/getShareByUserId", """{"records":[{"shareInfoId":"a1"}]}""")
        api.answer("ssm-share/api/share/browsing/getBrowsing", """{"records":[{"shareId":"s1"},{"shareId":"s2"}]}""")
        vm.getShareByUserId(7, null)
        vm.getHistoryInfoList(1, null)
        api.waitFor { vm.myShareDemandLiveData.value != null && vm.crowdfundingFeedLiveData.value != null }
        assertEquals(2, vm.crowdfundingFeedLiveData.value!!.size)

        vm.deleteHistoryProject(1)
        api.waitFor { vm.crowdfundingFeedLiveData.value!!.isEmpty() }
        assertEquals(0, vm.crowdfundingFeedLiveData.value!!.size)
        assertEquals(listOf("a1"), vm.myShareDemandLiveData.value!!.map { it.shareInfoId })
    }

    @Test
    fun removalsCallBackOnlyWhenTheServerAccepts() {
        val done = mutableListOf<String>()
        api.answer("ssm-share/api/share/deleteShareInfo", err)
        vm.deleteShareInfo("a1") { done += "delete" }
        vm.shareClose("a2") { done += "close" }
        api.waitFor { done.isNotEmpty() }
        assertEquals(listOf("close"), done)
    }
}
