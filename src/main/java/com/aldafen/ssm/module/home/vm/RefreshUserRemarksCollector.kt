/*
 * Accepts Boolean emissions and ignores each value; it takes no callback.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

class RefreshUserRemarksCollector<T> : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {

    }
}
