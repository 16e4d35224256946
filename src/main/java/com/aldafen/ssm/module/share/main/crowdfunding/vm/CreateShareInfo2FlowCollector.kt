/*
 * Forwards each string emitted by the share-creation flow straight to the callback, without any
 * LiveData update.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import kotlinx.coroutines.flow.FlowCollector

internal class CreateShareInfo2FlowCollector(private val callback: (String) -> Unit) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback(value)
    }

}
