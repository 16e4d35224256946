/*
 * When the created-content flow fails, shows the exception message in a black toast; the collector
 * gets no fallback list.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

class PostMyCreatedErrorHandler : suspend (FlowCollector<List<Content>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<Content>>, e: Throwable) {
        e.message.orEmpty().toastBlack()
    }
}
