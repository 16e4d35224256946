/*
 * Forwards each non-null FanListBean from a flow to the callback, so the callback never receives
 * null.
 */
package com.aldafen.ssm.module.ugsc.topic.vm

import com.aldafen.ssm.common.bean.FanListBean
import kotlinx.coroutines.flow.FlowCollector

internal class FriendsEmitter(private val callback: (FanListBean) -> Unit) :
    FlowCollector<FanListBean?> {

    override suspend fun emit(value: FanListBean?) {
        // A null emission is dropped here without calling the callback or raising an error.
        value?.let {
            callback.invoke(it)
        }
    }

}
