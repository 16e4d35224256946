/*
 * Accepts nullable lists but drops null emissions, so the callback only ever receives a non-null
 * List<Content>.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.comment.Content

import kotlinx.coroutines.flow.FlowCollector

internal class FavoritePostCollector(
    private val callback: (List<Content>) -> Unit,
) : FlowCollector<List<Content>?> {
    override suspend fun emit(value: List<Content>?) {
        value?.let { callback.invoke(it) }
    }
}
