/*
 * Pairs a label name with its click count; neither has a default.
 */
package com.aldafen.ssm.common.ui.comment

data class MatchLabelInfo(
    val labelName: String,
    val clicks: Int
)
