/*
 * Hands each non-null UGSCSdkVoucherBean from the flow to the callback; null emissions are
 * skipped, so the callback may never run.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean
import kotlinx.coroutines.flow.FlowCollector

class SdkVoucherCollector(
  private val callback: (UGSCSdkVoucherBean) -> Unit
) : FlowCollector<UGSCSdkVoucherBean?> {

  override suspend fun emit(value: UGSCSdkVoucherBean?) {
    if (value != null) {
      callback(value)
    }
  }
}
