/*
 * Posts each emitted amount string to the model's pricerLiveData, then hands the same string to
 * the callback.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import kotlinx.coroutines.flow.FlowCollector

class ApplyCurrentAmountCollector(private val model: CrowdfundingViewModel, private val callback: (String) ->
Unit): FlowCollector<String> {
    override suspend fun emit(value: String) {
        model.pricerLiveData.postValue(value)
        callback(value)
    }
}
