/*
 * Handles label-feed failures by toasting the exception message, empty if null; no TopicBean is
 * emitted and nothing is rethrown.
 */
package com.aldafen.ssm.module.ugsc.topic.vm

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.module.ugsc.topic.bean.TopicBean
import kotlinx.coroutines.flow.FlowCollector

internal class LabelFeedsErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<in TopicBean>, e: Throwable) {
        toast(e.message.orEmpty())
    }
}
