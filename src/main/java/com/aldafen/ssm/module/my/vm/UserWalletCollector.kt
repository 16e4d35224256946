/*
 * Passes each emitted wallet response straight to the callback, with exactly one call per
 * emission.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.WalletBeanResponse

import kotlinx.coroutines.flow.FlowCollector

internal class UserWalletCollector(private val callback: (WalletBeanResponse) -> Unit) : FlowCollector<WalletBeanResponse> {
    override suspend fun emit(value: WalletBeanResponse) {
        callback.invoke(value)
    }
}
