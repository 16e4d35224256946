/*
 * Holds one page of InteractBean records together with page counts and the total.
 */
package com.aldafen.ssm.module.share.main.Interact.bead

data class InteractResp(
    val pageNum: Int?,
    val pageSize: Int?,
    val pages: Int?,
    val records: MutableList<InteractBean>?,
    val total: Int?
)
