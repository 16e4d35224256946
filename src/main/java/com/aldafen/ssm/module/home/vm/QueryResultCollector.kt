/*
 * Writes each emitted string, null included, into the view model's queryResult through postValue.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

class QueryResultCollector(private val viewModel: HomeViewModel) : FlowCollector<String?> {

    override suspend fun emit(it: String?) {
        viewModel.queryResult.postValue(it)
    }
}
