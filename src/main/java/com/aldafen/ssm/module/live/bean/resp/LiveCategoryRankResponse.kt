/*
 * Holds one category item's name and rank, defaulting to empty and zero.
 */
package com.aldafen.ssm.module.live.bean.resp

data class LiveCategoryRankResponse (
    val categoryItemName:String  = "",
    val rankNum: Long = 0
)
