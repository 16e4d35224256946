/*
 * Carries one page of ranking records with its paging counts; every field, including the record
 * list, may be null.
 */
package com.aldafen.ssm.module.share.main.zbj.bean

data class ZBJWorkResp(
    /**
     * 当前页
     */
    val pageNum: Int?,

    /**
     * 每页数量
     */
    val pageSize: Int?,

    /**
     * 总条数
     */
    val total: Int?,

    /**
     * 总页数
     */
    val pages: Int?,

    /**
     * 排行榜
     */
    val records: List<ZBJShareInfoWorkBean>?
)
