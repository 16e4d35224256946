/*
 * Keeps the feed's like, favorite and follow controls in step with a shared interaction store.
 * Item actions reach the toggle methods, which check the caller's gates, seed the store from the
 * row's bean, dispatch a FeedAction through the router and record an analytics event. On attach,
 * two collectors push every store map to the feed view model and then write it into the list's
 * beans, redrawing only rows that changed. The nullable ctx is the shared state: toggles and
 * write-backs do nothing until onAttach sets it and after onDetach clears it.
 */
package com.aldafen.ssm.module.ugsc.feed.element

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.ui.comment.Counter
import com.aldafen.ssm.common.utils.AttentionStatusUtil
import com.aldafen.ssm.module.ugsc.feed.state.FeedAction
import com.aldafen.ssm.module.ugsc.feed.state.InteractSnapshot
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction
import com.aldafen.ssm.module.ugsc.feed.state.toInteractSnapshot
import com.aldafen.ssm.module.ugsc.view.video.AUIVideoListView
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Interact element — owns like / favorite / follow interaction logic.
 *
 * Responsibilities:
 *  - toggleLike / toggleFavorite with guard + sensors + store sync
 *  - Follow logic (toggle, chat / profile navigation)
 *  - Write-back: store changes → Feed VM + local [VideoDetailsBean] items
 *  - [onVideoItemAction] intercepts Like / Favorite / Follow intents
 *
 * [onLoginGate] and [onPhoneGate] are supplied by the caller and must
 * return true for an interaction to proceed.
 */
