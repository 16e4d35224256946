/*
 * Shows the message of a failed address list request in a black toast, using empty text when the
 * message is null.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

class UserAddressListErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<ArrayList<AddressRequest>>,
        e: Throwable
    ) {
        toastBlack(e.message ?: "")
    }
}
