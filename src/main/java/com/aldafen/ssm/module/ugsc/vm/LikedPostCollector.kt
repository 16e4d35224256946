/*
 * Forwards each emitted list of Content unchanged to the callback, once per emission, empty lists
 * included.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.comment.Content

import kotlinx.coroutines.flow.FlowCollector

internal class LikedPostCollector(private val callback: (List<Content>) -> Unit) : FlowCollector<List<Content>> {
    override suspend fun emit(value: List<Content>) {
        callback.invoke(value)
    }
}
