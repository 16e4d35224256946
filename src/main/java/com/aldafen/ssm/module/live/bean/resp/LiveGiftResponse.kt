/*
 * Holds one page of live gift entries with its paging flags, page number, page size and total
 * counts.
 */
package com.aldafen.ssm.module.live.bean.resp

import com.aldafen.ssm.module.live.bean.LiveGiftInfo

import java.util.ArrayList

data class LiveGiftResponse(
    val content: ArrayList<LiveGiftInfo>,
    val first: Boolean,
    val hasData: Boolean,
    val hasNext: Boolean,
    val hasPrev: Boolean,
    val last: Boolean,
    val pageNum: Int,
    val pageSize: Int,
    val totalElements: Int,
    val totalPages: Int
)
