/*
 * Forwards each non-null list of live users to a callback; null emissions are dropped, while empty
 * lists still reach it.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.module.live.bean.LiveUserInfo
import kotlinx.coroutines.flow.FlowCollector

private class ContributeRoomCollector(
    private val callback: (ArrayList<LiveUserInfo>) -> Unit,
) : FlowCollector<ArrayList<LiveUserInfo>?> {
    override suspend fun emit(value: ArrayList<LiveUserInfo>?) {
        value?.let { callback(it) }
    }
}
