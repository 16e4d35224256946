package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.QueryListResponse

import kotlinx.coroutines.flow.FlowCollector

class QueryListErrorHandler(private val callback: (List<QueryListResponse>?) -> Unit) :
    suspend (FlowCollector<List<QueryListResponse>>, Throwable) -> Unit {
    override suspend fun invoke(p1: FlowCollector<List<QueryListResponse>>, ex: Throwable) {
        // On failure, flag the base URL switch and report no result
        SpUtils.putBoolean("SWITCH_BASEURL", true)
        // Null tells the caller the query failed, as distinct from an empty list from the
        // collector.
        callback(null)
    }

}
