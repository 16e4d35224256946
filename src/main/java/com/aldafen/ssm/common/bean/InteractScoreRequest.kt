/*
 * Carries an integer score together with the toUserId it refers to.
 */
package com.aldafen.ssm.common.bean

data class InteractScoreRequest(
    val toUserId: Int,
    val score: Int,
)
