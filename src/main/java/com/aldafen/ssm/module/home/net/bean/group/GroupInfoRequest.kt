/*
 * Identifies a group by groupId and carries a name and notice, each nullable.
 */
package com.aldafen.ssm.module.home.net.bean.group

data class GroupInfoRequest(
    val groupId: String,
    val name: String?,
    val notice: String?,
)
