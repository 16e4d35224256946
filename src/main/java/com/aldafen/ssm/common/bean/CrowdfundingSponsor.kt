/*
 * Holds one sponsor's contribution amount, avatar, nickname, user id and creation time; every
 * field may be null.
 */
package com.aldafen.ssm.common.bean

data class CrowdfundingSponsor(val amount: Int?, val avatar: String?, val createTime: String?, val nickname: String?, val userId: Int?)