class InteractElement(
    private val onLoginGate: () -> Boolean,
    private val onPhoneGate: () -> Boolean
) : FeedElement() {

    /**
     * Null before the first attach and after detach; every method that uses it returns early when
     * it is null.
     */
    private var ctx: FeedElementContext? = null

    /**
     * Holds both collector jobs so onDetach can cancel them; clearing the list stops jobs from
     * piling up over repeated attaches.
     */
    private val collectJobs = mutableListOf<Job>()

    override fun onAttach(context: FeedElementContext) {
        ctx = context

        // Collect interact store state → Feed VM + local list
        val owner = context.owner
        // repeatOnLifecycle stops collecting while the owner is below STARTED and restarts it on
        // return; the outer job runs until onDetach cancels it or the owner's scope ends.
        collectJobs += owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The view model gets the map first, then the local beans get the same map.
                context.interactStore.interactByPostId.collect { snapshots ->
                    context.feedVm.applyInteractMap(snapshots)
                    writebackInteractToList(snapshots)
                }
            }
        }
        collectJobs += owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                context.interactStore.followByUserId.collect { map ->
                    context.feedVm.applyFollowMap(map)
                    writebackFollowToList(map)
                }
            }
        }
    }

    override fun onDetach() {
        // Clearing ctx turns the public toggles into no-ops. The collectors are cancelled here
        // and started again on the next attach.
        collectJobs.forEach { it.cancel() }
        collectJobs.clear()
        ctx = null
    }

    // ── Intercept ──

    override fun onVideoItemAction(
        position: Int, videoInfo: VideoDetailsBean?, action: VideoItemAction
    ): Boolean {
        // The three toggle actions count as handled even when videoInfo is null, in which case
        // nothing happens; any other action returns false.
        return when (action) {
            is VideoItemAction.ToggleLike -> {
                videoInfo?.let { toggleLike(it) }
                true
            }
            is VideoItemAction.ToggleFavorite -> {
                videoInfo?.let { toggleFavorite(it) }
                true
            }
            is VideoItemAction.ToggleFollow -> {
                videoInfo?.let { onFollowClicked(it) }
                true
            }
            else -> false
        }
    }

    // ── Like ──

    fun toggleLike(videoInfo: VideoDetailsBean) {
        if (!onLoginGate()) return
        if (!onPhoneGate()) return
        // Both gates run before the ctx check, so they are consulted even while detached.
        val c = ctx ?: return
        val pid = videoInfo.postId ?: return

        // Seeding from the bean gives the store an entry for this post before its current state is
        // read below.
        val snapshot = videoInfo.toInteractSnapshot()
        if (snapshot != null) {
            c.interactStore.seed(listOf(snapshot))
        }
        val currentState = c.interactStore.interactByPostId.value[pid]
        // The direction is read before dispatch, so the event names the intended action: likeIf
        // true gives "unlike", while false or a missing entry gives "like".
        val isLikeAction = currentState?.likeIf != true
        c.router.dispatch(FeedAction.ToggleLike(pid))
        SensorsAnalyticsAPI.getInstance().track(
            "VIDEO_INTERACT_RESULT", pid,
            "action" to if (isLikeAction) "like" else "unlike",
        )
    }

    // ── Favorite ──

    fun toggleFavorite(videoInfo: VideoDetailsBean) {
        if (!onLoginGate()) return
        if (!onPhoneGate()) return
        val c = ctx ?: return
        val pid = videoInfo.postId ?: return

        val snapshot = videoInfo.toInteractSnapshot()
        if (snapshot != null) {
            c.interactStore.seed(listOf(snapshot))
        }
        val currentState = c.interactStore.interactByPostId.value[pid]
        // Same rule as likes: favoriteIf true gives "uncollect", anything else gives "collect".
        val isFavoriteAction = currentState?.favoriteIf != true
        c.router.dispatch(FeedAction.ToggleFavorite(pid))
        SensorsAnalyticsAPI.getInstance().track(
            "VIDEO_INTERACT_RESULT", pid,
            "action" to if (isFavoriteAction) "collect" else "uncollect",
        )
    }

    // ── Follow ──

    fun onFollowClicked(videoInfo: VideoDetailsBean) {
        val c = ctx ?: return
        // A missing follow status or creator id ends the click silently.
        val followStatus = videoInfo.extraInfo?.followStatus ?: return
        val uid = videoInfo.creator?.userId ?: return
        // Only the follow branch checks login; the phone gate is not used for follows, and the
        // else branch navigates without any gate.
        if (!AttentionStatusUtil.followParameter(followStatus)) {
            if (!onLoginGate()) return
            // The store receives the status the row shows before the toggle, so the toggle starts
            // from that status.
            c.interactStore.seedFollow(mapOf(uid to followStatus))
            c.router.dispatch(FeedAction.ToggleFollow(uid))
            SensorsAnalyticsAPI.getInstance().track(
                "VIDEO_INTERACT_RESULT", videoInfo.postId,
                "action" to "follow",
            )
        } else {
            if (AttentionStatusUtil.isMutuallyFollow(followStatus)) {
                RouterHelper.toPrivateChat(c.activity, uid.toString())
            } else {
                // NEW_TASK with CLEAR_TOP lets the profile screen start outside an activity
                // context and reuses an existing instance in the task by clearing what sits above
                // it.
                ARouter.getInstance()
                    .build("/module_my/MyOtherUserDetailsActivity")
                    .withString("JUMP_TO_OTHERUSER", uid.toString())
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation()
            }
        }
    }

    // ── Write-back ──

    /**
     * Writes interact store snapshot changes back to the local
     * VideoDetailsBean items and notifies the list of changed rows.
     */
    private fun writebackInteractToList(snapshots: Map<Int, InteractSnapshot>) {
        val c = ctx ?: return
        val listView: AUIVideoListView = c.videoListView ?: return
        val list = listView.mDataList
        // An empty list or an empty map means there is nothing to write.
        if (list.isEmpty() || snapshots.isEmpty()) return

        for ((postId, snapshot) in snapshots) {
            // Only the first row with this postId is updated; any later duplicate keeps its old
            // values.
            val idx = list.indexOfFirst { it.postId == postId }
            if (idx < 0) continue
            val bean = list[idx]

            var changed = false
            // A null likeIf counts as false, so null against false is no change, while null
            // against true sets true.
            if ((bean.likeIf ?: false) != snapshot.likeIf) {
                bean.likeIf = snapshot.likeIf
                changed = true
            }
            if ((bean.favoriteIf ?: false) != snapshot.favoriteIf) {
                bean.favoriteIf = snapshot.favoriteIf
                changed = true
            }

            // A missing counter is replaced by a zero-filled one, which counts as a change even
            // when every snapshot count is zero.
            val counter = bean.counter ?: Counter(0, 0, 0, 0, "0", "0", "0", 0, 0, 0, 0L, 0, 0L)
            if (bean.counter == null) {
                bean.counter = counter
                changed = true
            }
            if (counter.likes != snapshot.likes) {
                counter.likes = snapshot.likes
                changed = true
            }
            if (counter.favorites != snapshot.favorites) {
                counter.favorites = snapshot.favorites
                changed = true
            }
            if (counter.comments != snapshot.comments) {
                counter.comments = snapshot.comments
                changed = true
            }
            if (counter.questions != snapshot.questions) {
                counter.questions = snapshot.questions
                changed = true
            }
            // The store's forwards value is written into the forwardsShow field.
            if (counter.forwardsShow != snapshot.forwards) {
                counter.forwardsShow = snapshot.forwards
                changed = true
            }
            // A row is flagged and redrawn, with the bean as payload, only when at least one field
            // differed.
            if (changed) {
                bean.isUpdateCount = true
                listView.notifyItemChanged(idx, bean)
            }
        }
    }

    /**
     * Writes follow status changes back to every local item of the matching creator.
     */
    private fun writebackFollowToList(map: Map<Int, String>) {
        val c = ctx ?: return
        val listView: AUIVideoListView = c.videoListView ?: return
        val list = listView.mDataList
        if (list.isEmpty() || map.isEmpty()) return

        // Unlike the interact write-back, every row by the matching creator is updated. For
        // example, three posts by one user give three notifications with the "follow" payload.
        for ((userId, followStatus) in map) {
            list.forEachIndexed { idx, bean ->
                val beanUserId = bean.creator?.userId ?: return@forEachIndexed
                if (beanUserId != userId) return@forEachIndexed
                // Rows without extraInfo are skipped rather than given one, unlike the
                // missing-counter case above.
                val extraInfo = bean.extraInfo ?: return@forEachIndexed
                if (extraInfo.followStatus != followStatus) {
                    extraInfo.followStatus = followStatus
                    listView.notifyItemChanged(idx, bean, "follow")
                }
            }
        }
    }
}
