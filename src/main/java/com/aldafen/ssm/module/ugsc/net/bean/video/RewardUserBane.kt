/*
 * Immutable value of five non-null strings; awardNumber and feedbackDate are kept as text, not as
 * a number or date type.
 */
package com.aldafen.ssm.module.ugsc.net.bean.video

data class RewardUserBane(
    val nickname: String,
    val feedbackContent: String,
    val feedbackDate: String,
    val awardName: String,
    val awardNumber: String
)
