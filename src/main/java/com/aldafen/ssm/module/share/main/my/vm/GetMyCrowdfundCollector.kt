/*
 * Posts the records of each non-null CrowdfundingBeanResp to the view model's
 * crowdfundingFeedLiveData.
 */
package com.aldafen.ssm.module.share.main.my.vm

import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingBeanResp

import kotlinx.coroutines.flow.FlowCollector

class GetMyCrowdfundCollector(private val model: MyShareViewModel) :
    FlowCollector<CrowdfundingBeanResp?> {
    override suspend fun emit(value: CrowdfundingBeanResp?) {
        // A null emission posts nothing, so observers keep the feed's previous value instead of
        // seeing it cleared.
        value?.run {
            model.crowdfundingFeedLiveData.postValue(value.records)
        }
    }

}
