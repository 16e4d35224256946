/*
 * Passes every list of Content the flow emits straight to the constructor's callback, unchanged.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.comment.Content

import kotlinx.coroutines.flow.FlowCollector

class FavoritePostCollector(private val callback: (List<Content>) -> Unit) : FlowCollector<List<Content>> {
    override suspend fun emit(value: List<Content>) {
        callback(value)
    }
}
