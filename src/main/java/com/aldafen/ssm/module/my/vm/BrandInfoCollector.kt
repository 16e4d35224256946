/*
 * Passes each emitted ArrayList of Any directly to the callback, with one call per emission.
 */
package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

class BrandInfoCollector(private val callback: (ArrayList<Any>) -> Unit) : FlowCollector<ArrayList<Any>> {
    override suspend fun emit(value: ArrayList<Any>) {
        callback(value)
    }
}
