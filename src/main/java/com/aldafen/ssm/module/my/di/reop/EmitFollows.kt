/*
 * Fetches one page of friends from the repository's API and emits that page's data into the
 * calling flow, passing page number, size and the mutual-first flag through.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<FanListBean>.emitFollows(
    repository: MyRepository,
    search: String?,
    pageNum: Int,
    pageSize: Int,
    mutuallyFirstIf: Boolean
) {
    // Null and empty search strings both take the overload without a search argument; otherwise
    // the search text is sent as the fourth argument.
    if (search.isNullOrEmpty()) {
        val r = repository.mApi.friends(pageNum, pageSize, mutuallyFirstIf)
        responseCodeExceptionHandler(r.code, r.msg) {
            //todo 待完成 处理异常 分页 总量 搜索
        }
        emit(r.data)
    } else {
        val r = repository.mApi.friends(pageNum, pageSize, mutuallyFirstIf, search)
        responseCodeExceptionHandler(r.code, r.msg) {
            //todo 待完成 处理异常 分页 总量 搜索
        }
        emit(r.data)
    }
}
