package com.aldafen.ssm.module.goods.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.AddressItem
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.bean.AddressResolutionResponse
import com.aldafen.ssm.common.bean.ApiResult
import com.aldafen.ssm.common.bean.GoodsAuctionDataReq
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.goods.net.bean.DutchDetailLoopResp
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionDepositDataResp
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionMaxPriceResp
import com.aldafen.ssm.module.goods.net.bean.GoodsTimedDetailResp
import com.aldafen.ssm.module.goods.net.repo.GoodsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch

class GoodsViewModel : BaseViewModel() {
    private val mRepository = GoodsRepository()
    private val commonRepository = CommonRepository()

    fun userAddress(params: AddressRequest, callback: () -> Unit) {
        viewModelScope.launch {
            commonRepository.userAddress(params).catch {
                // 异常的处理
            }.collect {
                // The callback runs only on success. Failures and exceptions produce no call at
                // all.
                if (it.isSuccess())
                    callback.invoke()
            }
        }
    }

    suspend fun addressResolution(content: String): ApiResult<AddressResolutionResponse> {
        return commonRepository.addressResolution(content)
    }

    /**
     * 获取地址信息-一次性拿回所有的地址列表
     */
    suspend fun getAllAreasTree(): MutableList<AddressItem> = withContext(Dispatchers.IO) {
        val addressList = mutableListOf<AddressItem>()
        // Errors are swallowed, so a failed load returns an empty list rather than throwing. Every
        // emission is appended, and the list is returned only after the flow completes.
        commonRepository.getAllAreasTree().catch {
            // 异常的处理
        }.collect {
            addressList.addAll(it)
        }
        addressList
    }

    fun getSplitTimeDetail(activityId: Int, callback: (GoodsTimedDetailResp) -> Unit) {
        viewModelScope.launch {
            // Errors are swallowed here and in the queries below, so on failure the callback is
            // never invoked and callers must not wait on it.
            mRepository.getSplitTimeDetail(activityId).catch {
                // 异常的处理
            }.collect {
                callback.invoke(it)
            }
        }
    }

    fun getDutchDetail(activityId: Int, callback: (DutchDetailLoopResp) -> Unit) {
        viewModelScope.launch {
            mRepository.getDutchDetail(activityId).catch {
                // 异常的处理
            }.collect {
                callback.invoke(it)
            }
        }
    }

    fun queryUserAuctionDepositData(req: GoodsAuctionDataReq, callback: (GoodsAuctionDepositDataResp) -> Unit) {
        viewModelScope.launch {
            mRepository.queryUserAuctionDepositData(req).catch {
                // 异常的处理
            }.collect {
                callback.invoke(it)
            }
        }
    }

    fun queryAuctionBidHistory(req: GoodsAuctionDataReq) {
        viewModelScope.launch {
            mRepository.queryAuctionBidHistory(req).catch {
                // 异常的处理
            }.collect {
                if (it.isSuccess()) {
                    // Only successful results replace the live data. A failure or exception leaves
                    // the previous history in place.
                    bidHistoryLiveData.value = it
                }
            }
        }
    }

    fun queryAuctionMaxPrice(req: GoodsAuctionDataReq, callback: (GoodsAuctionMaxPriceResp) -> Unit) {
        viewModelScope.launch {
            mRepository.queryAuctionMaxPrice(req).catch {
                // 异常的处理
            }.collect {
                callback.invoke(it)
            }
        }
    }

    fun getAuctionEnableBidCount(req: GoodsAuctionDataReq, callback: (Int) -> Unit) {
        viewModelScope.launch {
            mRepository.getAuctionEnableBidCount(req).catch {
                // 异常的处理
                callback.invoke(1)
            }.collect {
                // When the count comes back without data, 1 is passed on, matching the value used
                // when the request throws, so the caller always gets a number.
                callback.invoke(it.data ?: 1)
            }
        }
    }

}
