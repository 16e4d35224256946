/*
 * Forwards every emitted list of QueryListResponse straight to the callback, with no filtering, so
 * empty lists reach it too.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.QueryListResponse

import kotlinx.coroutines.flow.FlowCollector

class QueryListCollector<T>(private val callback: (List<QueryListResponse>) -> Unit) :
    FlowCollector<List<QueryListResponse>> {
    override suspend fun emit(value: List<QueryListResponse>) {
        callback(value)
    }

}
