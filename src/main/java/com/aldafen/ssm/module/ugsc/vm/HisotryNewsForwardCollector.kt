/*
 * Turns each string emitted by a flow into a call of a no-argument callback; the string itself is
 * ignored.
 */
package com.aldafen.ssm.module.ugsc.vm

import kotlinx.coroutines.flow.FlowCollector

class HisotryNewsForwardCollector(
  private val callback: () -> Unit
) : FlowCollector<String> {
  override suspend fun emit(value: String) {
    callback.invoke()
  }
}
