/*
 * Hands each non-null string list to the callback; a null emission triggers nothing at all.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

class ReportTypeCollector(private val callback: (ArrayList<String>) -> Unit) :
    FlowCollector<ArrayList<String>?> {

    override suspend fun emit(it: ArrayList<String>?) {
        it?.let(callback)
    }
}
