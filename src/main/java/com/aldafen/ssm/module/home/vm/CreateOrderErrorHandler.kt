/*
 * Handles an error in a CreateOrderRes flow by logging a fixed marker at error level, then
 * toasting the exception message, or an empty string when it is null.
 */
package com.aldafen.ssm.module.home.vm

import android.util.Log
import com.aldafen.ssm.common.pay.CreateOrderRes
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

class CreateOrderErrorHandler : suspend (FlowCollector<CreateOrderRes>, Throwable) -> Unit {

    override suspend fun invoke(p1: FlowCollector<CreateOrderRes>, p2: Throwable) {
        Log.e("tag", "13catch")
        (p2.message ?: "").toastBlack()
    }
}
