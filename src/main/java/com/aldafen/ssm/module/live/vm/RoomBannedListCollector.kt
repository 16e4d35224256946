/*
 * Forwards each emitted ArrayList of users to the callback, which receives it typed as a List. The
 * same instance is passed along, not a copy.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.module.live.bean.LiveUserInfo
import kotlinx.coroutines.flow.FlowCollector

class RoomBannedListCollector<T>(private val callback: (list:List<LiveUserInfo>) -> Unit):FlowCollector<ArrayList<LiveUserInfo>> {
    override suspend fun emit(value: ArrayList<LiveUserInfo>) {
        callback.invoke(value)
    }
}
