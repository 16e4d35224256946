/*
 * Paging request body that defaults to page 1 with ten rows per page.
 */
package com.aldafen.ssm.module.together

data class TogetherJoinReqBean(
    val pageNum: Int = 1,
    val pageSize: Int = 10
)
