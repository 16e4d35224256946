package com.aldafen.ssm.module.ugsc.feed.state

/** Where the feed was entered from. */
enum class EntrySource { Home, Other }
