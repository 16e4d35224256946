package com.aldafen.ssm.module.ugsc.feed.state

/**
 * Capabilities derived from the feed scenario.
 */
fun FeedScenario.isScrollable(): Boolean = when (this) {
    is FeedScenario.Recommend, is FeedScenario.Live, is FeedScenario.Profile,
    is FeedScenario.Topic, is FeedScenario.CreationList, is FeedScenario.Collection,
        -> true
    else -> false
}

/**
 * Paging follows scrollability, so a scenario added to isScrollable also gains load-more.
 */
val FeedScenario.canLoadMore: Boolean
    get() = isScrollable()

/**
 * Only Recommend and Live carry a key; all others yield null.
 */
val FeedScenario.menuKey: String?
    get() = when (this) {
        is FeedScenario.Recommend -> menuKey
        is FeedScenario.Live -> menuKey
        else -> null
    }

/** Only home-entry recommend shows the theme prompt. */
val FeedScenario.showThemePrompt: Boolean
    get() = source == EntrySource.Home && this is FeedScenario.Recommend
