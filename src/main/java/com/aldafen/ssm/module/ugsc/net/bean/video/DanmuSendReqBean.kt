/*
 * Immutable value pairing an integer postId, a Long timeMsel and text content.
 */
package com.aldafen.ssm.module.ugsc.net.bean.video

data class DanmuSendReqBean(
    val postId: Int,
    val timeMsel: Long,
    val content: String
)
