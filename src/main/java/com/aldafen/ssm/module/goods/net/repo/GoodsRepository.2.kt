package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.GoodsAuctionDataReq
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.viewmodel.HttpBaseRepository
import com.aldafen.ssm.module.goods.net.GoodsApiService
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionDepositDataResp
import com.aldafen.ssm.module.goods.net.bean.NotPaidOrderPriceBody
import com.aldafen.ssm.module.goods.net.bean.OrderPriceResponse
import com.aldafen.ssm.module.goods.net.bean.PostOrderPriceBody
import com.aldafen.ssm.module.goods.net.bean.SubmitNotPaidOrderBody
import com.aldafen.ssm.module.goods.net.bean.SubmitOrderGoodsRequestBody
import com.aldafen.ssm.module.goods.net.bean.SubmitOrderGoodsResponse

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

/**
 * One shared instance, so mApi is injected once and reused by every call.
 */
@Singleton
internal class GoodsRepository : HttpBaseRepository() {
    /**
     * Set by field injection. Reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: GoodsApiService

    /**
     *  保证金详情:
     */
    fun queryUserAuctionDepositData(
        req: GoodsAuctionDataReq,
    ): Flow<GoodsAuctionDepositDataResp> = request {
        // Unlike the order calls below, emission happens inside the handler's action here, so data
        // is emitted only if the handler invokes it.
        val baseResponse: BaseResponse<GoodsAuctionDepositDataResp> =
            mApi.queryUserAuctionDepositData(req)

        // The data is only emitted once the response code has been accepted
        responseCodeExceptionHandler(
            code = baseResponse.code,
            msg = baseResponse.msg,
            action = { emit(baseResponse.data) }
        )

    }

    //region 下单

    /**
     * 获取下单选择支付项目响应内容
     */
    fun getOrderPrice(body: PostOrderPriceBody): Flow<OrderPriceResponse> = request {
        val baseResponse: BaseResponse<OrderPriceResponse> = mApi.getOrderPrice(body)
        responseCodeExceptionHandler(
            code = baseResponse.code,
            msg = baseResponse.msg,
            action = {}
        )
        // Emission comes after the code check, so data is emitted only if
        // responseCodeExceptionHandler returns normally. Its empty action means nothing else runs
        // when the code is accepted.
        emit(baseResponse.data)
    }


    /**
     *  待支付商品订单 -  获取下单选择支付项目响应内容
     */
    fun getNotPaidOrderPrice(orderId: Int): Flow<OrderPriceResponse> = request {
        // The unpaid-order price request takes only the order id, wrapped in a body.
        val orderPriceBody = NotPaidOrderPriceBody(orderId = orderId)
        val baseResponse: BaseResponse<OrderPriceResponse> =
            mApi.getNotPaidOrderPrice(orderPriceBody)
        responseCodeExceptionHandler(
            code = baseResponse.code,
            msg = baseResponse.msg,
            action = {}
        )
        emit(baseResponse.data)
    }


    /**
     * 用户选择提交支付响应内容
     */
    fun submitOrder(body: SubmitOrderGoodsRequestBody): Flow<SubmitOrderGoodsResponse> =
        request {
            val baseResponse: BaseResponse<SubmitOrderGoodsResponse> =
                mApi.submitOrder(body)
            responseCodeExceptionHandler(
                code = baseResponse.code,
                msg = baseResponse.msg,
                action = {}
            )
            // As with the price calls, the response is emitted only after the code check returns.
            emit(baseResponse.data)
        }

    /**
     *  支付未支付/订单商品信息
     */
    fun submitNotPaidOrder(body: SubmitNotPaidOrderBody): Flow<SubmitOrderGoodsResponse> =
        request {
            val baseResponse: BaseResponse<SubmitOrderGoodsResponse> =
                mApi.submitNotPaidOrder(body)
            responseCodeExceptionHandler(
                code = baseResponse.code,
                msg = baseResponse.msg,
                action = {}
            )
            emit(baseResponse.data)
        }

    //endregion 下单

}
