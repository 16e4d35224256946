/*
 * Passes the value string of each emitted QueryOneResponse to the callback.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.QueryOneResponse

import kotlinx.coroutines.flow.FlowCollector

class QueryOneCollector<T>(private val callback: (String?) -> Unit) :
    FlowCollector<QueryOneResponse?> {
    override suspend fun emit(value: QueryOneResponse?) {
        // A null response or a null value still calls back, with null.
        if (value?.value != null) {
            callback(value.value)
        } else {
            callback(null)
        }
    }

}
