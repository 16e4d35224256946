package com.aldafen.ssm.module.ugsc.feed.state

/** How a just-published post reached the feed: new, edited, or deleted after an edit. */
enum class PublishVariant { New, ModifyEdit, DeleteAfterEdit }
