/*
 * Holds the feed screen's state in a nullable StateFlow that stays null until initialize sets a
 * scenario. dispatch first applies the reducer and then runs any side effect for the action. Loads
 * for profile, topic, single detail and poster entries run in viewModelScope and report back by
 * calling dispatch with FeedLoaded or FeedFailed, so their results also pass through the reducer.
 * Recommend paging is separate: callers fetch pages with loadRecommendPage and report each
 * rendered page through onRecommendPageRendered. Successful deletes and post dislikes remove the
 * item locally instead of reloading.
 */
package com.aldafen.ssm.module.ugsc.feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.ReCommandRequest
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.channel.DataChannel
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.ugsc.feed.state.FeedAction
import com.aldafen.ssm.module.ugsc.feed.state.FeedScenario
import com.aldafen.ssm.module.ugsc.feed.state.FeedUiState
import com.aldafen.ssm.module.ugsc.feed.state.InteractSnapshot
import com.aldafen.ssm.module.ugsc.feed.state.ProfileTab
import com.aldafen.ssm.module.ugsc.feed.state.reduce
import com.aldafen.ssm.module.ugsc.net.repo.FeedRepository
import com.aldafen.ssm.module.ugsc.topic.bean.TopicReq
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * - [initialize]:进入目标 scenario
 * - [dispatch]:mutation 入口,reducer 纯函数处理状态转换,副作用触发 Repository 调用,结果写回 dispatch()
 */
