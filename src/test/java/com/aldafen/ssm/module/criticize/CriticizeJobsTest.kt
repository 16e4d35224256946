package com.aldafen.ssm.module.criticize

import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.common.aliyun.AliyunOssMediaUploader
import com.aldafen.ssm.common.aliyun.AliyunVodUploader
import com.aldafen.ssm.common.aliyun.VideoCoverMediaFactory
import com.aldafen.ssm.common.ui.comment.dialog.CommentListAdapter
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.criticize.common.api.DICriticizeServiceModule
import com.aldafen.ssm.module.criticize.create.bean.CreateCriticizeReq
import com.aldafen.ssm.module.criticize.create.vm.CreateCriticizeViewModel
import com.aldafen.ssm.module.criticize.main.repository.CreateCriticizeRepository
import com.aldafen.ssm.module.criticize.main.repository.CriticizeRepository
import com.aldafen.ssm.module.criticize.main.vm.CriticizeViewModel
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Criticisms through CriticizeViewModel and CreateCriticizeViewModel, built as their Hilt modules would, over the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class CriticizeJobsTest {
    @get:Rule
    val api = StandIn()
    private val service by lazy { DICriticizeServiceModule().provideCriticizeService(api.retrofit) }
    private val vm by lazy { CriticizeViewModel(CriticizeRepository().apply { mApi = service }) }


    @Test
    fun feedPutsRepliesUnderTheirRootAndTheVideoCoverAmongImages() {
        api.answer("ssm-app/api/app/criticism/query/feeds", """{"criticismFeeds":[{"id":1,"criticismId":9,"counter":{"comments":4},
            "video":{"videoId":"v","videoTime":15,"image":{"url":"c"}},"subComments":[{"id":42},{"id":43}]}]}""")
        vm.getCriticizeList(1, null, 0)
        api.waitFor { vm.criticizeListData.value != null }
        val feed = vm.criticizeListData.value!!.criticismFeeds!!
        assertEquals(listOf(1, 42, 43), feed.map { it.id })
        assertEquals(listOf(1, 2, 2), feed.map { it.viewType })
        val cover = feed[0].images!!.single()
        assertEquals(listOf(1, 15000, "v"), listOf(cover.type, cover.videoTime, cover.videoId))
        assertEquals(4, feed[1].replies)
        assertEquals(listOf("42,", "42,"), feed.drop(1).map { it.excludeCommentIdStr })
        assertEquals(listOf(9, 9), feed.drop(1).map { it.rootCommentId })

        api.answer("ssm-app/api/app/criticism/query/feeds", """{"code":400,"msg":"busy"}""")
        vm.getCriticizeList(1, null, 0)
        api.waitFor { vm.criticizeError.value != null }
        assertNotNull(vm.criticizeError.value)
    }

    @Test
    fun likesGoToTheirLevelsEndpointAndHandBackTheToggledState() {
        api.answer("ssm-app/api/app/criticism/comment/like", """{"code":400,"msg":"no"}""")
        val liked = mutableListOf<Int>()
        vm.likeComment(1, 1, CommentListAdapter.ItemType.CommentOneLevel.viewType) { liked += it }
        api.waitFor { liked.isNotEmpty() }
        assertEquals(listOf(0), liked)
        vm.likeComment(2, 0, CommentListAdapter.ItemType.CommentTwoLevel.viewType) { liked += it }
        api.waitFor { "no" in AppStart.toasts() }
        assertTrue("no" in AppStart.toasts())
        assertEquals(listOf(0), liked)
    }

    @Test
    fun aRefusedLikeLeavesTheNextLikeGoing() {
        val liked = mutableListOf<Int>()
        api.answer("ssm-app/api/app/criticism/comment/like", """{"code":400,"msg":"no"}""")
        vm.likeComment(2, 0, CommentListAdapter.ItemType.CommentTwoLevel.viewType) { liked += it }
        api.waitFor { !vm.isRequesting }
        api.answer("ssm-app/api/app/criticism/comment/like", """{"code":200,"msg":"ok"}""")
        vm.likeComment(2, 0, CommentListAdapter.ItemType.CommentTwoLevel.viewType) { liked += it }
        api.waitFor { liked.isNotEmpty() }
        assertEquals(listOf(1), liked)
    }

    @Test
    fun aRefusedVideoVoucherEndsTheSubmitWithAnError() {
        val app = BaseApplication.application
        val create = CreateCriticizeViewModel(
            CreateCriticizeRepository().apply { mApi = service },
            AliyunVodUploader(app), AliyunOssMediaUploader(app), VideoCoverMediaFactory(app),
        )
        api.answer("ssm-app/api/cpt/vod/getSdkVoucher", """{"code":400,"msg":"no voucher"}""")
        val video = LocalMedia().apply { realPath = "/sdcard/v/a.mp4"; fileName = "a.mp4"; mimeType = "video/mp4" }
        create.createCriticize(CreateCriticizeReq(1, 1, "c", null, false, null, null, null), app, video, mutableListOf()) {}
        api.waitFor { create.criticizeError.value != null }
        assertNotNull(create.criticizeError.value)
    }

    @Test
    fun aFailedVideoUploadEndsTheSubmitWithAnError() {
        val app = BaseApplication.application
        val create = CreateCriticizeViewModel(
            CreateCriticizeRepository().apply { mApi = service },
            AliyunVodUploader(app), AliyunOssMediaUploader(app), VideoCoverMediaFactory(app),
        )
        api.answer("ssm-app/api/cpt/vod/getSdkVoucher", """{"videoId":"v9","uploadAddress":"YQ==","uploadAuth":"YQ=="}""")
        val video = LocalMedia().apply { realPath = "/sdcard/v/a.mp4"; fileName = "a.mp4"; mimeType = "video/mp4" }
        create.createCriticize(CreateCriticizeReq(1, 1, "c", null, false, null, null, null), app, video, mutableListOf()) {}
        api.waitFor { create.criticizeError.value != null }
        assertNotNull(create.criticizeError.value)
    }

    @Test
    fun createSendsWithoutImagesWhenTheirUploadFailsAndReportsARefusal() {
        val app = BaseApplication.application
        val create = CreateCriticizeViewModel(
            CreateCriticizeRepository().apply { mApi = service },
            AliyunVodUploader(app), AliyunOssMediaUploader(app), VideoCoverMediaFactory(app),
        )
        api.answer("ssm-app/api/cpt/oss/getSdkConfig", """{"code":400,"msg":"no oss"}""")
        val req = CreateCriticizeReq(1, 1, "c", null, false, null, null, null)
        var sent = 0
        create.createCriticize(req, app, null, mutableListOf(LocalMedia())) { sent++ }
        api.waitFor { sent == 1 }
        assertEquals(1, sent)
        assertEquals(emptyList<Any>(), req.images)

        api.answer("ssm-app/api/app/criticism/create", """{"code":400,"msg":"too long"}""")
        create.createCriticize(req, app, null, mutableListOf()) { sent++ }
        api.waitFor { create.criticizeError.value != null }
        assertNotNull(create.criticizeError.value)
        assertEquals(1, sent)
    }
}
