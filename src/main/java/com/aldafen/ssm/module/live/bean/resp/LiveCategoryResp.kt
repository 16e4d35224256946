/*
 * Wraps the list of live categories carried by one response.
 */
package com.aldafen.ssm.module.live.bean.resp

data class LiveCategoryResp(
    val categoryList: List<LiveCategoryBean>
)
