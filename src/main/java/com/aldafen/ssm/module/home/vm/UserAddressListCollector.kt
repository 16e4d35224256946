/*
 * Wraps a callback as a flow collector that forwards each emitted address list.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.AddressRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * 地址信息收集器
 */
private class UserAddressListCollector(
    val callback: (ArrayList<AddressRequest>) -> Unit
) : FlowCollector<ArrayList<AddressRequest>> {
    override suspend fun emit(value: ArrayList<AddressRequest>) {
        // The same list instance reaches the callback.
        callback(value)
    }
}
