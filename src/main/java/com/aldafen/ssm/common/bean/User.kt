/*
 * Holds one user's profile, with mutable display copies of avatar and nickname and a selection
 * flag.
 */
package com.aldafen.ssm.common.bean

data class User(
    val avatar: String,
    val gender: String,
    val meili: Int,
    val nickname: String,
    val userId: Int,
    var avatarShow: String,
    var nicknameShow: String,
    val meiliShow: Int,
    var select_item: Boolean,
    val labels: ArrayList<String>
)
