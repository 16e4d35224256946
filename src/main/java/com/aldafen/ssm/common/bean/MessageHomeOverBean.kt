package com.aldafen.ssm.common.bean

/**
 * Overview of the message home: unread counts per kind.
 */
data class MessageHomeOverBean(
    val interactUnReadCount: Int? = null,
    val customerUnReadCount: Int? = null,
    val orderUnReadCount: Int? = null,
    val systemUnReadCount: Int? = null
)
