/*
 * Takes each CrowdfundingBeanResp and posts its records to the view model's
 * crowdfundingFeedLiveData, using postValue so emissions may arrive off the main thread.
 */
package com.aldafen.ssm.module.share.main.my.vm

import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingBeanResp

import kotlinx.coroutines.flow.FlowCollector

class GetHistoryInfoListCollector(private val model: MyShareViewModel) :
    FlowCollector<CrowdfundingBeanResp> {
    override suspend fun emit(value: CrowdfundingBeanResp) {
        model.crowdfundingFeedLiveData.postValue(value.records)
    }
}
