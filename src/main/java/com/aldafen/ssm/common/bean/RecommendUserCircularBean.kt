/*
 * Holds the id, avatar and nickname shown for one recommended user.
 */
package com.aldafen.ssm.common.bean

import androidx.annotation.Keep

@Keep
data class RecommendUserCircularBean(
    val userId: Int,
    val avatar: String,
    val nickname: String,
)
