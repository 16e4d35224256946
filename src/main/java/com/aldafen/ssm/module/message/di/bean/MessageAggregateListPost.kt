/*
 * Pairs an aggregate type string with a page number to ask for one page of a list.
 */
package com.aldafen.ssm.module.message.di.bean

data class MessageAggregateListPost(
    val aggregateType: String,
    val pageNum: Int
)
