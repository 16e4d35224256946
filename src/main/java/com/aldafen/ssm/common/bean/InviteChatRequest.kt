/*
 * Carries one chat message's content with the post and group it targets.
 */
package com.aldafen.ssm.common.bean

data class InviteChatRequest(
        val postId :Int,
        val groupId: String,
        val content :String,
)
