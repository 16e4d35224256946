package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.QueryOneResponse

import kotlinx.coroutines.flow.FlowCollector

class QueryOneErrorHandler(private val callback: (String?) -> Unit) :
    suspend (FlowCollector<QueryOneResponse>, Throwable) -> Unit {
    override suspend fun invoke(p1: FlowCollector<QueryOneResponse>, ex: Throwable) {
        // On failure, flag the base URL switch and report no result
        SpUtils.putBoolean("SWITCH_BASEURL", true)
        // Null here matches QueryOneCollector's null, so the callback alone cannot tell failure
        // from an absent value.
        callback(null)
    }

}
