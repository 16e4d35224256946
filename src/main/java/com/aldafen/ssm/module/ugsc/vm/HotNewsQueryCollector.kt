/*
 * Passes each non-null history response from a flow to a callback; null emissions are skipped
 * without notice, so nothing happens for them.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.HistoryResponse
import kotlinx.coroutines.flow.FlowCollector

class HotNewsQueryCollector(
  private val callback: (HistoryResponse) -> Unit
) : FlowCollector<HistoryResponse?> {
  override suspend fun emit(value: HistoryResponse?) {
    if (value != null) {
      callback.invoke(value)
    }
  }
}
