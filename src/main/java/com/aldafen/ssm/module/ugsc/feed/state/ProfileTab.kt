package com.aldafen.ssm.module.ugsc.feed.state

/** Which list of a profile the feed was opened from. */
enum class ProfileTab { CREATED, LIKED, COLLECTED, OTHER_USER }
