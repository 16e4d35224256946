/*
 * Immutable value holding a nickname, an integer userId and an avatar string that may be null.
 */
package com.aldafen.ssm.module.ugsc.net.bean.video

data class EmployeesBane(
    val nickname: String,
    val userId: Int,
    val avatar: String?
)
