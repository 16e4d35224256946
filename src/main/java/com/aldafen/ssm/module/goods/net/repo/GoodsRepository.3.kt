package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.ApiResult
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.viewmodel.HttpBaseRepository
import com.aldafen.ssm.module.goods.net.GoodsApiService
import com.aldafen.ssm.module.goods.net.bean.AuctionOrderRequestBody
import com.aldafen.ssm.module.goods.net.bean.GoodsBestReviewResp
import com.aldafen.ssm.module.goods.net.bean.GoodsReview
import com.aldafen.ssm.module.goods.net.bean.OrderPriceResponse
import com.aldafen.ssm.module.goods.net.bean.OrderStatusRequestBody
import com.aldafen.ssm.module.goods.net.bean.OrderStatusResponse
import com.aldafen.ssm.module.goods.net.bean.QuestionListResp
import com.aldafen.ssm.module.goods.net.bean.SubmitAuctionOrderRequestBody
import com.aldafen.ssm.module.goods.net.bean.SubmitOrderGoodsResponse
import com.aldafen.ssm.module.goods.net.bean.TimeEstimateReq
import com.aldafen.ssm.module.goods.net.bean.TimeEstimateResp

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

/**
 * One shared instance. mApi is set by field injection, so calls made before injection will fail.
 */
@Singleton
class GoodsRepository : HttpBaseRepository() {

    /**
     * Reading this before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: GoodsApiService

    fun getAuctionOrderPrice(body: AuctionOrderRequestBody): Flow<OrderPriceResponse> = request {
        val response = mApi.getAuctionOrderPrice(body)
        // The code check runs before emit, so response.data reaches the collector only after the
        // check returns. The empty errorHandler adds no handling of its own. The same order holds
        // in the two methods below.
        responseCodeExceptionHandler(response.code, response.msg, errorHandler = {})
        emit(response.data)
    }

    fun submitAuctionOrder(body: SubmitAuctionOrderRequestBody): Flow<SubmitOrderGoodsResponse> = request {
        val response = mApi.submitAuctionOrder(body)
        responseCodeExceptionHandler(response.code, response.msg, errorHandler = {})
        emit(response.data)
    }

    fun getOrderStatus(body: OrderStatusRequestBody): Flow<OrderStatusResponse> = request {
        val response = mApi.getOrderStatus(body)
        responseCodeExceptionHandler(response.code, response.msg, errorHandler = {})
        emit(response.data)
    }

    /* Estimated Shipping Time */
    suspend fun getTimeEstimate(req: TimeEstimateReq): ApiResult<TimeEstimateResp> {
        // Unlike the Flow-based order calls above, no response-code check is made here. The
        // outcome is returned as an ApiResult from safeApiCall rather than emitted.
        return safeApiCall { mApi.getTimeEstimate(req) }
    }

    /** Get the best review of a product */
    suspend fun queryGoodsBestReview(goodsId: Int): ApiResult<GoodsBestReviewResp> =
        safeApiCall { mApi.queryGoodsBestReview(goodsId) }

    /** Get a paginated list of reviews filtered by tab */
    suspend fun queryGoodsReviewList(
        goodsId: Int,
        tabType: Int,
        pageNum: Int,
        pageSize: Int
    ): ApiResult<List<GoodsReview>> =
        safeApiCall { mApi.queryGoodsReviewList(pageNum, pageSize, goodsId, tabType) }

    /**
     * Get a paginated list of questions.
     */
    suspend fun queryQuestionList(
        goodsId: Int,
        pageNum: Int,
        pageSize: Int,
        questionId: Long? = null
    ): ApiResult<QuestionListResp> =
        safeApiCall { mApi.queryQuestionList(pageNum, pageSize, goodsId, questionId) }

}
