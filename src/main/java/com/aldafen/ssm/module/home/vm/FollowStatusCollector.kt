/*
 * Logs every emitted follow status, nulls included, then passes only non-null values to the
 * callback.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.base.utils.L
import kotlinx.coroutines.flow.FlowCollector

class FollowStatusCollector(private val callback: (String) -> Unit) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        L.e("followStatus:::---->$value")
        value?.let { callback(it) }
    }
}
