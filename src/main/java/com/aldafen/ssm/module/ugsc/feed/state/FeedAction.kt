/*
 * Defines the sealed set of actions for a video feed: load requests and results, page and scroll
 * positions, playback settings, dialogs, a theme prompt, post and author interactions, and count
 * updates, so a when over them can be exhaustive.
 */
package com.aldafen.ssm.module.ugsc.feed.state

import com.aldafen.ssm.common.bean.VideoDetailsBean

sealed class FeedAction {
    /**
     * Parameterless actions are singleton objects, so each is matched by identity and allocates
     * nothing per dispatch.
     */
    object LoadInitial : FeedAction()
    object LoadMore : FeedAction()
    object Refresh : FeedAction()
    object Completion : FeedAction()

    /**
     * As data classes, payload actions compare by value, so two loads with equal items and flag
     * are equal.
     */
    data class FeedLoaded(val items: List<VideoDetailsBean>, val append: Boolean) : FeedAction()
    data class FeedFailed(val message: String) : FeedAction()
    data class Error(val message: String) : FeedAction()
    data class InsertFirst(val item: VideoDetailsBean) : FeedAction()

    data class PageSelected(val position: Int) : FeedAction()
    data class ScrollTo(val position: Int) : FeedAction()

    object PlayPause : FeedAction()
    data class SetMute(val mute: Boolean) : FeedAction()
    data class SetSpeed(val speed: Float) : FeedAction()
    data class SetOrientation(val orientation: Orientation) : FeedAction()
    object ToggleClearScreen : FeedAction()

    data class ShowDialog(val type: DialogType) : FeedAction()
    object DismissDialog : FeedAction()

    object ThemePromptShow : FeedAction()
    object ThemePromptHide : FeedAction()

    data class ToggleLike(val postId: Int) : FeedAction()
    data class ToggleFollow(val userId: Int) : FeedAction()
    data class ToggleFavorite(val postId: Int) : FeedAction()
    /**
     * Both userIds and platform are nullable, so a forward may carry either, both or neither
     * target.
     */
    data class ForwardPost(val postId: Int, val userIds: List<Int>?, val platform: String?) : FeedAction()
    data class DeletePost(val postId: Int) : FeedAction()
    data class DislikePost(val postId: Int, val reason: String?) : FeedAction()
    data class DislikeAuthor(val userId: Int, val reason: String?) : FeedAction()

    data class QuestionCountChanged(val postId: Int, val count: Int) : FeedAction()
    data class CommentCountChanged(val postId: Int, val count: Int) : FeedAction()
}
