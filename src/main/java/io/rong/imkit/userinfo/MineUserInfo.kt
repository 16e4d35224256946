/*
 * Immutable pair of a user id and nickname, compared by value.
 */
package io.rong.imkit.userinfo

data class MineUserInfo(
    val userId: String,
    val nickName: String
)
