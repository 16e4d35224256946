/*
 * A minimal user summary in which every field is nullable, so readers must null-check.
 */
package com.aldafen.ssm.common.bean

data class UserSimpleDto(val userId: Int?, val nickname: String?, val avatar: String?, val createTimeStr: String?, val userTitle: Int?)
