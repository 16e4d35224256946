/*
 * Models every way the video feed can be opened as one FeedScenario case, and derives feed
 * capabilities from the case through extension properties. Each case carries its own entry data
 * and an EntrySource. isScrollable and canLoadMore are true only for Recommend, Live, Profile,
 * Topic, CreationList and Collection. The theme prompt additionally depends on the source.
 */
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
 * Always equals isScrollable, so a case such as Detail or SearchEntry neither scrolls nor pages.
 */
val FeedScenario.canLoadMore: Boolean
    get() = isScrollable()

/**
 * Inside each smart-cast branch, menuKey resolves to the data class member, because members win
 * over extensions, so this does not recurse. Every case other than Recommend and Live yields null.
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


sealed class FeedScenario {
    /**
     * Recommend and Live default to Home, and every other case defaults to Other. Callers may
     * override this, for example Recommend with Other, which hides the theme prompt.
     */
    abstract val source: EntrySource

    data class Recommend(
        val menuKey: String,
        val tabName: String,
        override val source: EntrySource = EntrySource.Home,
    ) : FeedScenario()

    data class Live(
        val menuKey: String,
        val tabName: String,
        override val source: EntrySource = EntrySource.Home,
    ) : FeedScenario()

    data class CreationList(
        val originPostId: Int,
        override val source: EntrySource = EntrySource.Other,
    ) : FeedScenario()

    data class PosterFreeList(
        val posterUserId: Int,
        override val source: EntrySource = EntrySource.Other,
    ) : FeedScenario()

    data class Topic(
        val topicType: Int,
        val label: String?,
        val initialPostId: Int?,
        val initialPosition: Int,
        override val source: EntrySource = EntrySource.Other,
    ) : FeedScenario()

    data class JustPublished(
        val postId: Int,
        val variant: PublishVariant,
        override val source: EntrySource = EntrySource.Other,
    ) : FeedScenario()

    data class SearchEntry(
        val initialPostId: Int,
        override val source: EntrySource = EntrySource.Other,
    ) : FeedScenario()

    data class Detail(
        val postId: Int,
        val kind: DetailKind,
        override val source: EntrySource = EntrySource.Other,
    ) : FeedScenario()

    data class Profile(
        val ownerUserId: Int,
        val tab: ProfileTab,
        val initialPostId: Int?,
        val initialPosition: Int,
        val pageIndex: Int,
        val isNoMoreData: Boolean,
        val isOwner: Boolean,
        override val source: EntrySource = EntrySource.Other,
    ) : FeedScenario()

    data class AlreadyBought(
        val posterUserId: Int,
        override val source: EntrySource = EntrySource.Other,
    ) : FeedScenario()

    data class Collection(
        val collectionId: Long,
        val initialPostId: Int,
        val initialPosition: Int,
        override val source: EntrySource = EntrySource.Other,
    ) : FeedScenario()
}
