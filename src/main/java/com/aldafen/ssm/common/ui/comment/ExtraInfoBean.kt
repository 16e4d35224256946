/*
 * Serializable record of post and comment identifiers plus follow, mutual and joined flags, with
 * no logic of its own.
 */
package com.aldafen.ssm.common.ui.comment

import java.io.Serializable

data class ExtraInfoBean(
    val postType: String,
    val commentId: Int,
    val postId: Int,
    val groupId: String,
    val followStatus: String,
    val imageUrl: String,
    val mutuallyIf: Boolean,
    val followed: Boolean,
    val joinedIf: Boolean
) : Serializable
