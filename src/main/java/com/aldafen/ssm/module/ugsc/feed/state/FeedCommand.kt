package com.aldafen.ssm.module.ugsc.feed.state

/**
 * One-shot commands dispatched to the feed from outside.
 */
sealed class FeedCommand {
    /** Whether the home page is visible. */
    data class HomeVisibility(val visible: Boolean) : FeedCommand()

    /** Mute or unmute playback. */
    data class MuteAll(val mute: Boolean) : FeedCommand()

    /** Pause playback. */
    object PauseAll : FeedCommand()

    /** The home tab was double-clicked. */
    object HomeTabDoubleClick : FeedCommand()

    /** Turn danmu on or off. */
    data class DanmuSwitch(val on: Boolean) : FeedCommand()

    /** Refresh the tab identified by [key]. */
    data class TabRefresh(val key: String) : FeedCommand()

    /** Refresh the live feed. */
    object LiveRefresh : FeedCommand()

    /** Insert a new post at the front of the feed. */
    data class InsertFirstNew(val postId: Int, val action: Int) : FeedCommand()
}
