package com.aldafen.ssm.common.viewmodel

import android.os.Looper
import android.widget.TextView
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.constant.NetBaseUrlConstant
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.common.aliyun.AliyunOssMediaUploader
import com.aldafen.ssm.common.aliyun.AliyunVodUploader
import com.aldafen.ssm.common.aliyun.VideoCoverMediaFactory
import com.aldafen.ssm.common.bean.ApiResult
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.bean.CommonLikeReqBody
import com.aldafen.ssm.common.channel.DataChannel
import com.aldafen.ssm.common.di.DINetworkModule
import com.aldafen.ssm.common.utils.ShareUtil
import com.aldafen.ssm.stub.api.ApiStandIn
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.Vector

/** The shared view model and repositories over the API stand-in, built as their Hilt modules would. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class CommonRequestTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var dir: File
    private lateinit var standIn: ApiStandIn
    private val events = Vector<String>()

    @Subscribe
    fun on(e: EventMessageBean) { events += e.key }

    @Before
    fun start() {
        dir = tmp.newFolder()
        standIn = ApiStandIn.start(dir)
        System.setProperty(NetBaseUrlConstant.HOST_SETTING, standIn.url())
        EventBus.getDefault().register(this)
    }

    @After
    fun stop() {
        EventBus.getDefault().unregister(this)
        standIn.stop()
        System.clearProperty(NetBaseUrlConstant.HOST_SETTING)
    }

    private fun answer(path: String, json: String) = File(dir, "$path.json").run { parentFile!!.mkdirs(); writeText(json) }

    private val retrofit get() = DINetworkModule().run { provideMainRetrofit(provideOkHttpClient()) }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun toasts() = shadowOf(BaseApplication.application).shownToasts.map { (it.view as? TextView ?: it.view!!.findViewById<TextView>(android.R.id.message)).text.toString() }

    @Test
    fun followsReachScreenOrErrorToast() {
        val app = BaseApplication.application
        val repository = CommonRepository().apply {
            dataChannel = DataChannel()
            mApi = DICommonNetServiceModule().provideLoginApiService(retrofit)
        }
        val vm = CommonViewModel(repository, AliyunVodUploader(app), AliyunOssMediaUploader(app), VideoCoverMediaFactory(app))
        val path = "ssm-app/api/app/user/queryInteractFollows"

        answer(path, """{"code":400,"msg":"busy"}""")
        vm.getInteractFollows()
        waitFor { "busy" in toasts() }
        assertTrue(toasts().toString(), "busy" in toasts())
        assertNull(vm.interactFollowsListState.value)

        answer(path, """{"hasMore":true,"userList":[{}]}""")
        vm.getInteractFollows()
        waitFor { vm.interactFollowsListState.value != null }
        assertTrue(vm.interactFollowsListState.value!!.hasMore)
        assertEquals(1, vm.interactFollowsListState.value!!.userList.size)
    }

    @Test
    fun theSecondSuccessCodeShowsNoErrorToast() = runBlocking {
        val repository = CommonRepository().apply {
            dataChannel = DataChannel()
            mApi = DICommonNetServiceModule().provideLoginApiService(retrofit)
        }
        answer("ssm-app/api/app/user/queryInteractFollows", """{"code":0,"msg":"ok","data":{"hasMore":true,"userList":[{}]}}""")
        val follows = repository.queryInteractFollows().toList()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, follows.single().userList.size)
        assertEquals(emptyList<String>(), toasts())
    }

    @Test
    fun videoWithoutFileNameStillAsksForItsUploadVoucher() {
        val app = BaseApplication.application
        val repository = CommonRepository().apply {
            dataChannel = DataChannel()
            mApi = DICommonNetServiceModule().provideLoginApiService(retrofit)
        }
        val vm = CommonViewModel(repository, AliyunVodUploader(app), AliyunOssMediaUploader(app), VideoCoverMediaFactory(app))
        answer("ssm-app/api/cpt/vod/getSdkVoucher", """{"code":400,"msg":"busy"}""")
        var state: Int? = null
        vm.uploadVideo(LocalMedia().apply { realPath = "/sdcard/DCIM/a.mp4" }) { code, _, _, _ -> state = code }
        waitFor { state != null }
        assertEquals(CommonViewModel.CODE_ERROR, state)
    }

    @Test
    fun safeCallsTurnCodesIntoResults() = runBlocking {
        val behavior = CommonBehaviorRepository(DICommonNetServiceModule().provideBehaviorApiService(retrofit))
        val like = CommonLikeReqBody(1L, 1)
        assertEquals(ApiResult.Success(true), behavior.addLike(like))

        answer("ssm-behavior/api/behavior/like/like", """{"code":1003,"msg":"login first"}""")
        assertEquals(ApiResult.Error(1003, "login first"), behavior.addLike(like))
        assertEquals(listOf("JUMP_TO_TOLOGIN"), events.toList())

        val repository = CommonRepository().apply { mApi = DICommonNetServiceModule().provideLoginApiService(retrofit) }
        answer("ssm-trade/api/trade/logistics/address/resolution", """{"code":200,"msg":"ok","data":null}""")
        assertEquals(ApiResult.Error(200, "数据为空"), repository.addressResolution("x"))
    }

    @Test
    fun aMerchantActivityPostSharesItsOwnImage() {
        val post = Gson().fromJson("""{"feedFlowType":20,"shareB":{"images":[{"url":"https://img.example/b1.png"}]}}""", VideoDetailsBean::class.java)
        assertEquals("https://img.example/b1.png", ShareUtil.getImageUrl(post))
    }
}
