/*
 * Error hook on a LiveCheckOutageExit collector; the empty body ignores the throwable entirely.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.module.home.net.bean.LiveCheckOutageExit
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<LiveCheckOutageExit>.onCheckIsExistLivingError(e: Throwable) {
}
