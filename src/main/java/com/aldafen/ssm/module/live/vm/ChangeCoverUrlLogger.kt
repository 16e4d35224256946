/*
 * Collects Boolean results and passes each, inside a prefixed string, to L.e; nothing else
 * happens.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.base.utils.L
import kotlinx.coroutines.flow.FlowCollector

private object ChangeCoverUrlLogger : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        L.e("changeCoverUrl----->>>>---${value}")
    }
}
