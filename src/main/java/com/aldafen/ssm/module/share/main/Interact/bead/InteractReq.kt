/*
 * Carries the paging, filter and user parameters for a request for interaction records.
 */
package com.aldafen.ssm.module.share.main.Interact.bead

data class InteractReq(
    val pageNum: Int,
    val pageSize: Int,
    val targetType: Int,
    val behaviorType: Int,
    val userId: Int
)
