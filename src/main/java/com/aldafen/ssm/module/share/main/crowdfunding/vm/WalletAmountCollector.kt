/*
 * For each wallet response, posts its walletAmount to the view model's walletAmountLiveData, then
 * passes the whole response to the callback. This way, LiveData observers and the caller both get
 * the result.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.common.bean.WalletBeanResponse
import kotlinx.coroutines.flow.FlowCollector

class WalletAmountCollector(
    private val viewModel: CrowdfundingViewModel,
    private val callback: (WalletBeanResponse) -> Unit
) : FlowCollector<WalletBeanResponse> {
    override suspend fun emit(value: WalletBeanResponse) {
        viewModel.walletAmountLiveData.postValue(value.walletAmount)
        callback.invoke(value)
    }
}
