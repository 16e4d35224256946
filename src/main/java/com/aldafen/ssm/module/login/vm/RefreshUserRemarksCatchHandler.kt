/*
 * Supplies a catch handler for the user-remarks refresh flow whose body does nothing.
 */
package com.aldafen.ssm.module.login.vm

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshUserRemarksCatchHandler() {

    // Errors are silently ignored.
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
    }
}
