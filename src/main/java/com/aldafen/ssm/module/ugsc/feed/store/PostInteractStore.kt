/*
 * Keeps one interaction snapshot per post (like, favorite, forward, comment and question counts)
 * and one follow status per user, exposed as StateFlows so every observer reads the same values.
 * Callers seed baselines first, and the toggle and apply methods only act on posts already
 * present. Each toggle writes an optimistic value at once, calls InteractRepository in
 * viewModelScope, posts an RxBus event on success, and restores the value captured before the
 * toggle on failure. Every write builds a new immutable map through update rather than mutating
 * entries.
 */
package com.aldafen.ssm.module.ugsc.feed.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.base.event.UpdatePostForward
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.utils.AttentionStatusUtil
import com.aldafen.ssm.module.ugsc.feed.state.InteractSnapshot
import com.aldafen.ssm.module.ugsc.feed.state.withFavoriteToggled
import com.aldafen.ssm.module.ugsc.feed.state.withForwards
import com.aldafen.ssm.module.ugsc.feed.state.withLikeToggled
import com.aldafen.ssm.module.ugsc.feed.state.withRemoteFavorite
import com.aldafen.ssm.module.ugsc.feed.state.withRemoteLike
import com.aldafen.ssm.module.ugsc.net.repo.InteractRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 交互状态源：同一帖子的 点赞/收藏/关注/转发 只此一份状态，
 * 多个观察者处同数据同时刷新。
 */
