/*
 * Maps each emitted CrowdfundingType list to ShareZBJTypeBean items and posts them to the view
 * model's typesLiveData.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.module.share.common.bean.ShareZBJTypeBean
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingType
import kotlinx.coroutines.flow.FlowCollector

class TypesCollector(
  private val viewModel: CrowdfundingViewModel
) : FlowCollector<List<CrowdfundingType>> {
  override suspend fun emit(value: List<CrowdfundingType>) {
    // postValue allows emission off the main thread; each bean gets null first, then the type's
    // name and id.
    viewModel.typesLiveData.postValue(value.map {
      ShareZBJTypeBean(null, it.name, it.id)
    })
  }
}
