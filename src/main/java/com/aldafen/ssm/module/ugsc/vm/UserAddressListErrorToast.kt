/*
 * Shows a black toast with the error message for a flow of nullable address lists; a null message
 * becomes an empty string.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.ui.toast.toastBlack

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
private object UserAddressListErrorToast {

    suspend operator fun invoke(
        collector: FlowCollector<ArrayList<AddressRequest>?>,
        e: Throwable,
    ) = toastBlack(e.message ?: "")
}
