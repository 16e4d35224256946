/*
 * Wraps each bidding auction response in a new ResponseWrapper and posts it to the view model's
 * _biddingAuctionResponse, without filtering or altering the response itself.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.BiddingAuctionResponse
import com.aldafen.ssm.module.goods.net.bean.ResponseWrapper

import kotlinx.coroutines.flow.FlowCollector

internal class TopOneBiddingAuctionCollector(
    private val viewModel: GoodsViewModel
) : FlowCollector<BiddingAuctionResponse> {
    override suspend fun emit(value: BiddingAuctionResponse) {
        viewModel._biddingAuctionResponse.postValue(
            ResponseWrapper(
                value
            )
        )
    }
}
