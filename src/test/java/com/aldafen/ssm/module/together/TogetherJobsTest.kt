package com.aldafen.ssm.module.together

import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.mvvm.LoadState
import com.aldafen.ssm.common.aliyun.AliyunOssMediaUploader
import com.aldafen.ssm.common.aliyun.AliyunVodUploader
import com.aldafen.ssm.common.aliyun.VideoCoverMediaFactory
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.ReCommandRequest
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.together.api.DITogetherServiceModule
import com.aldafen.ssm.module.together.api.TogetherService
import com.aldafen.ssm.module.together.vm.TogetherRepository
import com.aldafen.ssm.module.together.vm.TogetherViewModel
import com.aldafen.ssm.module.together.vm.ViewEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** The gathering feed, its list edits and the gathering detail, through TogetherViewModel built as its Hilt modules would. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class TogetherJobsTest {
    @get:Rule
    val api = StandIn()
    private val feeds = "ssm-app/api/app/post/query/newrecommendFeeds"
    private val post = """{"postId":%d,"likeIf":false,"inviteInfo":{"joinedMembers":3},
        "counter":{"likes":4,"favorites":2,"comments":1,"likesShow":"4","favoritesShow":"2","commentsShow":"1"}}"""

    private val vm by lazy {
        val app = BaseApplication.application
        val repository = TogetherRepository().apply { mApi = DITogetherServiceModule().provideTogetherApiService(api.retrofit) }
        val behavior = api.behaviorRepository
        TogetherViewModel(repository, behavior, AliyunVodUploader(app), AliyunOssMediaUploader(app), VideoCoverMediaFactory(app))
            .apply { pageType = TogetherViewModel.PAGE_TYPE_TOGETHER_FEEDS }
    }
    private val state get() = vm.listController.uiState.value

    private fun event(): ViewEvent? {
        var e: ViewEvent? = null
        api.waitFor { e = vm._viewEvent.tryReceive().getOrNull(); e != null }
        return e
    }

    private fun loadTwo() {
        api.answer(feeds, "[${post.format(1)},${post.format(2)}]")
        vm.listController.refresh()
        api.waitFor { state.list.size == 2 }
    }

    @Test
    fun feedPagesUntilAnEmptyPageAndShowsServerError() {
        loadTwo()
        vm.listController.loadMore()
        api.waitFor { state.list.size == 4 }
        assertEquals(listOf(1, 2, 1, 2), state.list.map { it.postId })
        api.answer(feeds, "[]")
        vm.listController.loadMore()
        api.waitFor { state.loadMoreState == LoadState.NoMore }
        assertEquals(LoadState.NoMore, state.loadMoreState)
        assertEquals(4, state.list.size)

        api.answer(feeds, """{"code":500,"msg":"busy"}""")
        vm.listController.refresh()
        api.waitFor { state.refreshState is LoadState.Error }
        assertEquals(LoadState.Error("busy"), state.refreshState)
        assertEquals(4, state.list.size)
    }

    @Test
    fun refreshDuringALoadMoreDropsTheLatePageAndPagesOnFromTheNewFirst() {
        loadTwo()
        // The feed's answers come as the server sends them; a page 2 answered before `late` is released waits, as a slow reply.
        val late = CompletableDeferred<Unit>()
        val asked = CopyOnWriteArrayList<Int>()
        val server = vm.mRepository.mApi
        vm.mRepository.mApi = object : TogetherService by server {
            override suspend fun fetchRecommendFeeds(req: ReCommandRequest) = server.fetchRecommendFeeds(req).also {
                asked += req.pageNum
                if (req.pageNum == 2 && !late.isCompleted) late.await()
            }
        }
        api.answer(feeds, "[${post.format(3)},${post.format(4)}]")
        vm.listController.loadMore()
        api.waitFor { asked == listOf(2) }
        api.answer(feeds, "[${post.format(5)},${post.format(6)}]")
        vm.listController.refresh()
        api.waitFor { state.list.map { it.postId } == listOf(5, 6) }
        late.complete(Unit)
        api.waitFor { vm.viewModelScope.coroutineContext.job.children.none() }
        assertEquals(listOf(5, 6), state.list.map { it.postId })

        vm.listController.loadMore()
        api.waitFor { asked.size == 3 }
        assertEquals(listOf(2, 1, 2), asked)
    }

    @Test
    fun likesFavoritesJoinsAndRemovalsChangeOnlyTheirPost() {
        loadTwo()
        vm.updateLikeStatus(1, true)
        vm.updateCollectStatus(1, false)
        vm.updateTogetherJoinNumber(1)
        val first = state.list[0]
        assertEquals(true, first.likeIf)
        assertEquals(5, first.counter!!.likes)
        assertEquals(1, first.counter!!.favorites)
        assertEquals(4, first.inviteInfo!!.joinedMembers)
        assertEquals(4, state.list[1].counter!!.likes)

        vm.removePost(2)
        assertEquals(listOf(1), state.list.map { it.postId })
        assertEquals(ViewEvent.ShowToast("删除成功"), event())
    }

    @Test
    fun aCommentLikeChangesThatCommentAndNotThePostsCommentCount() {
        api.answer(feeds, "[" + post.format(1).dropLast(1) + ""","subComments":[{"commentId":7,"likes":2,"fromUser":{},
            "comment":"Nice","commentType":"","city":"","publishTime":"","likesShow":"2"}]}]""")
        vm.listController.refresh()
        api.waitFor { state.list.size == 1 }
        vm.updateCommentLikeStatus(1, 7, true)
        val liked = state.list[0]
        assertEquals(1, liked.counter!!.comments)
        assertEquals(true to 3, liked.subComments!![0].let { it.likeIf to it.likes })
    }

    @Test
    fun detailLoadsAndKeepsItOnFailure() {
        val detail = "ssm-app/api/app/post/detail"
        api.answer(detail, """{"postId":9,"title":"Hike"}""")
        vm.fetchPostDetail("1", "9")
        api.waitFor { vm.postDetail.value != null }
        assertEquals("Hike", vm.postDetail.value!!.title)

        api.answer(detail, """{"code":400,"msg":"gone"}""")
        vm.fetchPostDetail("1", "9")
        val event = event() as ViewEvent.ShowToast
        assertTrue(event.message, event.message.startsWith("获取邀约详情失败"))
        assertEquals(9, vm.postDetail.value!!.postId)
    }

    @Test
    fun publishReportsOutcomeAndShowsTheNewVideoGatheringAtOnce() {
        val results = mutableListOf<Pair<Int, String>>()
        val feed = PostFeed("4", "Hike", postId = "31", videoLocalPath = "/v.mp4")
        vm.publishTogether(feed) { code, msg -> results += code to msg }
        api.waitFor { results.size == 1 }
        api.answer("ssm-app/api/app/post/createV2", """{"code":400,"msg":"title taken"}""")
        vm.publishTogether(feed) { code, msg -> results += code to msg }
        api.waitFor { results.size == 2 }
        assertEquals(listOf(0 to "发布成功", 1 to "发布失败，请稍后重试"), results)

        val shown = vm.convertPublishTogetherListData(listOf(feed, PostFeed("4", "Photos only", postId = "32")))
        assertEquals(listOf(31), shown.map { it.postId })
        assertEquals("/v.mp4", shown[0].video!!.videoUrl)
        assertEquals("Hike", shown[0].title)
    }
}
