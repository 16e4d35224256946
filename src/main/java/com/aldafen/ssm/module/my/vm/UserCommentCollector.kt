/*
 * Collects nullable responses but forwards only the non-null ones to the callback. A null emission
 * is skipped, and no callback runs for it.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.module.my.di.bean.CollectBeanResponse

import kotlinx.coroutines.flow.FlowCollector

internal class UserCommentCollector(private val callback: (CollectBeanResponse) -> Unit) : FlowCollector<CollectBeanResponse?> {
    override suspend fun emit(value: CollectBeanResponse?) {
        value?.let { callback.invoke(value) }
    }
}
