/*
 * Carries a comment for the criticism given by criticismId, with optional text, friends and image
 * but a required location.
 */
package com.aldafen.ssm.module.criticize.main.bean

import com.aldafen.ssm.common.bean.Friend
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.Location

data class PostCriticizeComment(
    val comment: String?,
    val friends: List<Friend>?,
    val image: ImageX?,
    val location: Location,
    val criticismId: Int
)
