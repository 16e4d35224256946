/*
 * Error hook on a String collector whose empty body drops the throwable without reporting it.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<String>.onBindInviteCodeError(e: Throwable) {
}
