/*
 * Shows the message of a failed user address request in a black toast.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

class UserAddressErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Any>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
