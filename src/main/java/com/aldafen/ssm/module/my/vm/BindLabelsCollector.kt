/*
 * Callers of this callback type get 200 here on success, and null from BindLabelsErrorHandler on
 * failure.
 */
package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

class BindLabelsCollector(private val callback: (Int?) -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Reports success with status code 200
        callback(200)
    }
}
