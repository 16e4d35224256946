/*
 * Bundles a list of CustomerConversation entries with a hasMore flag in one value.
 */
package com.aldafen.ssm.module.message.di.bean

data class CustomerConversationResponse(
    val memberList: List<CustomerConversation>,
    val hasMore: Boolean
)
