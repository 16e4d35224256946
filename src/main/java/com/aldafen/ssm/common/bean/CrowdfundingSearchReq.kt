/*
 * pageNum and pageSize are required, while type, newOrHot and searchKeyword may be null.
 */
package com.aldafen.ssm.common.bean

data class CrowdfundingSearchReq (
    val pageNum:Int,
    val pageSize:Int,
    val type:Int? ,
    val newOrHot:Int?,
    val searchKeyword: String?
        )
