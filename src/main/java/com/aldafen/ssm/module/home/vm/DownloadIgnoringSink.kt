/*
 * Collector for String flows that drops every value it receives.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

object DownloadIgnoringSink : FlowCollector<String> {
    override suspend fun emit(value: String) {
    }
}
