/*
 * Fetches one page of mutually-followed users through repository.mApi and emits that page's data
 * to a flow collector. pageNum and pageSize are passed unchanged to both API calls.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import kotlinx.coroutines.flow.FlowCollector

internal class MutuallyFollowsFlow(
    private val search: String?,
    private val repository:MyRepository,
    private val pageNum: Int,
    private val pageSize: Int
)
 {

    suspend operator fun invoke(
        collector: FlowCollector<FanListBean> ){
        // A null or zero-length search takes the overload without a search term. Both branches
        // pass code and msg to responseCodeExceptionHandler before emitting data, and the two
        // branches differ only in the lambda they pass.
        if (search != null && search.isNotEmpty()) {
            var response =
                repository.mApi.mutuallyFollows(pageNum, pageSize, search)
            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) { MutuallyFollowsErrorHandler()() }
            collector.emit(response.data)
        } else {
            var response =
                repository.mApi.mutuallyFollows(pageNum, pageSize)
            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) { }
            collector.emit(response.data)
        }
    }
}
