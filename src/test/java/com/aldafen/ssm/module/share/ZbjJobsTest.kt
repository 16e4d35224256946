package com.aldafen.ssm.module.share

import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.aliyun.AliyunOssMediaUploader
import com.aldafen.ssm.common.aliyun.AliyunVodUploader
import com.aldafen.ssm.common.aliyun.VideoCoverMediaFactory
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.share.common.api.DIShareServiceModule
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJPublishReq
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJSelectWorkReq
import com.aldafen.ssm.module.share.main.zbj.repository.ZBJRepository
import com.aldafen.ssm.module.share.main.zbj.vm.ZBJFeedViewModel
import com.aldafen.ssm.module.share.main.zbj.vm.ZBJViewModel
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Demand feed, demand detail, work ranks and the owner's choices through ZBJFeedViewModel and ZBJViewModel over the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class ZbjJobsTest {
    @get:Rule
    val api = StandIn()
    private val err = """{"code":400,"msg":"busy"}"""
    private val media = """"images":[{"height":1,"name":"a","url":"a.png","width":1}],
        "videoInfo":{"videoId":"v1","videoUrl":"v.mp4","videoTime":3,"image":{"height":1,"name":"c","url":"c.png","width":1}}"""
    private val unreachableOss = """{"accessEndpoint":"http://127.0.0.1:1","bucket":"b","region":"r",
            "stsAccessKeyId":"k","stsAccessKeySecret":"s","stsSecurityToken":"t","targetDir":"/img","uploadEndpoint":"http://127.0.0.1:1"}"""
    private fun newReq(shareInfoId: String?) =
        ZBJPublishReq(0, "Logo", "c", 1, null, "10", null, null, null, null, null, 1, null, 0, 0, null, 0, 0, null, shareInfoId, null)

    private val repository by lazy { ZBJRepository().apply { mApi = DIShareServiceModule().provideShareService(api.retrofit) } }
    private val vm by lazy {
        val app = BaseApplication.application
        ZBJViewModel(
            repository,
            api.commonRepository,
            api.behaviorRepository,
            AliyunVodUploader(app), AliyunOssMediaUploader(app), VideoCoverMediaFactory(app),
        )
    }

    @Before
    fun start() { SpUtils.initMMKV(BaseApplication.application) }

    @Test
    fun feedShowsItsRecordsOrReportsTheFailure() {
        val feed = ZBJFeedViewModel(repository)
        val path = "ssm-share/api/share/homeData"
        api.answer(path, err)
        feed.getHomeData(0)
        api.waitFor { feed.ZBJPublishError.value != null }
        assertNull(feed.ZBJFeedLiveData.value)

        api.answer(path, """{"records":[{"shareInfoId":"a1"}]}""")
        feed.getHomeData(1)
        api.waitFor { feed.ZBJFeedLiveData.value != null }
        assertEquals(listOf("a1"), feed.ZBJFeedLiveData.value!!.map { it.shareInfoId })
    }

    @Test
    fun detailPutsTheCoverLastAndRanksPutItFirst() {
        val detail = "ssm-share/api/share/getShareInfoDetail"
        api.answer(detail, """{"shareInfoId":"a1",$media}""")
        vm.getShareInfoDetail("a1")
        api.waitFor { vm.ZBJFeedLiveData.value != null }
        val shown = vm.ZBJFeedLiveData.value!!.single() as ShareFeedBean
        assertEquals(listOf("a.png", "c.png"), shown.images!!.map { it.url })
        assertEquals(3000, shown.images!![1].videoTime)

        api.answer("ssm-share/api/share/work/rank/getByType", """[{"shareInfoWorkId":"w1",$media},{"shareInfoWorkId":"w2"}]""")
        vm.getByType(1, 0)
        api.waitFor { vm.workListLiveData.value != null }
        val (first, second) = vm.workListLiveData.value!!
        assertEquals(listOf("c.png", "a.png"), first.images!!.map { it.url })
        assertEquals(listOf(1, null), first.images!!.map { it.type })
        assertEquals(0, second.images!!.size)

        api.answer(detail, err)
        vm.getShareInfoDetail("a1")
        api.waitFor { vm.ZBJPublishError.value != null }
        assertEquals(1, vm.ZBJFeedLiveData.value!!.size)
    }

    @Test
    fun anEditWhoseImageUploadFailsIsReportedAndKeepsTheImage() {
        api.answer("ssm-app/api/cpt/oss/getSdkConfig", unreachableOss)
        val file = File(BaseApplication.application.cacheDir, "a.jpg").apply { writeBytes(ByteArray(64)) }
        val image = LocalMedia().apply { path = file.path; realPath = file.path; mimeType = "image/jpeg" }
        val req = newReq("a1")
        val edited = mutableListOf<ShareFeedBean>()
        vm.modifyShareInfo(req, BaseApplication.application, null, null, listOf(image)) { edited += it }
        api.waitFor { vm.ZBJPublishError.value != null || edited.isNotEmpty() }
        assertEquals(0, edited.size)
        assertNotNull(vm.ZBJPublishError.value)
        assertEquals(file.path, image.path)
    }

    @Test
    fun aPublishWhoseImageUploadFailsIsReportedAndNotSent() {
        api.answer("ssm-app/api/cpt/oss/getSdkConfig", unreachableOss)
        val file = File(BaseApplication.application.cacheDir, "b.jpg").apply { writeBytes(ByteArray(64)) }
        val image = LocalMedia().apply { path = file.path; realPath = file.path; mimeType = "image/jpeg" }
        val published = mutableListOf<String?>()
        vm.createShareInfo(newReq(null), BaseApplication.application, null, listOf(image)) { published += it }
        api.waitFor { vm.ZBJPublishError.value != null || published.isNotEmpty() }
        assertEquals(0, published.size)
        assertNotNull(vm.ZBJPublishError.value)
    }

    @Test
    fun aPublishWhoseVideoUploadFailsIsReportedAndNotSent() {
        api.answer("ssm-app/api/cpt/vod/getSdkVoucher", """{"videoId":"v9","uploadAddress":"YQ==","uploadAuth":"YQ=="}""")
        val video = LocalMedia().apply { realPath = "/sdcard/DCIM/logo.mp4"; fileName = "logo.mp4" }
        val published = mutableListOf<String?>()
        vm.createShareInfo(newReq(null), BaseApplication.application, video, emptyList()) { published += it }
        api.waitFor { vm.ZBJPublishError.value != null || published.isNotEmpty() }
        assertEquals(0, published.size)
        assertNotNull(vm.ZBJPublishError.value)
    }

    @Test
    fun ownerChoicesCallBackOnlyWhenTheServerAccepts() {
        val done = mutableListOf<String?>()
        api.answer("ssm-share/api/share/selectWork", err)
        vm.selectWork(ZBJSelectWorkReq("a1", "w1")) { done += "selected" }
        vm.deleteShareInfo("a1") { done += it }
        api.waitFor { done.isNotEmpty() }
        assertEquals(listOf(""), done)
    }
}
