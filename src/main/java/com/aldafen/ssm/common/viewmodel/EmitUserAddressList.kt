/*
 * Emits the list of address requests held in a response to the collector, only for code 200; other
 * codes emit nothing.
 */
package com.aldafen.ssm.common.viewmodel

import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.bean.BaseResponse

import kotlinx.coroutines.flow.FlowCollector

private suspend fun emitUserAddressList(
    response: BaseResponse<ArrayList<AddressRequest>>,
    collector: FlowCollector<ArrayList<AddressRequest>>
) {
    if (response.code == 200) {
        collector.emit(response.data)
    }
}
