/*
 * Turns each emitted list of crowdfunding types into type beans holding only name and id, then
 * posts it to typesLiveData; a null list is posted as null.
 */
package com.aldafen.ssm.module.share.main.my.vm

import com.aldafen.ssm.module.share.common.bean.ShareZBJTypeBean
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingType
import kotlinx.coroutines.flow.FlowCollector

internal class TypesCollector(private val viewModel: MyShareViewModel) :
    FlowCollector<List<CrowdfundingType>?> {
    override suspend fun emit(value: List<CrowdfundingType>?) {
        viewModel.typesLiveData.postValue(value?.map {
            ShareZBJTypeBean(null, shareTypeName = it.name, id = it.id)
        })
    }
}
