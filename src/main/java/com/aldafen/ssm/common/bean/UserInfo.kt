/*
 * Account details where avatar and mobile are nullable, and createTimeStr and mobile can be
 * reassigned.
 */
package com.aldafen.ssm.common.bean

data class UserInfo(
        val avatar: String?,
        var createTimeStr: String,
        var mobile: String?,
        val nickname: String,
        val ssmId: String,
        val systemType: String,
        val userId: Int
)
