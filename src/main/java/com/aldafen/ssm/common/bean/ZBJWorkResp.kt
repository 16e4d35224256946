/*
 * Data for one page of work records, with paging counts; every field is nullable.
 */
package com.aldafen.ssm.common.bean

data class ZBJWorkResp(
    val pageNum: Int?,
    val pageSize: Int?,
    val total: Int?,
    val pages: Int?,
    val records: List<ZBJShareInfoWorkBean>?,
)
