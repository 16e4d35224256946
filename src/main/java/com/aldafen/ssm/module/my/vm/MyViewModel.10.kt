package com.aldafen.ssm.module.my.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.AddressItem
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.bean.AddressResolutionResponse
import com.aldafen.ssm.common.bean.ApiResult
import com.aldafen.ssm.common.bean.RewardInfo
import com.aldafen.ssm.common.bean.RewardInfoResponse
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.my.di.reop.MyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch

class MyViewModel(
    val mRepository: MyRepository,
    val commonRepository: CommonRepository
) : BaseViewModel() {
    /**
     * Get the address area tree
     */
    suspend fun getAllAreasTree(): List<AddressItem> =
        withContext(Dispatchers.IO) {
            var result = ArrayList<AddressItem>()
            // Errors are swallowed by catch, so a failed or unsuccessful load returns an empty
            // list rather than throwing. If the flow emits more than once, the last successful
            // result wins.
            commonRepository.getAllAreasTree()
                .catch { }
                .collect {
                    if (it.isSuccess()) {
                        // Null data on a successful response also yields an empty list.
                        result = ArrayList(it.data.orEmpty())
                    }
                }
            result
        }

    /**
     * Refresh the address area tree cache
     */
    fun refreshAllAreasTreeCache() {
        // Runs on IO with its result discarded, and failures are ignored, so callers get no signal
        // whether the refresh happened.
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.refreshAllAreasTreeCache()
                .catch { }
                .collect { }
        }
    }

    /**
     * Delete address
     *
     * @param id Address ID
     */
    fun userAddressDelete(
        id: Int,
        callback: () -> Unit
    ) {
        // viewModelScope runs on the main dispatcher, so the callback can touch UI. It fires only
        // on success; on failure or error it is never called.
        viewModelScope.launch {
            commonRepository.userAddressDelete(id)
                .catch { }
                .collect {
                    if (it.isSuccess()) {
                        callback()
                    }
                }
        }
    }

    /**
     * Set default address
     *
     * @param id Address ID
     */
    fun userAddressDefault(
        id: Int,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            commonRepository.userAddressDefault(id)
                .catch { }
                .collect {
                    if (it.isSuccess()) {
                        callback()
                    }
                }
        }
    }

    /**
     * Save address
     *
     * @param params Address parameters
     */
    fun userAddress(
        params: AddressRequest,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            commonRepository.userAddress(params)
                .catch { }
                .collect {
                    if (it.isSuccess()) {
                        callback()
                    }
                }
        }
    }

    /**
     * Resolve address text.
     */
    suspend fun addressResolution(content: String): ApiResult<AddressResolutionResponse> =
        commonRepository.addressResolution(content)

    /**
     * Get reward list
     *
     * @param pageNum Page number
     * @param callback Receives the loaded data
     */
    fun rewardList(
        pageNum: Int,
        callback: (RewardInfoResponse) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.rewardList(pageNum)
                .catch { }
                .collect {
                    if (it.isSuccess()) {
                        // A success with null data does not invoke the callback, so callers must
                        // not wait for it.
                        it.data?.let { data -> callback(data) }
                    }
                }
        }
    }

    /**
     * Get reward details
     *
     * @param id Reward ID
     * @param callback Receives the loaded data
     */
    fun rewardDetail(
        id: Int,
        callback: (RewardInfo) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.rewardDetail(id)
                .catch { }
                .collect {
                    if (it.isSuccess()) {
                        // Same rule as above: null data skips the callback.
                        it.data?.let { data -> callback(data) }
                    }
                }
        }
    }
}
