/*
 * Loads one page of fans from the API, passes the result code through the shared handler, then
 * emits the data.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import kotlinx.coroutines.flow.FlowCollector

private suspend fun MyRepository.fansFlow(
    collector: FlowCollector<FanListBean?>,
    searchText: String?,
    repository: MyRepository,
    pageNum: Int,
    pageSize: Int
) {
    // A null or empty search text selects the fans call without a search argument.
    val response = if (searchText.isNullOrEmpty()) repository.mApi.fans(
        pageNum, pageSize
    ) else repository.mApi.fans(pageNum, pageSize, searchText)
    responseCodeExceptionHandler(response.code, response.msg) {}
    collector.emit(response.data)
}
