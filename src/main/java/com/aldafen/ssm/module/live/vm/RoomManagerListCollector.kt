/*
 * Forwards each emitted ArrayList of users to the callback as a List. It passes the same instance
 * and has the same shape as the banned list collector.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.module.live.bean.LiveUserInfo
import kotlinx.coroutines.flow.FlowCollector

class RoomManagerListCollector<T>(private val callback: (list:List<LiveUserInfo>) -> Unit):FlowCollector<ArrayList<LiveUserInfo>> {
    override suspend fun emit(value: ArrayList<LiveUserInfo>)  {
        callback.invoke(value)
    }
}
