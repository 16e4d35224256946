/*
 * Passes each non-null FanListBean emission to the callback; null emissions are dropped without
 * calling it.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.common.bean.FanListBean
import kotlinx.coroutines.flow.FlowCollector

class FriendsCollector(private val callback: (FanListBean) -> Unit): FlowCollector<FanListBean?> {
    override suspend fun emit(value: FanListBean?) {
        if (value != null) callback(value)
    }
}
