/*
 * Pairs a target user's Long id with a nickname remark string.
 */
package com.aldafen.ssm.common.bean

data class SaveRemarkReq(
    val targetUserId: Long,
    val nicknameRemark: String
) {
}
