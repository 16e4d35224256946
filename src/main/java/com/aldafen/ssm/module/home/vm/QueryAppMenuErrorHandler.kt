/*
 * Flow.catch-style handler for the app menu flow that shows the failure's message in a toast and
 * emits no fallback list.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.QueryAppMenuResponse
import com.aldafen.ssm.common.ui.toast.toastBlack

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

class QueryAppMenuErrorHandler : suspend (FlowCollector<ArrayList<QueryAppMenuResponse>>, Throwable) -> Unit {
    override suspend fun invoke(p1: FlowCollector<ArrayList<QueryAppMenuResponse>>, ex: Throwable) {
        // A null message becomes an empty string.
        toastBlack(ex.message ?: "")
    }
}
