/*
 * Collects a flow of nullable fan lists and forwards only the non-null ones to the callback, so
 * null emissions are skipped.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.common.bean.FanListBean

import kotlinx.coroutines.flow.FlowCollector

class FriendsCollector(private val callback: (FanListBean) -> Unit) : FlowCollector<FanListBean?> {
    override suspend fun emit(value: FanListBean?) {
        value?.let {
            callback.invoke(it)
        }
    }
}
