/*
 * One page of content items, with hasNext flagging whether more follow.
 */
package com.aldafen.ssm.module.my.di.bean

import com.aldafen.ssm.common.ui.comment.Content

data class MyJoinBeanResponse(
    val content: ArrayList<Content>,
    val hasNext: Boolean
)
