/*
 * Gathers emitted address lists into an ArrayList that the caller owns.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.bean.AddressRequest

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

internal class AddressListCollector<T>(
    private val result: ArrayList<AddressRequest>,
) : FlowCollector<ArrayList<AddressRequest>> {

    override suspend fun emit(value: ArrayList<AddressRequest>) {
        // Appends without clearing, so each emission adds to the earlier ones.
        result.addAll(value)
    }
}
