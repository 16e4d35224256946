/*
 * When a list flow fails, shows its message as a black toast and uses an empty string in place of
 * a null message.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

class BrandInfoErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<ArrayList<Any>>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
