/*
 * Posts received crowdfunding types to the view model's typesLiveData as ShareZBJTypeBean items.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.module.share.common.bean.ShareZBJTypeBean
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingType
import kotlinx.coroutines.flow.FlowCollector

internal class GetTypesCollector(private val viewModel: ZBJViewModel) :
    FlowCollector<List<CrowdfundingType>?> {

    override suspend fun emit(value: List<CrowdfundingType>?) {
        // A null list is posted as null; otherwise each type keeps its name and id, and the first
        // field is left null.
        viewModel.typesLiveData.postValue(value?.map { ShareZBJTypeBean(null, it.name, it.id) })
    }
}
