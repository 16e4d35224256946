package com.aldafen.ssm.module.ugsc.feed.state

import com.aldafen.ssm.common.bean.VideoDetailsBean

/**
 * Pure reducer for the shared feed state.
 */
fun FeedUiState.reduce(action: FeedAction): FeedUiState = when (action) {
    is FeedAction.LoadInitial -> copy(pageState = PageState.Loading)
    is FeedAction.Refresh -> copy(pageState = PageState.Loading)
    is FeedAction.LoadMore -> this // No state change here.

    is FeedAction.FeedLoaded -> {
        // Appending keeps existing items first, e.g. [a, b] plus [c] gives [a, b, c]; duplicates
        // are not removed here, unlike InsertFirst.
        val merged = if (action.append) items + action.items else action.items
        // Empty applies only when a replacing load returns nothing; an empty append stays Idle so
        // shown items remain.
        copy(
            items = merged,
            pageState = if (merged.isEmpty() && !action.append) PageState.Empty else PageState.Idle,
        )
    }
    is FeedAction.FeedFailed -> copy(pageState = PageState.Error(action.message))
    is FeedAction.InsertFirst ->
        copy(items = listOf(action.item) + items.filterNot { it.postId == action.item.postId }, currentIndex = 0)

    is FeedAction.PageSelected -> copy(currentIndex = action.position)
    is FeedAction.ScrollTo -> copy(currentIndex = action.position)

    is FeedAction.ShowDialog -> copy(activeDialog = action.type)
    FeedAction.DismissDialog -> copy(activeDialog = null)
    FeedAction.ToggleClearScreen -> copy(clearScreen = !clearScreen)
    is FeedAction.SetOrientation -> copy(orientation = action.orientation)

    // Toggles instead of setting, so two PlayPause actions cancel out; mute and speed are kept.
    FeedAction.PlayPause -> copy(playback = playback.copy(playing = !playback.playing))
    is FeedAction.SetMute -> copy(playback = playback.copy(mute = action.mute))
    is FeedAction.SetSpeed -> copy(playback = playback.copy(speed = action.speed))

    FeedAction.Completion, is FeedAction.Error -> this // Not handled in the shared reducer.
    is FeedAction.ThemePromptShow -> copy(themePromptVisible = true)
    is FeedAction.ThemePromptHide -> copy(themePromptVisible = false)

    // Item mutations leave the shared state unchanged.
    is FeedAction.ToggleLike, is FeedAction.ToggleFavorite, is FeedAction.ToggleFollow,
    is FeedAction.ForwardPost, is FeedAction.CommentCountChanged, is FeedAction.QuestionCountChanged,
    is FeedAction.DeletePost, is FeedAction.DislikePost,
    -> this

    // Not reduced here.
    is FeedAction.DislikeAuthor -> this
}
