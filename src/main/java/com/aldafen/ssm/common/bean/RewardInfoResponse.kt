/*
 * Wraps one page of reward entries with a flag that says whether more pages exist.
 */
package com.aldafen.ssm.common.bean

import java.util.ArrayList

data class RewardInfoResponse(
    val pageNum: Int,
    val hasNext: Boolean,
    val content: ArrayList<RewardInfo>
)
