/*
 * Reacts to a failed current-address flow by passing the exception message to toastBlack, or an
 * empty string when the exception has no message.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.ui.toast.toastBlack

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun currentAddressListError(collector: FlowCollector<ArrayList<AddressRequest>>, e: Throwable) {
    val message = e.message
    toastBlack(message ?: "")
}
