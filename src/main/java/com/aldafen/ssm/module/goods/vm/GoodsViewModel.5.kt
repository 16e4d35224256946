package com.aldafen.ssm.module.goods.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.ApiResult
import com.aldafen.ssm.common.bean.CommonFavoriteReqBody
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionBidServiceInfoReq
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionBidServiceInfoResp
import com.aldafen.ssm.module.goods.net.bean.OrderInfoQueryBody
import com.aldafen.ssm.module.goods.net.bean.PayGoodsAuctionBidReq
import com.aldafen.ssm.module.goods.net.bean.PayGoodsAuctionDepositReq
import com.aldafen.ssm.module.goods.net.bean.PayGoodsBidReq
import com.aldafen.ssm.module.goods.net.bean.PayGoodsResp
import com.aldafen.ssm.module.goods.net.bean.PayOrderInfoResponse
import com.aldafen.ssm.module.goods.net.repo.GoodsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch

class GoodsViewModel(
    application: android.app.Application
) : BaseViewModel(application) {

    private val mRepository = GoodsRepository()
    private val behaviorRepository = CommonBehaviorRepository()

    // 获取商品竞价总次数
    fun getAuctionBidTotalCount(activityId: Int, callback: (Int) -> Unit) {
        // Tied to viewModelScope: if the ViewModel is cleared before the request ends, the
        // coroutine is cancelled and the callback never fires.
        viewModelScope.launch {
            mRepository.getAuctionBidTotalCount(activityId)
                .catch {
                    // A thrown exception is only logged here, and the callback is never called.
                    // The same holds for an Error result, which only shows a toast.
                    it.printStackTrace()
                }
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // Null data is reported as a count of 0.
                            callback(result.data ?: 0)
                        }

                        is ApiResult.Error -> {
                            toastBlack(result.msg)
                        }
                    }
                }
        }
    }


    // 查询竞拍扣款金额 (当期拍卖服务费）
    fun queryAuctionServiceFee(
        req: GoodsAuctionBidServiceInfoReq,
        callback: (GoodsAuctionBidServiceInfoResp?) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.queryAuctionServiceFee(req)
                .catch {
                    it.printStackTrace()
                }
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // The callback may receive null when Success carries no data.
                            callback(result.data)
                        }

                        is ApiResult.Error -> {
                            toastBlack(result.msg)
                        }
                    }
                }
        }
    }

    // 针对商品 充值保证金
    fun payRechargeAuctionDeposit(
        req: PayGoodsAuctionDepositReq,
        callback: (PayGoodsResp?) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.payRechargeAuctionDeposit(req)
                .catch {
                    it.printStackTrace()
                }
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            callback(result.data)
                        }
                        is ApiResult.Error -> {
                            toastBlack(result.msg)
                        }
                    }
                }
        }
    }

    // 查询订单
    suspend fun orderInfoQuery(req: OrderInfoQueryBody?): PayOrderInfoResponse? {
        // Suspends the caller until the flow completes and hands back the collected result instead
        // of using a callback.
        return withContext(Dispatchers.IO) {
            var response: PayOrderInfoResponse? = null
            mRepository.orderInfoQuery(req)
                .catch {
                    it.printStackTrace()
                }
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            response = result.data
                        }

                        is ApiResult.Error -> {
                            toastBlack(result.msg)
                        }
                    }
                }
            // Null when the query fails, returns Error or emits no Success, so a null cannot tell
            // those cases apart. With several emissions the last Success wins.
            return@withContext response
        }
    }

    // 商品支付投标权益
    fun payAuctionBidRights(req: PayGoodsBidReq, callback: (PayGoodsResp?) -> Unit) {
        viewModelScope.launch {
            mRepository.payAuctionBidRights(req)
                .catch {
                    it.printStackTrace()
                }
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            callback(result.data)
                        }

                        is ApiResult.Error -> {
                            toastBlack(result.msg)
                        }
                    }
                }
        }
    }

    // 商品投标支付
    fun payAuctionBid(req: PayGoodsAuctionBidReq, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            mRepository.payAuctionBid(req)
                .catch {
                    it.printStackTrace()
                }
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // Null data is reported as false, so the caller sees the same value as
                            // a failed bid.
                            callback(result.data ?: false)
                        }

                        is ApiResult.Error -> {
                            toastBlack(result.msg)
                        }
                    }
                }
        }
    }

    // 添加收藏
    fun addCommonFavorite(body: CommonFavoriteReqBody, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            // Returns a single result directly rather than a flow, so there is no catch step here.
            val result = behaviorRepository.addFavorite(body)
            when (result) {
                is ApiResult.Success -> {
                    callback(result.data)
                }

                is ApiResult.Error -> {
                    toastBlack(result.msg)
                    // Unlike the flow-based calls above, the favorite calls answer the callback on
                    // Error too, passing false after the toast.
                    callback(false)
                }
            }
        }
    }

    //取消收藏
    fun cancelCommonFavorite(body: CommonFavoriteReqBody, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            val result = behaviorRepository.cancelFavorite(body)
            when (result) {
                is ApiResult.Success -> {
                    callback(result.data)
                }

                is ApiResult.Error -> {
                    toastBlack(result.msg)
                    callback(false)
                }
            }
        }
    }
}
