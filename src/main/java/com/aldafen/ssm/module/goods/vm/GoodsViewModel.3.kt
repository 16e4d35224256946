package com.aldafen.ssm.module.goods.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.bean.ApiResult
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.goods.net.bean.AnswerQuestionReq
import com.aldafen.ssm.module.goods.net.bean.ShopInfoResp
import com.aldafen.ssm.module.goods.net.bean.TimeEstimateReq
import com.aldafen.ssm.module.goods.net.bean.TimeEstimateResp
import com.aldafen.ssm.module.goods.net.repo.GoodsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GoodsViewModel : BaseViewModel() {
    private val mRepository = GoodsRepository()

    private val commonRepository = CommonRepository()

    private val _shopInfo = MutableLiveData<ShopInfoResp?>()

    /**
     * 回答问题
     */
    suspend fun answerQuestion(params: AnswerQuestionReq): Long {
        return when (val res = mRepository.answerQuestion(params)) {
            is ApiResult.Error -> {
                toastBlack(res.msg)
                // 0L is the failure value, so a successful result of 0 cannot be told apart from
                // an error.
                0L
            }
            is ApiResult.Success -> {
                res.data
            }
        }
    }

    /**
     * 删除提问
     */
    suspend fun deleteQuestion(questionId: Long): Boolean {
        return when (val res = mRepository.deleteQuestion(questionId)) {
            is ApiResult.Error -> {
                toastBlack(res.msg)
                false
            }
            is ApiResult.Success -> {
                res.data
            }
        }
    }

    /**
     * 删除回答
     */
    suspend fun deleteAnswer(answerId: Long): Boolean {
        return when (val res = mRepository.deleteAnswer(answerId)) {
            is ApiResult.Error -> {
                toastBlack(res.msg)
                false
            }
            is ApiResult.Success -> {
                res.data
            }
        }
    }

    /**
     * 获取地址列表
     */
    suspend fun getCurrentAddressList(): MutableList<AddressRequest> {
        return withContext(Dispatchers.IO) {
            val addressList = mutableListOf<AddressRequest>()
            // Errors are printed rather than rethrown, so a failed request yields whatever was
            // collected before the failure, possibly an empty list.
            commonRepository.userAddressList()
                .catch { it.printStackTrace() }
                .collect {
                    // A null list from the flow counts as empty, and every emission is appended,
                    // so several emissions are merged into one list.
                    addressList.addAll(it ?: mutableListOf())
                }
            addressList
        }
    }

    
    /**
     * 获取送达时间
     */
    fun getTimeEstimate(req: TimeEstimateReq): Flow<TimeEstimateResp?> {
        return flow {
            // Failure emits null with no toast, so collectors must treat null as the error case
            // and report it themselves.
            when (val res = mRepository.getTimeEstimate(req)) {
                is ApiResult.Error -> {
                    emit(null)
                }
                is ApiResult.Success -> {
                    emit(res.data)
                }
            }
        }

    }
    
    /**
     * 请求商户信息
     */
    fun requestShopInfo(merchantsId: String) {
        viewModelScope.launch {
            when (val res = mRepository.queryShopInfo(merchantsId)) {
                is ApiResult.Error -> {
                    toastBlack(res.msg)
                    // Null is posted on failure so observers replace an earlier shop rather than
                    // keep showing it.
                    _shopInfo.postValue(null)
                }
                is ApiResult.Success -> {
                    _shopInfo.postValue(res.data)
                }
            }
        }
    }


    /**
     * 设置默认地址
     */
    fun userAddressDefault(id: Int, callback: () -> Unit) {
        viewModelScope.launch {
            // The callback runs once per emission and never on an error, so callers get no signal
            // when the request fails.
            commonRepository.userAddressDefault(id)
                .catch { it.printStackTrace() }
                .collect { callback() }
        }
    }

    /**
     * 删除地址
     */
    fun userAddressDelete(id: Int, callback: () -> Unit) {
        viewModelScope.launch {
            commonRepository.userAddressDelete(id)
                .catch { it.printStackTrace() }
                .collect { callback() }
        }
    }
}
