package com.aldafen.ssm.module.share

import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.aliyun.AliyunOssMediaUploader
import com.aldafen.ssm.common.aliyun.AliyunVodUploader
import com.aldafen.ssm.common.aliyun.VideoCoverMediaFactory
import com.aldafen.ssm.common.bean.ShareTodoReq
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.share.common.api.DIShareServiceModule
import com.aldafen.ssm.module.share.common.bean.ShareZBJTypeBean
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingPublishReq
import com.aldafen.ssm.module.share.main.crowdfunding.repository.CrowdfundingRepository
import com.aldafen.ssm.module.share.main.crowdfunding.vm.CrowdfundingViewModel
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Crowdfunding lists, types, details, withdrawal records and actions through CrowdfundingViewModel over the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class CrowdfundingJobsTest {
    @get:Rule
    val api = StandIn()
    private val err = """{"code":400,"msg":"busy"}"""
    private val project = """{"shareId":"s1","images":[{"height":1,"name":"a","url":"a.png","width":1}],
        "videoInfo":{"videoId":"v1","videoUrl":"v.mp4","videoTime":12,"image":{"height":1,"name":"c","url":"c.png","width":1}}}"""

    private val vm by lazy {
        val app = BaseApplication.application
        CrowdfundingViewModel(
            CrowdfundingRepository().apply { mApi = DIShareServiceModule().provideShareService(api.retrofit) },
            api.commonRepository,
            api.behaviorRepository,
            AliyunVodUploader(app), AliyunOssMediaUploader(app), VideoCoverMediaFactory(app),
        )
    }

    @Before
    fun start() { SpUtils.initMMKV(BaseApplication.application) }

    @Test
    fun typesBecomeShareTypes() {
        api.answer("ssm-share/api/share/b/getType", """[{"name":"Art","id":3},{"name":"Pets","id":4}]""")
        vm.getTypes()
        api.waitFor { vm.typesLiveData.value != null }
        assertEquals(listOf(ShareZBJTypeBean(null, "Art", 3), ShareZBJTypeBean(null, "Pets", 4)), vm.typesLiveData.value)
    }

    @Test
    fun listPutsTheVideoCoverAfterTheImagesOrReportsTheError() {
        val path = "ssm-share/api/share/b/getListByCondition"
        api.answer(path, """{"records":[$project]}""")
        vm.getListByCondition(1, 0, null)
        api.waitFor { vm.crowdfundingBeanRespLiveData.value != null }
        val images = vm.crowdfundingBeanRespLiveData.value!![0].images!!
        assertEquals(listOf("a.png", "c.png"), images.map { it.url })
        assertEquals(listOf(null, 1), images.map { it.type })
        assertEquals("v.mp4", images[1].videoUrl)
        assertEquals(12000, images[1].videoTime)

        api.answer(path, err)
        vm.getListByCondition(1, 0, null)
        api.waitFor { vm.resultBean.value != null }
        assertNotNull(vm.resultBean.value)
    }

    @Test
    fun homeFeedAndDetailsArePosted() {
        api.answer("ssm-share/api/share/b/getHomeData", """{"records":[$project]}""")
        vm.getHomeDataCrowdfunding()
        api.waitFor { vm.crowdfundingFeedLiveData.value != null }
        assertEquals(2, vm.crowdfundingFeedLiveData.value!![0].images!!.size)

        api.answer("ssm-share/api/share/b/getDetail", """{"shareId":"s9","title":"Bike"}""")
        vm.getCrowdfundingDetails("s9")
        api.waitFor { vm.crowdfundingDetailsLiveDataV2.value != null }
        assertEquals("Bike", vm.crowdfundingDetailsLiveDataV2.value!!.title)
    }

    @Test
    fun withdrawalRecordsCanBeLimitedToThoseWithoutImages() {
        api.answer("ssm-share/api/share/getApplyDetaiById",
            """[{"applyId":"1","images":[{"height":1,"name":"a","url":"a.png","width":1}]},{"applyId":"2","images":[]},{"applyId":"3"}]""")
        val all = mutableListOf<List<String?>>()
        vm.getApplyDetaiById("t") { list -> all += list.map { it.applyId } }
        vm.getApplyDetaiById("t", needImage = false) { list -> all += list.map { it.applyId } }
        api.waitFor { all.size == 2 }
        assertEquals(setOf(listOf("1", "2", "3"), listOf("2", "3")), all.toSet())
    }

    @Test
    fun aPublishWhoseVideoUploadFailsIsReportedAndNotSent() {
        api.answer("ssm-app/api/cpt/vod/getSdkVoucher", """{"videoId":"v9","uploadAddress":"YQ==","uploadAuth":"YQ=="}""")
        val req = CrowdfundingPublishReq(1, null, "Bike", "2027-01-01", 1, null, null, 10, "r", null, "Bike", 3, 7, null, null, 0)
        val video = LocalMedia().apply { realPath = "/sdcard/DCIM/bike.mp4"; fileName = "bike.mp4" }
        val published = mutableListOf<String>()
        vm.createShareInfo(req, BaseApplication.application, video, emptyList(), emptyList()) { published += it }
        api.waitFor { vm.ZBJPublishError.value != null || published.isNotEmpty() }
        assertEquals(0, published.size)
        assertNotNull(vm.ZBJPublishError.value)
    }

    @Test
    fun anEditWhoseImageUploadFailsIsReportedAndKeepsTheImage() {
        api.answer("ssm-app/api/cpt/oss/getSdkConfig", """{"accessEndpoint":"http://127.0.0.1:1","bucket":"b","region":"r",
            "stsAccessKeyId":"k","stsAccessKeySecret":"s","stsSecurityToken":"t","targetDir":"/img","uploadEndpoint":"http://127.0.0.1:1"}""")
        val file = File(BaseApplication.application.cacheDir, "a.jpg").apply { writeBytes(ByteArray(64)) }
        val image = LocalMedia().apply { path = file.path; realPath = file.path; mimeType = "image/jpeg" }
        val req = CrowdfundingPublishReq(1, null, "Bike", "2027-01-01", 0, null, null, 10, "r", null, "Bike", 3, 7, null, null, 0, "s1")
        val edited = mutableListOf<String>()
        vm.modify(req, BaseApplication.application, null, null, listOf(image), emptyList()) { edited += it }
        api.waitFor { vm.ZBJPublishError.value != null || edited.isNotEmpty() }
        assertEquals(0, edited.size)
        assertNotNull(vm.ZBJPublishError.value)
        assertEquals(file.path, image.path)
    }

    @Test
    fun actionsCallBackOnlyWhenTheServerAccepts() {
        val done = mutableListOf<String>()
        api.answer("ssm-share/api/share/behavior/todo", err)
        vm.todo(ShareTodoReq(1, "s1", 2, 3, 4)) { done += "todo" }
        vm.del("s1") { done += "del" }
        api.waitFor { done.isNotEmpty() }
        assertEquals(listOf("del"), done)
    }
}
