package com.aldafen.ssm.module.login.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * One shared instance works because emit keeps no state between values.
 */
internal object RefreshUserRemarksCollector : FlowCollector<Boolean> {
    // The result is not used.
    override suspend fun emit(value: Boolean) {

    }
}
