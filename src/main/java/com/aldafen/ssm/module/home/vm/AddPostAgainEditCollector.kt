/*
 * Receives string values from a flow and does nothing with each one.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

object AddPostAgainEditCollector : FlowCollector<String> {

    override suspend fun emit(value: String) {

    }
}
