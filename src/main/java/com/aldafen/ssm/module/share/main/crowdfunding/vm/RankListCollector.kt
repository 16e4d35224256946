/*
 * Passes every emitted rank list straight to the callback, with no null check, since the flow's
 * element type is non-null.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingRanks
import kotlinx.coroutines.flow.FlowCollector

class RankListCollector(
  private val callback: (List<CrowdfundingRanks>) -> Unit
) : FlowCollector<List<CrowdfundingRanks>> {

  override suspend fun emit(value: List<CrowdfundingRanks>) {
    callback(value)
  }
}
