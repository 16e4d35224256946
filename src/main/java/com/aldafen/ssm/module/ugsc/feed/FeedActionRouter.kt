/*
 * Sends feed actions to the right handler. Like, favorite, follow, forward and comment or question
 * count changes go to PostInteractStore. All other actions go to FeedViewModel.dispatch. Toggling
 * follow first reads the user's current follow state from the view model's uiState.
 */
package com.aldafen.ssm.module.ugsc.feed

import com.aldafen.ssm.module.ugsc.feed.state.FeedAction
import com.aldafen.ssm.module.ugsc.feed.state.FeedUiState
import com.aldafen.ssm.module.ugsc.feed.store.PostInteractStore

class FeedActionRouter(
  private val feedVm: FeedViewModel,
  private val interactStore: PostInteractStore
) {
  fun dispatch(action: FeedAction) {
    when (action) {
      is FeedAction.ToggleLike -> interactStore.toggleLike(action.postId)
      is FeedAction.ToggleFavorite -> interactStore.toggleFavorite(action.postId)
      is FeedAction.ToggleFollow -> {
        // Toggling follow needs the current follow state. It is empty when uiState holds no
        // FeedUiState or no entry for the user.
        val followState = feedVm.uiState.value?.followByUserId
          ?.get(action.userId).orEmpty()
        interactStore.toggleFollow(action.userId, followState)
      }
      is FeedAction.ForwardPost ->
        interactStore.forward(action.postId, action.userIds, action.platform)
      is FeedAction.CommentCountChanged ->
        interactStore.applyCommentCount(action.postId, action.count)
      is FeedAction.QuestionCountChanged ->
        interactStore.applyQuestionCount(action.postId, action.count)
      else -> feedVm.dispatch(action)
    }
  }
}
