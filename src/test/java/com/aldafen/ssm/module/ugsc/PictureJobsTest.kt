package com.aldafen.ssm.module.ugsc

import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.ugsc.di.DIUSGCNetServiceModule
import com.aldafen.ssm.module.ugsc.net.repo.UgscRepository
import com.aldafen.ssm.module.ugsc.picture.vm.PictureTextPublishViewModel
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Picture-text publishing through PictureTextPublishViewModel over the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class PictureJobsTest {
    @get:Rule
    val api = StandIn()
    private val vm by lazy {
        PictureTextPublishViewModel(
            UgscRepository().apply { mApi = DIUSGCNetServiceModule().provideLoginApiService(api.retrofit) },
            api.commonRepository,
        )
    }

    private fun media(path: String) = LocalMedia().apply { this.path = path; width = 2; height = 1 }

    @Before
    fun start() { SpUtils.initMMKV(BaseApplication.application) }

    @Test
    fun paramsTakeNewImagesOnlyAndGrowByAddedOnes() {
        vm.getPictureParams("""{"isEdit":false,"images":[{"path":"a.png"}],"from":"camera"}""")
        api.waitFor { vm.paramsDetail.value != null }
        vm.upData("""{"images":[]}""")
        assertEquals(listOf("a.png"), vm.paramsDetail.value!!.images!!.map { it.path })
        vm.upData("""{"images":[{"path":"b.png"}]}""")
        vm.addImages(listOf(media("c.png")))
        api.waitFor { vm.paramsDetail.value!!.images!!.size == 2 }
        assertEquals(listOf("b.png", "c.png"), vm.paramsDetail.value!!.images!!.map { it.path })
        assertEquals("camera", vm.paramsDetail.value!!.from)
    }

    @Test
    fun publishSendsHostedImagesAsTheyAreOrReportsTheFailure() {
        val path = "ssm-app/api/app/post/createV2"
        val feed = PostFeed(type = PostFeed.TYPE_IMAGE, content = "c")
        var created: String? = null
        api.answer(path, "\"p-1\"")
        vm.publish(BaseApplication.application, feed, listOf(media("http://h/a.png"))) { created = it }
        api.waitFor { created != null }
        assertEquals("p-1", created)
        assertEquals(listOf("http://h/a.png" to "a.png"), feed.images!!.map { it.url to it.name })

        api.answer(path, """{"code":400,"msg":"busy"}""")
        created = null
        vm.publish(BaseApplication.application, feed, listOf(media("http://h/a.png"))) { created = it }
        api.waitFor { vm.pictureError.value != null }
        assertNull(created)
    }

    @Test
    fun aFailedImageUploadReachesTheErrorAndCreatesNoPost() {
        api.answer("ssm-app/api/cpt/oss/getSdkConfig",
            """{"accessEndpoint":"http://127.0.0.1:9","bucket":"b","targetDir":"/post","uploadEndpoint":"http://127.0.0.1:9","stsAccessKeyId":"k","stsAccessKeySecret":"s","stsSecurityToken":"t"}""")
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        var created: String? = null
        vm.publish(BaseApplication.application, PostFeed(type = PostFeed.TYPE_IMAGE, content = "c"), listOf(media(photo.path))) { created = it }
        api.waitFor { vm.pictureError.value != null }
        assertNotNull(vm.pictureError.value)
        assertNull(created)
    }
}
