/*
 * Holds one recommended user's profile, follow counts and short post list.
 */
package com.aldafen.ssm.common.bean

/**
 * Only the two follow flags can change after construction; both start false.
 */
data class RecommendUserResBean constructor(
    val userId: Int,
    val nickname: String,
    val avatar: String,
    val slogan: String,
    val followers: Int,
    val followeds: Int,
    val simplePostList: List<PostSimpleInfoBean>,
    var hasFollower: Boolean = false,
    var isFollow: Boolean = false
)
