/*
 * FlowCollector that hands each emitted list of recommended Content straight to callback, without
 * filtering or copying.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.comment.Content
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendFollowListCollector(private val callback: (List<Content>) -> Unit) :
    FlowCollector<List<Content>> {
    override suspend fun emit(value: List<Content>) = callback.invoke(value)
}
