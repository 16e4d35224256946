/*
 * Holds a user's profile; avatar and nickname can be changed.
 */
package com.aldafen.ssm.common.ui.comment

data class FromUser(
    var avatar: String,
    var nickname: String,
    val userId: Int,
    val userTitle: Int
)
