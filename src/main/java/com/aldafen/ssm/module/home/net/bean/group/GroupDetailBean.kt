/*
 * Group details with its members; name is reassignable, and avatar, postId, notice and ownerUserId
 * may be null.
 */
package com.aldafen.ssm.module.home.net.bean.group

data class GroupDetailBean(
    val avatar: String?,
    val postId: String?,
    val groupId: String,
    val members: List<Member>,
    var name: String,
    val notice: String?,
    val ownerUserId: Int?,
)
