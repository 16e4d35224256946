package com.aldafen.ssm.module.ugsc.feed.state

/** Kind of detail view a feed item is opened in. */
enum class DetailKind { Common, ImShare, Dislike }
