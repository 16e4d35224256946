/*
 * Forwards each emitted address list unchanged to the callback, one call per emission. The
 * callback sees the lists in the order they are emitted.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.AddressRequest

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

internal class UserAddressListCollector(private val callback: (ArrayList<AddressRequest>) -> Unit) : FlowCollector<ArrayList<AddressRequest>> {
    override suspend fun emit(value: ArrayList<AddressRequest>) {
        callback.invoke(value)
    }
}
