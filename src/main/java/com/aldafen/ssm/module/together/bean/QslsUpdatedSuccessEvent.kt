package com.aldafen.ssm.module.together.bean

/** Posted on RxBus after a post's title and content were edited. */
data class QslsUpdatedSuccessEvent(val postId: Int, val title: String, val content: String)
