/*
 * Hands every list of search terms that a flow emits straight to the callback; the element type
 * rules out null.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

internal class SearchTermsCollector(private val callback: (ArrayList<String>) -> Unit) :
    FlowCollector<ArrayList<String>> {
    override suspend fun emit(value: ArrayList<String>) {
        callback(value)
    }
}
