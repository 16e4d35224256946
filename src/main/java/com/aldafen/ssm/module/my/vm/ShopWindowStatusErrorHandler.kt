/*
 * Handles a shop window status failure by passing the exception message, or an empty string when
 * it is null, to toastBlack.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.my.bean.ShopWindowStateBean
import kotlinx.coroutines.flow.FlowCollector

internal class ShopWindowStatusErrorHandler {
    suspend operator fun invoke(it: FlowCollector<ShopWindowStateBean?>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
