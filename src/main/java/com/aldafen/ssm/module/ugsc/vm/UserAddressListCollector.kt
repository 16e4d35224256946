/*
 * Flow collector that passes each emitted address list straight to the callback, unchanged.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.AddressRequest

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
private class UserAddressListCollector(
    private val callback: (ArrayList<AddressRequest>?) -> Unit,
) : FlowCollector<ArrayList<AddressRequest>?> {

    /**
     * A null list is forwarded as null, so the callback must handle that case.
     */
    override suspend fun emit(value: ArrayList<AddressRequest>?) = callback(value)
}
