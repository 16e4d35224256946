/*
 * Holds a user's post and invite counts by kind, plus flags for private videos and images; every
 * field defaults to zero or false.
 */
package com.aldafen.ssm.module.my.di.bean

data class QueryUserPostFlowCountResponse(
    val videoCount: Int = 0,
    val imageCount: Int = 0,
    val shareACount: Int = 0,
    val shareBCount: Int = 0,
    val shareAWorksCount: Int = 0,
    val newInviteCount: Int = 0,
    val inviteDynamicCount: Int = 0,
    val havePrivateVideos: Boolean = false,
    val havePrivateImages: Boolean = false
)
