package com.aldafen.ssm.module.ugsc

import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostForward
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.channel.DataChannel
import com.aldafen.ssm.common.utils.ShareUtil
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.ugsc.di.DIUSGCNetServiceModule
import com.aldafen.ssm.module.ugsc.feed.FeedViewModel
import com.aldafen.ssm.module.ugsc.feed.state.InteractSnapshot
import com.aldafen.ssm.module.ugsc.feed.store.PostInteractStore
import com.aldafen.ssm.module.ugsc.net.repo.FeedRepository
import com.aldafen.ssm.module.ugsc.net.repo.InteractRepository
import com.aldafen.ssm.module.ugsc.net.repo.UgscRepository
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Vector

/** The shared like/forward state of feed posts (PostInteractStore over InteractRepository and the API stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class FeedJobsTest {
    @get:Rule
    val api = StandIn()
    private val events = Vector<Any>()
    private val store by lazy {
        PostInteractStore(
            InteractRepository(
                UgscRepository().apply { mApi = DIUSGCNetServiceModule().provideLoginApiService(api.retrofit) },
                api.behaviorRepository,
            )
        )
    }

    private fun post(likeIf: Boolean, likes: Int) = InteractSnapshot(5, likeIf, false, likes, 0, 0, 0, 10)

    @Before
    fun start() {
        SpUtils.initMMKV(BaseApplication.application)
        RxBus.toFlowable().subscribe { events += it }
    }

    @Test
    fun likeKeepsItsCountOnSuccessAndRollsBackOnFailure() {
        store.seed(listOf(post(false, 3)))
        store.seed(listOf(post(true, 9)))
        val path = "ssm-app/api/app/postOperate/like"
        api.answer(path, "\"ok\"")
        store.toggleLike(5)
        assertEquals(4, store.interactByPostId.value[5]!!.likes)
        api.waitFor { events.isNotEmpty() }
        assertEquals(listOf(UpdatePostLike("5", true, 4)), events.toList())

        api.answer(path, """{"code":400,"msg":"busy"}""")
        store.toggleLike(5)
        assertEquals(post(false, 3), store.interactByPostId.value[5])
        api.waitFor { store.interactByPostId.value[5]!!.likeIf }
        assertEquals(post(true, 4), store.interactByPostId.value[5])
        assertEquals(1, events.size)
    }

    @Test
    fun forwardCountsOnePerRecipientOrOneForAPlatform() {
        store.seed(listOf(post(false, 0)))
        api.answer("ssm-app/api/app/postOperate/v1/forward", "\"ok\"")
        store.forward(5, listOf(1, 2, 3), null)
        store.forward(5, null, "wechat")
        api.waitFor { events.size == 2 }
        assertEquals(14L, store.interactByPostId.value[5]!!.forwards)
        assertEquals(setOf(UpdatePostForward("5", 13), UpdatePostForward("5", 14)), events.toSet())
    }

    @Test
    fun shareOfAPostWithoutImagesShowsItsCoverAndKeepsTheSharerWhole() {
        val invite = Gson().fromJson("""{"feedFlowType":1,"images":[],"video":{"image":{"url":"https://img.example.com/c.jpg"}}}""", VideoDetailsBean::class.java)
        assertEquals("https://img.example.com/c.jpg", ShareUtil.getImageUrl(invite))
        val together = Gson().fromJson("""{"feedFlowType":19,"shareA":{"shareInfoId":"7","images":[],"videoInfo":{"image":{"url":"https://img.example.com/v.jpg"}},"userInfo":{"avatar":"https://img.example.com/a.jpg?w=1&h=1","nickname":"Tea & Co","userId":3}}}""", VideoDetailsBean::class.java)
        assertEquals("https://img.example.com/v.jpg", ShareUtil.getImageUrl(together))
        assertEquals("?type=togetherShare&shareInfoId=7&share_avatar=https%3A%2F%2Fimg.example.com%2Fa.jpg%3Fw%3D1%26h%3D1&share_nickname=Tea+%26+Co", ShareUtil.getShareUrl(together))
    }

    @Test
    fun theNextRecommendPageIsToldHowManyVideosFollowTheLastLiveItem() {
        val feed = FeedViewModel(FeedRepository(UgscRepository().apply { mApi = DIUSGCNetServiceModule().provideLoginApiService(api.retrofit) }, api.behaviorRepository), DataChannel())
        feed.onRecommendPageRendered(5) // first page of 10 with a live room at row 5
        feed.onRecommendPageRendered(-1) // second page of 10 without one
        assertEquals(14, feed.recommendLastLivingToVideoNum(20))
    }
}
