/*
 * Passes each emitted content list to the callback unchanged, including empty lists.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.comment.Content
import kotlinx.coroutines.flow.FlowCollector

class PostMyCreatedCollector(private val callback: (List<Content>) -> Unit) : FlowCollector<List<Content>> {

    override suspend fun emit(list: List<Content>) {
        callback(list)
    }

}