class PostInteractStore @Inject constructor(
    private val interact: InteractRepository
) : ViewModel() {

    /**
     * Keyed by postId; the map is replaced whole on each write, so collectors receive a new map
     * instance per change.
     */
    private val _interactByPostId = MutableStateFlow<Map<Int, InteractSnapshot>>(emptyMap())
    val interactByPostId: StateFlow<Map<Int, InteractSnapshot>> = _interactByPostId.asStateFlow()

    // 关注关系按 userId 共享，状态取值见 AttentionStatusUtil。
    private val _followByUserId = MutableStateFlow<Map<Int, String>>(emptyMap())
    val followByUserId: StateFlow<Map<Int, String>> = _followByUserId.asStateFlow()

    /** 首次见记基线；已存在的帖子保留当前状态，不用旧基线回填。 */
    fun seed(snapshots: List<InteractSnapshot>) {
        // Entries from current are on the right of the plus, so they win. For example, current
        // {1:A} with snapshots [1:B, 2:C] gives {2:C, 1:A}.
        _interactByPostId.update { current ->
            snapshots.associateBy { it.postId }.filterKeys { it !in current } + current
        }
    }

    /** 关系同源 seed：只写入尚未存在的 userId。 */
    fun seedFollow(entries: Map<Int, String>) {
        _followByUserId.update { current -> entries.filterKeys { it !in current } + current }
    }

    fun toggleLike(postId: Int) {
        // A post that was never seeded returns here, and no request is sent.
        val current = _interactByPostId.value[postId] ?: return
        val optimistic = current.withLikeToggled()
        _interactByPostId.update { it + (postId to optimistic) }
        viewModelScope.launch {
            // The request carries the post-toggle likeIf, meaning the state the user wants, not
            // the state it had.
            runCatching { interact.toggleLike(postId, optimistic.likeIf) }
                .onSuccess {
                    RxBus.post(UpdatePostLike(postId.toString(), optimistic.likeIf, optimistic.likes))
                }
                .onFailure {
                    L.e("toggleLike rollback postId=$postId msg=${it.message}")
                    // Restores the snapshot captured before the toggle, replacing whatever that
                    // entry holds when the failure arrives.
                    _interactByPostId.update { s -> s + (postId to current) }
                }
        }
    }

    fun toggleFavorite(postId: Int) {
        val current = _interactByPostId.value[postId] ?: return
        val optimistic = current.withFavoriteToggled()
        _interactByPostId.update { it + (postId to optimistic) }
        viewModelScope.launch {
            // 接口以 0/1 表示收藏状态，而快照 favoriteIf 是 Boolean——显式转换。
            runCatching { interact.toggleFavorite(postId, if (optimistic.favoriteIf) 1 else 0) }
                .onSuccess {
                    RxBus.post(UpdatePostCollect(postId.toString(), optimistic.favoriteIf, optimistic.favorites))
                }
                .onFailure {
                    L.e("toggleFavorite rollback postId=$postId msg=${it.message}")
                    _interactByPostId.update { s -> s + (postId to current) }
                }
        }
    }

    fun toggleFollow(userId: Int, currentStatus: String) {
        // The status to restore on failure is the caller's currentStatus, not a value read from
        // followByUserId.
        val optimisticStatus = AttentionStatusUtil.followChanged(currentStatus).status
        // The flag sent is the negation of followParameter for the new status, computed before the
        // request.
        val isFollowing = !AttentionStatusUtil.followParameter(optimisticStatus)
        _followByUserId.update { it + (userId to optimisticStatus) }
        viewModelScope.launch {
            runCatching { interact.toggleFollow(userId, isFollowing) }
                .onSuccess {
                    // 跨页面刷新统一走全局 AttentBeanEvent。
                    RxBus.post(AttentBeanEvent(userId, optimisticStatus, ACTION_PAGE_STORE))
                }
                .onFailure {
                    L.e("toggleFollow rollback userId=$userId msg=${it.message}")
                    _followByUserId.update { s -> s + (userId to currentStatus) }
                }
        }
    }

    fun forward(postId: Int, userIds: List<Int>?, repostPlatform: String?) {
        val current = _interactByPostId.value[postId] ?: return
        // A null userIds list counts as one forward, a list of three adds 3, and an empty list
        // adds 0.
        val optimistic = current.withForwards(current.forwards + (userIds?.size ?: 1))
        _interactByPostId.update { it + (postId to optimistic) }
        viewModelScope.launch {
            runCatching { interact.forwardPost(postId, userIds, repostPlatform) }
                .onSuccess {
                    // The broadcast count is the optimistic local value, not a count returned by
                    // the request.
                    RxBus.post(UpdatePostForward(postId.toString(), optimistic.forwards))
                }
                .onFailure {
                    L.e("forward rollback postId=$postId msg=${it.message}")
                    _interactByPostId.update { s -> s + (postId to current) }
                }
        }
    }

    // overrideSnapshot 整张替换快照；apply* 只更新单个字段，
    // 遇未 seed 的帖子（store 中不存在）静默忽略。
    /** 整张替换该帖子的快照。 */
    fun overrideSnapshot(snapshot: InteractSnapshot) {
        // Unlike the apply methods, this inserts the snapshot even when the post was never seeded.
        _interactByPostId.update { it + (snapshot.postId to snapshot) }
    }

    fun applyRemoteLike(postId: Int, likeIf: Boolean, likes: Int) {
        // The entry is read once and then written back with only the like fields changed, so other
        // fields come from that read.
        val current = _interactByPostId.value[postId] ?: return
        _interactByPostId.update { it + (postId to current.withRemoteLike(likeIf, likes)) }
    }

    fun applyRemoteFavorite(postId: Int, favoriteIf: Boolean, favorites: Int) {
        val current = _interactByPostId.value[postId] ?: return
        _interactByPostId.update { it + (postId to current.withRemoteFavorite(favoriteIf, favorites)) }
    }

    fun applyRemoteForwards(postId: Int, count: Long) {
        val current = _interactByPostId.value[postId] ?: return
        _interactByPostId.update { it + (postId to current.withForwards(count)) }
    }

    fun applyCommentCount(postId: Int, count: Int) {
        val current = _interactByPostId.value[postId] ?: return
        // Only comments changes; the like, favorite and forward fields keep their current values.
        _interactByPostId.update { it + (postId to current.copy(comments = count)) }
    }

    fun applyQuestionCount(postId: Int, count: Int) {
        val current = _interactByPostId.value[postId] ?: return
        _interactByPostId.update { it + (postId to current.copy(questions = count)) }
    }

    /**
     * Unlike the post apply methods, this writes the status even for a userId that was never
     * seeded.
     */
    fun applyRemoteFollow(userId: Int, status: String) {
        _followByUserId.update { it + (userId to status) }
    }

    fun removePost(postId: Int) {
        // After removal, toggles and apply calls for this id do nothing until it is seeded again.
        // A toggle still in flight that fails will put its old snapshot back.
        _interactByPostId.update { it - postId }
    }

    companion object {
        /** 广播事件的来源标识。 */
        const val ACTION_PAGE_STORE = "PostInteractStore"
    }
}
