/*
 * Carries a paged topic query with a type code, a label name, a page number and a page size; each
 * may be null.
 */
package com.aldafen.ssm.module.ugsc.topic.bean

data class TopicReq(
    val type: Int?,
    val labelName: String?,
    val pageNum: Int?,
    val pageSize: Int?
)