class FeedViewModel @Inject constructor(
    private val feedRepository: FeedRepository,
    val channel: DataChannel,
) : ViewModel() {

    /**
     * Null means not initialized. dispatch drops actions while it is null, and every update here
     * uses ?.copy, so it stays null until initialize runs.
     */
    private val _uiState = MutableStateFlow<FeedUiState?>(null)
    val uiState: StateFlow<FeedUiState?> = _uiState.asStateFlow()

    /**
     * Recommend page counter starts at 1 and rises once per rendered page. A last live index of -1
     * means no live item has been recorded yet.
     */
    private var _recommendPageNum = 1
    private var _recommendLastLiveIndex = -1
    /**
     * These are the next page numbers to request for profile and topic feeds. They only advance
     * when a page comes back non-empty, so an empty page makes the next LoadMore ask for the same
     * number again.
     */
    private var profilePageNum = 1
    private var topicPageNum = 1

    /**
     * 初始化 scenario,已初始化时忽略
     */
    fun initialize(scenario: FeedScenario) {
        // A second call is ignored even with a different scenario, so this method cannot switch
        // the scenario once it is set.
        if (_uiState.value != null) return
        _uiState.value = FeedUiState(scenario = scenario)
    }

    /**
     * 用户操作入口:reducer 纯函数处理状态转换 + 副作用触发重加载/API 调用
     */
    fun dispatch(action: FeedAction) {
        val prev = _uiState.value ?: run {
            L.e("FeedViewModel.dispatch 在 initialize 之前被调用,action=$action 已忽略")
            return
        }
        // The reducer runs before the effect. handleEffect gets the pre-reduction state, so loads
        // use the scenario as it was before this action.
        _uiState.value = prev.reduce(action)
        handleEffect(action, prev)
    }

    private fun handleEffect(action: FeedAction, prev: FeedUiState) {
        when (action) {
            is FeedAction.LoadInitial, is FeedAction.Refresh -> {
                // Counters are reset before the load is launched so the first fetch asks for page
                // 1.
                resetPagingState()
                loadFeedByScenario(prev.scenario, append = false)
            }

            is FeedAction.LoadMore -> loadFeedByScenario(prev.scenario, append = true)

            is FeedAction.DeletePost -> viewModelScope.launch {
                // If the request fails the list is left as it is and only a log line is written.
                runCatching { feedRepository.deletePost(action.postId.toString()) }
                    .onSuccess { removeItem(action.postId) }
                    .onFailure { L.e("deletePost failed postId=${action.postId} msg=${it.message}") }
            }

            is FeedAction.DislikePost -> viewModelScope.launch {
                // The dislike is always sent with the VIDEO flow type, whatever the item is.
                runCatching {
                    feedRepository.dislikePost(
                        type = VideoDetailsBean.FeedFlowType.VIDEO,
                        postId = action.postId.toString(),
                        reason = action.reason,
                    )
                }.onSuccess { removeItem(action.postId) }
                    .onFailure { L.e("dislikePost failed postId=${action.postId} msg=${it.message}") }
            }

            is FeedAction.DislikeAuthor -> viewModelScope.launch {
                // Only failure is handled here. A successful author dislike does not remove
                // anything from the current list.
                runCatching {
                    feedRepository.dislikeAuthor(action.userId.toString(), action.reason)
                }.onFailure { L.e("dislikeAuthor failed userId=${action.userId} msg=${it.message}") }
            }

            // 其余 action 只由 reducer 改 state,无副作用
            else -> Unit
        }
    }

    // ──────────────────── 推荐页分页 ────────────────────

    fun getRecommendPageNum(): Int = _recommendPageNum
    /**
     * Refresh and LoadInitial do not call this, so recommend callers must reset paging themselves.
     */
    fun isFirstRecommendPage(): Boolean = _recommendPageNum == 1
    fun resetRecommendPaging(){
        _recommendPageNum = 1
        _recommendLastLiveIndex = -1
    }
    /**
     * Counts items after the last live item. With renderedSize 20 and last live index 5 this gives
     * 14; with no live item recorded it is the whole rendered size, and an empty list gives 0.
     */
    fun recommendLastLivingToVideoNum(renderedSize: Int): Int = when {
        renderedSize == 0 -> 0
        _recommendLastLiveIndex == -1 -> renderedSize
        else -> renderedSize - _recommendLastLiveIndex - 1
    }

    /**
     * This suspends until the repository returns and leaves uiState unchanged. The caller renders
     * the list and then calls onRecommendPageRendered.
     */
    suspend fun loadRecommendPage(request: ReCommandRequest): ArrayList<VideoDetailsBean> =
        feedRepository.loadRecommendFeed(request)

    /**
     * A page without a live item passes -1, which keeps the earlier index. The count after the
     * last live item then keeps measuring from a live item on an earlier page. The page number
     * advances either way.
     */
    fun onRecommendPageRendered(lastLiveIndexInList: Int) {
        if (lastLiveIndexInList != -1) _recommendLastLiveIndex = lastLiveIndexInList
        _recommendPageNum++
    }

    // ──────────────────── 分页/加载 ────────────────────

    private fun resetPagingState() {
        profilePageNum = 1
        topicPageNum = 1
        // recommendPageNum/lastLiveIndex 不在此重置,由 resetRecommendPaging 单独处理
    }

    /**
     * For Recommend, Live, JustPublished, CreationList and Collection nothing is loaded and no
     * FeedLoaded or FeedFailed is dispatched. Only the reducer's own change applies.
     */
    private fun loadFeedByScenario(scenario: FeedScenario, append: Boolean) {
        when (scenario) {
            is FeedScenario.Recommend, is FeedScenario.Live -> {
                L.i("FeedViewModel: Recommend/Live scenario 由 Fragment 直接调用 loadRecommendPage,本 VM 不响应")
            }
            is FeedScenario.Profile -> loadProfile(scenario, append)
            is FeedScenario.Topic -> loadTopic(scenario, append)
            is FeedScenario.Detail -> loadSingleDetail(scenario.postId)
            is FeedScenario.SearchEntry -> loadSingleDetail(scenario.initialPostId)
            is FeedScenario.AlreadyBought -> loadFromPosterEntry(scenario.posterUserId, alreadyBought = true)
            is FeedScenario.PosterFreeList -> loadFromPosterEntry(scenario.posterUserId, alreadyBought = false)
            is FeedScenario.JustPublished -> {
                L.i("FeedViewModel: JustPublished scenario 本地 bean 走 Fragment.initRequestData loadSources")
            }
            is FeedScenario.CreationList -> {
                L.i("FeedViewModel: CreationList scenario 由 CreationListActivity 处理,本 VM 不响应")
            }
            is FeedScenario.Collection -> {
                L.i("FeedViewModel: Collection scenario 由 Fragment 处理,本 VM 不响应")
            }
        }
    }

    private fun loadProfile(scenario: FeedScenario.Profile, append: Boolean) {
        // Profile.ownerUserId 为 Int,调 Repository 需 String
        val ownerId = scenario.ownerUserId.toString()
        viewModelScope.launch {
            runCatching {
                // The page number is read when the coroutine runs, not when the action is
                // dispatched. The page size is fixed at 10.
                val page = profilePageNum
                val pageSize = 10
                when (scenario.tab) {
                    ProfileTab.CREATED -> feedRepository.loadProfileCreated(page, pageSize, ownerId, false)
                    ProfileTab.LIKED -> feedRepository.loadProfileLiked(page, pageSize, ownerId, false)
                    ProfileTab.COLLECTED -> feedRepository.loadProfileCollected(page, pageSize, ownerId, false)
                    // OTHER_USER uses the same created-posts request as CREATED, with the
                    // scenario's owner id.
                    ProfileTab.OTHER_USER -> feedRepository.loadProfileCreated(page, pageSize, ownerId, false)
                }
            }.onSuccess {
                // An empty page still dispatches FeedLoaded, so the reducer sees the empty result,
                // but the page number stays the same.
                if (it.isNotEmpty()) profilePageNum++
                dispatch(FeedAction.FeedLoaded(it, append))
            }.onFailure { Throwable -> L.e("loadProfile failed msg=${Throwable.message}")
                // A throwable without a message falls back to a fixed failure text.
                dispatch(FeedAction.FeedFailed(Throwable.message ?: "加载失败"))
            }
        }
    }

    private fun loadTopic(scenario: FeedScenario.Topic, append: Boolean) {
        viewModelScope.launch {
            runCatching {
                val req = TopicReq(scenario.topicType, scenario.label, topicPageNum, 10)
                feedRepository.loadTopicFeed(req)
            }.onSuccess {
                if (it.isNotEmpty()) topicPageNum++
                dispatch(FeedAction.FeedLoaded(it, append))
            }.onFailure { Throwable -> L.e("loadTopic failed msg=${Throwable.message}")
                dispatch(FeedAction.FeedFailed(Throwable.message ?: "加载失败"))
            }
        }
    }

    private fun loadSingleDetail(postId: Int) {
        // Non-positive ids return before launching, so neither FeedLoaded nor FeedFailed is
        // dispatched.
        if (postId <= 0) return
        viewModelScope.launch {
            runCatching {
                feedRepository.loadPostDetail(SpManager.userId().toString(), postId.toString(), null)
            }.onSuccess {
                // A null detail becomes an empty list. With append false, the current items are
                // replaced by it.
                val list = if (it != null) arrayListOf(it) else arrayListOf<VideoDetailsBean>()
                dispatch(FeedAction.FeedLoaded(list, append = false))
            }.onFailure { Throwable -> L.e("loadSingleDetail failed postId=$postId msg=${Throwable.message}")
                dispatch(FeedAction.FeedFailed(Throwable.message ?: "加载失败"))
            }
        }
    }

    private fun loadFromPosterEntry(posterUserId: Int, alreadyBought: Boolean) {
        viewModelScope.launch {
            runCatching {
                val response = if (alreadyBought) {
                    // Page 1 with size 1 is requested, because only the first post is needed.
                    feedRepository.loadAlreadyBought(posterUserId, 1, 1)
                } else {
                    feedRepository.loadPosterFreeList(posterUserId, 1, 1)
                }
                // With no response, no content or an empty list, postId is null. The block then
                // yields null and an empty list is loaded.
                val postId = response?.content?.firstOrNull()?.postId
                // 取第一个帖子的 postId 拉取详情
                postId?.let { feedRepository.loadPostDetail(SpManager.userId().toString(), it.toString(), null) }
            }.onSuccess {
                val list = if (it != null) arrayListOf(it) else arrayListOf<VideoDetailsBean>()
                dispatch(FeedAction.FeedLoaded(list, append = false))
            }.onFailure { Throwable -> L.e("loadFromPosterEntry failed posterUserId=$posterUserId msg=${Throwable.message}")
                dispatch(FeedAction.FeedFailed(Throwable.message ?: "加载失败"))
            }
        }
    }

    /** 内部:本地移除一条(删除/不喜欢后同步列表,不重拉后端) */
    private fun removeItem(postId: Int) {
        // update applies the change atomically against the latest state. The filter keeps beans
        // whose postId is null. The index clamp works from the old size: with 5 items and
        // currentIndex 4, it becomes min(4, 3) = 3.
        _uiState.update { prev ->
            prev?.copy(
                items = prev.items.filter { bean -> bean.postId == null || bean.postId != postId },
                currentIndex = prev.currentIndex.coerceAtMost(prev.items.size - 2),
            )
        }
    }

    /**
     * 写入交互缓存 map
     */
    fun applyInteractMap(map: Map<Int, InteractSnapshot>) {
        // The whole interaction map is replaced, not merged. Before initialize this does nothing.
        _uiState.update { it?.copy(interactByPostId = map) }
    }

    fun applyFollowMap(map: Map<Int, String>) {
        // Follow values keyed by user id replace the previous map in the same way, and nothing
        // happens before initialize.
        _uiState.update { it?.copy(followByUserId = map) }
    }
}
