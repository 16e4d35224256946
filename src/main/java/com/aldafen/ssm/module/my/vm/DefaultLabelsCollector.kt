/*
 * Hands each emitted list of label strings straight to the callback, unchanged and in order.
 */
package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

class DefaultLabelsCollector(
    private val callback: (ArrayList<String>) -> Unit
) : FlowCollector<ArrayList<String>> {
    override suspend fun emit(value: ArrayList<String>) {
        callback(value)
    }
}
