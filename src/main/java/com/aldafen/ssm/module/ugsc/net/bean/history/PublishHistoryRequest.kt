/*
 * Holds a title and a content string as one request body.
 */
package com.aldafen.ssm.module.ugsc.net.bean.history

data class PublishHistoryRequest(
    val content: String,
    val title: String
)
