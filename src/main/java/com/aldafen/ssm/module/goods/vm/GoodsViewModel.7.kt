package com.aldafen.ssm.module.goods.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.ApiResult
import com.aldafen.ssm.common.bean.CommonForwardReqBody
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.goods.net.bean.MerchantsLicenseResponse
import com.aldafen.ssm.module.goods.net.bean.OrderGoodPayInfoRsp
import com.aldafen.ssm.module.goods.net.bean.OrderPriceResponse
import com.aldafen.ssm.module.goods.net.bean.SubmitNotPaidOrderBody
import com.aldafen.ssm.module.goods.net.bean.SubmitOrderGoodsResponse
import com.aldafen.ssm.module.goods.net.bean.UserCategoryListResponse
import com.aldafen.ssm.module.goods.net.repo.GoodsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GoodsViewModel : BaseViewModel() {

    /**
     * With no replay and one extra slot, emit never suspends. A merchant id emitted while nothing
     * collects is lost. If one is still waiting for a slow collector, newer ids are dropped.
     */
    private val _toMerchantHomeEvent = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    val toMerchantHomeEvent = _toMerchantHomeEvent.asSharedFlow()

    fun toMerchantHome(merchantId: String) {
        viewModelScope.launch {
            _toMerchantHomeEvent.emit(merchantId)
        }
    }

    /**
     * With default settings there is no replay and no buffer, so emit waits until every current
     * collector takes the response. A response that arrives with no collector is lost.
     */
    private val _merchantsLicense = MutableSharedFlow<MerchantsLicenseResponse>()
    val merchantsLicense: SharedFlow<MerchantsLicenseResponse> = _merchantsLicense
    private val mRepository: GoodsRepository = GoodsRepository()
    private val commonRepository: CommonRepository = CommonRepository()
    private val behaviorRepository: CommonBehaviorRepository = CommonBehaviorRepository()


    fun requestMerchantsLicense(merchantsId: String) {
        viewModelScope.launch {
            mRepository.queryMerchantsQualification(merchantsId)
                .catch { }
                .collect { response ->
                    _merchantsLicense.emit(response)
                }
        }
    }

    //查询订单支付信息
    suspend fun getOrderPayInfo(orderId: Int) = withContext(Dispatchers.IO) {
        // Stays null when the request fails, because catch swallows the error, or when nothing is
        // emitted. If several values arrive, the last one wins.
        var result: OrderGoodPayInfoRsp? = null
        mRepository.getOrderPayInfo(orderId)
            .catch { }
            .collect { response ->
                result = response
            }
        return@withContext result
    }

    //获取未支付的商品金额
    suspend fun getNotPaidOrderPrice(orderId: Int) = withContext(Dispatchers.IO) {
        // Null means the price could not be fetched; the cause of any error is swallowed.
        var result: OrderPriceResponse? = null
        mRepository.getNotPaidOrderPrice(orderId)
            .catch { }
            .collect { response ->
                result = response
            }
        return@withContext result
    }

    //提交待付款的商品交易订单
    suspend fun submitNotPaidOrder(body: SubmitNotPaidOrderBody) = withContext(Dispatchers.IO) {
        // Null means the order was not submitted or the call failed.
        var result: SubmitOrderGoodsResponse? = null
        mRepository.submitNotPaidOrder(body)
            .catch { }
            .collect { response ->
                result = response
            }
        return@withContext result
    }

    /**
     * @description: 获取竞拍最高一条
     */
    fun queryTopOneBiddingAuction() {
        // Logged-out users never trigger the request.
        if (SpManager.isNotLogin()) {
            return
        }
        viewModelScope.launch {
            mRepository.queryTopOneBiddingAuction()
                .catch { }
                .collect { response ->
                }
        }
    }


    /**
     * @description: 获取用户种类列表
     */
    private val _userCategoryList = MutableSharedFlow<UserCategoryListResponse>()
    val userCategoryList: SharedFlow<UserCategoryListResponse> = _userCategoryList

    fun getUserCategoryList() {
        viewModelScope.launch {
            mRepository.getUserCategoryList()
                .catch { }
                .collect { response ->
                    _userCategoryList.emit(response)
                }
        }
    }

    fun queryOne(name: String, group: String, callback: (String) -> Unit) {
        viewModelScope.launch {
            commonRepository.queryOne(name, group)
                .catch {
                    // An empty string tells the caller the lookup failed. The callback runs on the
                    // viewModelScope dispatcher, which is the main thread.
                    callback("")
                }.collect {
                    callback(it)
                }
        }
    }

    fun forward(body: CommonForwardReqBody, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            when (val result = behaviorRepository.forward(body)) {
                is ApiResult.Success -> {
                    callback(result.data)
                }

                is ApiResult.Error -> {
                    // On error the server message is shown before the caller gets false.
                    toastBlack(result.msg)
                    callback(false)
                }
            }
        }
    }
}
