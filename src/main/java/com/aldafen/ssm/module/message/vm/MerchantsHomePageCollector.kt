/*
 * Publishes the first merchant of a non-empty query result to merchantsHomeInfo.
 */
package com.aldafen.ssm.module.message.vm

import com.aldafen.ssm.common.bean.MerchantsInfo

import kotlinx.coroutines.flow.FlowCollector

internal class MerchantsHomePageCollector(
    private val viewModel: MessageViewModel,
) : FlowCollector<List<MerchantsInfo>?> {

    override suspend fun emit(value: List<MerchantsInfo>?) {
        // 取第一条商家信息作为主页信息
        if (!value.isNullOrEmpty()) {
            val merchantsHomeInfo = value.first()
            viewModel.merchantsHomeInfo.postValue(merchantsHomeInfo)
        }
    }

}
