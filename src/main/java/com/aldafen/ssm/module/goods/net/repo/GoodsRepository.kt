/*
 * Wraps the goods, order, auction, question-and-answer, merchant and recommendation endpoints of
 * GoodsApiService in two calling styles. Most methods return a Flow built by request: they call
 * the API, pass the response code and message to responseCodeExceptionHandler, and emit either
 * inside its callback or right after it returns. The question-and-answer and review methods are
 * suspend functions returning an ApiResult from safeApiCall or safeApiCallBoolean, and
 * fetchRecommendList uses requestV2. Apart from the injected services, the only state is a
 * concurrent map of ShopListStore objects keyed by category and type. getRecommendStore fills that
 * map lazily with fetchRecommendList as the page loader, and clearCache empties it.
 */
package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.BaseResponseNullable
import com.aldafen.ssm.common.bean.RecommendMerchantsItemBean
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.viewmodel.HttpBaseRepository
import com.aldafen.ssm.module.goods.net.GoodsApiService
import com.aldafen.ssm.module.goods.net.bean.DutchDetailLoopResp
import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp
import com.aldafen.ssm.module.goods.net.bean.GoodsTimedDetailResp
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.GoodsAuctionDataReq
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionDepositDataResp
import com.aldafen.ssm.module.goods.net.bean.NotPaidOrderPriceBody
import com.aldafen.ssm.module.goods.net.bean.OrderPriceResponse
import com.aldafen.ssm.module.goods.net.bean.PostOrderPriceBody
import com.aldafen.ssm.module.goods.net.bean.SubmitNotPaidOrderBody
import com.aldafen.ssm.module.goods.net.bean.SubmitOrderGoodsRequestBody
import com.aldafen.ssm.module.goods.net.bean.SubmitOrderGoodsResponse
import com.aldafen.ssm.common.bean.ApiResult
import com.aldafen.ssm.module.goods.net.bean.AuctionOrderRequestBody
import com.aldafen.ssm.module.goods.net.bean.GoodsBestReviewResp
import com.aldafen.ssm.module.goods.net.bean.GoodsReview
import com.aldafen.ssm.module.goods.net.bean.OrderStatusRequestBody
import com.aldafen.ssm.module.goods.net.bean.OrderStatusResponse
import com.aldafen.ssm.module.goods.net.bean.QuestionListResp
import com.aldafen.ssm.module.goods.net.bean.SubmitAuctionOrderRequestBody
import com.aldafen.ssm.module.goods.net.bean.TimeEstimateReq
import com.aldafen.ssm.module.goods.net.bean.TimeEstimateResp
import com.aldafen.ssm.common.bean.ApiResponse
import com.aldafen.ssm.common.helper.ResponseCodeEnum
import com.aldafen.ssm.module.goods.net.bean.AnswerListResp
import com.aldafen.ssm.module.goods.net.bean.AnswerQuestionReq
import com.aldafen.ssm.module.goods.net.bean.AskQuestionReq
import com.aldafen.ssm.module.goods.net.bean.CheckBeforeAnswerResp
import com.aldafen.ssm.module.goods.net.bean.CheckBeforeRedirectToAnswerResp
import com.aldafen.ssm.module.goods.net.bean.GoodsAnswer
import com.aldafen.ssm.module.goods.net.bean.GoodsQuestion
import com.aldafen.ssm.module.goods.net.bean.SimpleGoodsInfo
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionBidHistoryResp
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionBidServiceInfoReq
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionBidServiceInfoResp
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionMaxPriceResp
import com.aldafen.ssm.module.goods.net.bean.PayGoodsAuctionDepositReq
import com.aldafen.ssm.module.goods.net.bean.PayGoodsResp
import com.aldafen.ssm.module.goods.net.bean.ShopInfoResp
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingBrandMatchBean
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingCategoryBean
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingMatchReq
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingMatchResultBean
import com.aldafen.ssm.module.goods.net.bean.OrderInfoQueryBody
import com.aldafen.ssm.module.goods.net.bean.PayGoodsAuctionBidReq
import com.aldafen.ssm.module.goods.net.bean.PayGoodsBidReq
import com.aldafen.ssm.module.goods.net.bean.PayOrderInfoResponse
import com.aldafen.ssm.module.goods.net.bean.BiddingAuctionResponse
import com.aldafen.ssm.module.goods.net.bean.BrandStory
import com.aldafen.ssm.module.goods.net.bean.CulturalBazaarHistoryDelReq
import com.aldafen.ssm.module.goods.net.bean.CulturalBazaarHistoryReq
import com.aldafen.ssm.module.goods.net.bean.CulturalBazaarHistoryResp
import com.aldafen.ssm.module.goods.net.bean.MerchantsLicense
import com.aldafen.ssm.module.goods.net.bean.UserCategoryBean
import com.aldafen.ssm.common.bean.RecommendItemBeanList
import com.aldafen.ssm.module.goods.net.bean.CptDictBean
import com.aldafen.ssm.module.goods.net.bean.OrderGoodPayInfoRsp
import com.aldafen.ssm.module.goods.net.bean.SaveUserCategoryReq
import com.aldafen.ssm.module.goods.net.bean.SupportPayChannel
import kotlinx.coroutines.flow.first

/**
 * As a Singleton, one instance and therefore one stores cache is shared by every injection of this
 * repository within its component; the network helpers request, requestV2, safeApiCall and
 * safeApiCallBoolean come from HttpBaseRepository.
 */
@Singleton
class GoodsRepository @Inject constructor() : HttpBaseRepository() {

    /**
     * Field-injected after construction, so it must not be used from the constructor or an init
     * block; it serves every endpoint except the SKU match.
     */
    @Inject
    lateinit var mApi: GoodsApiService

    /**
     * Has the same GoodsApiService type as mApi, but only antiBiddingSkuMatch calls through it, so
     * changing what this field receives affects that one call alone.
     */
    @Inject
    lateinit var mLongApi: GoodsApiService

    /**
     * Holds one ShopListStore per category and type pair; ConcurrentHashMap lets getRecommendStore
     * and clearCache run from different threads without external locking.
     */
    private val stores = ConcurrentHashMap<ShopListStoreKey, ShopListStore>()

    /**
     * Runs the code check with an empty callback and emits the data afterwards, so a null data
     * field reaches collectors as null whenever the handler returns normally.
     */
    fun getGoodsDetail(goodsId: Int, activityId: Int?): Flow<GoodsDetailResp?> {
        return request {
            val goodsDetail = mApi.getGoodsDetail(goodsId, activityId)
            responseCodeExceptionHandler(goodsDetail.code, goodsDetail.msg) { }
            emit(
                goodsDetail.data
            )
        }
    }

    /**
     * Emits the raw response, code and message included, without passing it through
     * responseCodeExceptionHandler, so the collector must interpret the code itself.
     */
    fun checkGoodsDetail(goodsId: Int, activityId: Int?): Flow<BaseResponseNullable<Any?>?> {
        return request {
            val goodsDetail = mApi.checkGoodsDetail(goodsId, activityId)
            emit(goodsDetail)
        }
    }

    /**
     * Emission happens inside the handler callback, so nothing is emitted for this request unless
     * the handler invokes that callback for the returned code.
     */
    fun queryMerchantsHomePageInfoByMerchantsId(merchantsId: String): Flow<List<RecommendMerchantsItemBean>?> {
        return request {
            val data = mApi.queryMerchantsHomePageInfoByMerchantsId(merchantsId)
            responseCodeExceptionHandler(data.code, data.msg) {
                emit(data.data)
            }
        }
    }

    /**
     * Same pattern as the merchants-id lookup, keyed by a numeric user id instead of a string
     * merchants id.
     */
    fun queryMerchantsHomePageInfoByUserId(userId: Int): Flow<List<RecommendMerchantsItemBean>?> {
        return request {
            val data = mApi.queryMerchantsHomePageInfoByUserId(userId)
            responseCodeExceptionHandler(data.code, data.msg) {
                emit(data.data)
            }
        }
    }

    //分时竞价-商品详情
    fun getSplitTimeDetail(activityId: Int): Flow<GoodsTimedDetailResp?> {
        return request {
            val data = mApi.getSplitTimeDetail(activityId)
            responseCodeExceptionHandler(data.code, data.msg) {
                emit(data.data)
            }
        }
    }

    //Dutch-商品详情
    fun getDutchDetail(activityId: Int): Flow<DutchDetailLoopResp?> {
        // Like the split-time detail, this lookup is keyed only by the activity id; no goods id is
        // sent.
        return request {
            val data = mApi.getDutchDetail(activityId)
            responseCodeExceptionHandler(data.code, data.msg) {
                emit(data.data)
            }
        }
    }
    


    /**
     *  保证金详情:
     */
    fun queryUserAuctionDepositData(
        req: GoodsAuctionDataReq,
    ): Flow<GoodsAuctionDepositDataResp> = request {
        val baseResponse: BaseResponse<GoodsAuctionDepositDataResp> =
            mApi.queryUserAuctionDepositData(req)

        // The data is only emitted once the response code has been accepted
        responseCodeExceptionHandler(
            code = baseResponse.code,
            msg = baseResponse.msg,
            requestType = { emit(baseResponse.data) }
        )

    }

    //region 下单

    /**
     * 获取下单选择支付项目响应内容
     */
    fun getOrderPrice(body: PostOrderPriceBody): Flow<OrderPriceResponse> = request {
        // Unlike queryUserAuctionDepositData, the callback is empty and the emit follows the
        // handler, so emission depends only on the handler returning rather than on it calling
        // back.
        val baseResponse: BaseResponse<OrderPriceResponse> = mApi.getOrderPrice(body)
        responseCodeExceptionHandler(
            code = baseResponse.code,
            msg = baseResponse.msg,
            requestType = {}
        )
        emit(baseResponse.data)
    }


    /**
     *  待支付商品订单 -  获取下单选择支付项目响应内容
     */
    fun getNotPaidOrderPrice(orderId: Int): Flow<OrderPriceResponse> = request {
        // Only the id of an existing unpaid order is sent, wrapped in NotPaidOrderPriceBody,
        // whereas getOrderPrice sends a full PostOrderPriceBody.
        val orderPriceBody = NotPaidOrderPriceBody(orderId = orderId)
        val baseResponse: BaseResponse<OrderPriceResponse> =
            mApi.getNotPaidOrderPrice(orderPriceBody)
        responseCodeExceptionHandler(
            code = baseResponse.code,
            msg = baseResponse.msg,
            requestType = {}
        )
        emit(baseResponse.data)
    }


    /**
     * 用户选择提交支付响应内容
     */
    fun submitOrder(body: SubmitOrderGoodsRequestBody): Flow<SubmitOrderGoodsResponse> =
        request {
            // Returns SubmitOrderGoodsResponse, the same type as submitNotPaidOrder and
            // submitAuctionOrder, so callers can handle all three submit results the same way.
            val baseResponse: BaseResponse<SubmitOrderGoodsResponse> =
                mApi.submitOrder(body)
            responseCodeExceptionHandler(
                code = baseResponse.code,
                msg = baseResponse.msg,
                requestType = {}
            )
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
                requestType = {}
            )
            emit(baseResponse.data)
        }

    //endregion 下单




    fun getAuctionOrderPrice(body: AuctionOrderRequestBody): Flow<OrderPriceResponse> = request {
        // Passes code and msg positionally and requestType by name; the flow of steps is the same
        // as getOrderPrice, with the emit after the check.
        val response = mApi.getAuctionOrderPrice(body)
        responseCodeExceptionHandler(response.code, response.msg, requestType = {})
        emit(response.data)
    }

    fun submitAuctionOrder(body: SubmitAuctionOrderRequestBody): Flow<SubmitOrderGoodsResponse> = request {
        val response = mApi.submitAuctionOrder(body)
        responseCodeExceptionHandler(response.code, response.msg, requestType = {})
        emit(response.data)
    }

    fun getOrderStatus(body: OrderStatusRequestBody): Flow<OrderStatusResponse> = request {
        val response = mApi.getOrderStatus(body)
        responseCodeExceptionHandler(response.code, response.msg, requestType = {})
        emit(response.data)
    }

    /* Estimated Shipping Time */
    suspend fun getTimeEstimate(req: TimeEstimateReq): ApiResult<TimeEstimateResp> {
        // The methods from here through deleteAnswer are suspend functions returning ApiResult, so
        // failures come back as a value from safeApiCall instead of through a Flow.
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




    /**
     * 查询我的问题列表
     */
    suspend fun queryMyQuestionList(
        minId: Long,
        limitSize: Int,
    ): ApiResult<List<GoodsQuestion>> = safeApiCall {
        // Paging here is by a minimum id and a size, not by page number, so the pageNum counters
        // used by queryAnswerList do not apply.
        mApi.queryMyQuestionList(minId = minId, limitSize = limitSize)
    }

    /**
     * 查询我的回答列表
     */
    suspend fun queryMyAnswerList(
        minId: Long,
        limitSize: Int
    ): ApiResult<List<GoodsAnswer>> = safeApiCall {
        // Mirrors queryMyQuestionList for the current user's answers, with the same minId and
        // limitSize paging.
        mApi.queryMyAnswerList(minId = minId, limitSize = limitSize)
    }

    /**
     * 查询问题&回答列表
     *
     * @param questionId 问题id
     * @param answerId 回答id
     */
    suspend fun queryAnswerList(
        questionId: Long,
        answerId: Long,
        pageNum: Int,
        pageSize: Int,
    ): ApiResult<AnswerListResp> = safeApiCall {
        // Named arguments pin each value to its API parameter, which matters because questionId
        // and answerId are both Long and pageNum and pageSize are both Int, so a positional swap
        // would still compile.
        mApi.queryAnswerList(
            pageNum = pageNum,
            pageSize = pageSize,
            questionId = questionId,
            answerId = answerId
        )
    }

    /**
     * 检查在回答前
     */
    suspend fun checkBeforeAnswer(questionId: Long): ApiResult<CheckBeforeAnswerResp> =
        safeApiCall {
            mApi.checkBeforeAnswer(questionId)
        }


    /**
     * 回答问题时判断是否需要跳转到专门的回答页
     */
    suspend fun checkBeforeRedirectToAnswer(questionId: Long): ApiResult<CheckBeforeRedirectToAnswerResp> {
        // The API call is made outside safeApiCall so the raw response can be inspected for the
        // success-with-null case before it is wrapped.
        val process = try {
            mApi.checkBeforeRedirectToAnswer(questionId)
        } catch (e: Exception) {
            // Rethrowing inside safeApiCall hands a thrown exception to safeApiCall's handling
            // rather than letting it propagate directly out of this function.
            return safeApiCall { throw e }
        }
        // A success code (either SUCCESS or SUCCESS_NEW) with null data is answered locally as
        // showAnswerInput = null, so a successful call always yields a usable value. A non-success
        // code falls through to the normal wrapping below.
        if ((process.code == ResponseCodeEnum.SUCCESS.code || process.code == ResponseCodeEnum.SUCCESS_NEW.code)
            && process.data == null
        ) {
            //成功但data为null时视为不需要跳转
            return ApiResult.Success(CheckBeforeRedirectToAnswerResp(showAnswerInput = null))
        }
        // Wraps the response already fetched above, so no second request is made; the lambda only
        // returns process.
        return safeApiCall {
            process
        }
    }

    /**
     * 查询精简商品信息
     */
    suspend fun querySimpleGoods(goodsId: Int): ApiResult<SimpleGoodsInfo> =
        safeApiCall {
            mApi.querySimpleGoods(goodsId)
        }

    /**
     * 提问
     */
    suspend fun askQuestion(params: AskQuestionReq): ApiResult<Long> = safeApiCall {
        // Like answerQuestion, this yields a Long taken from the response data rather than a full
        // question object.
        mApi.askQuestion(params)
    }

    /**
     * 回答问题
     */
    suspend fun answerQuestion(params: AnswerQuestionReq): ApiResult<Long> = safeApiCall {
        mApi.answerQuestion(params)
    }

    /**
     * 删除提问
     */
    suspend fun deleteQuestion(questionId: Long): ApiResult<Boolean> = safeApiCallBoolean {
        // Uses safeApiCallBoolean rather than safeApiCall, so the result type is
        // ApiResult<Boolean>, as it is for deleteAnswer.
        mApi.deleteQuestion(questionId)
    }

    /**
     * 删除回答
     */
    suspend fun deleteAnswer(answerId: Long): ApiResult<Boolean> = safeApiCallBoolean {
        mApi.deleteAnswer(answerId)
    }



    //******************************auction net method******************************//
    /**
     * 查询商家信息
     */
    suspend fun queryShopInfo(merchantsId: String): ApiResult<ShopInfoResp> {
        return safeApiCall {
            mApi.queryShopInfo(merchantsId)
        }
    }

    /**
     * 查询竞拍成交出价记录
     */
    fun queryAuctionBidHistory(req: GoodsAuctionDataReq): Flow<List<GoodsAuctionBidHistoryResp>> = request {
        // Inside apply, code, msg and data resolve to the response, while emit still targets the
        // flow built by request, so the data is emitted only through the handler callback.
        mApi.queryAuctionBidHistory(req).apply {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    /**
     * 查询竞拍最高价
     */
    fun queryAuctionMaxPrice(req: GoodsAuctionDataReq): Flow<GoodsAuctionMaxPriceResp> = request {
        mApi.queryAuctionMaxPrice(req).apply {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    fun getAuctionEnableBidCount(req: GoodsAuctionDataReq): Flow<Int> = request {
        mApi.getAuctionEnableBidCount(req).apply {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    /**
     * Takes just the activity id rather than a GoodsAuctionDataReq like the neighbouring auction
     * queries.
     */
    fun getAuctionBidTotalCount(activityId: Int): Flow<Int> = request {
        mApi.getAuctionBidTotalCount(activityId).apply {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    /**
     * 获取竞拍中标费用接口
     */
    fun queryAuctionServiceFee(req: GoodsAuctionBidServiceInfoReq): Flow<GoodsAuctionBidServiceInfoResp> = request {
        mApi.queryAuctionServiceFee(req).apply {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    /**
     * 竞拍保证金充值
     */
    fun payRechargeAuctionDeposit(req: PayGoodsAuctionDepositReq): Flow<PayGoodsResp?> = request {
        // The emitted PayGoodsResp is nullable, so collectors must handle a null value even when
        // the code check passes.
        mApi.payRechargeAuctionDeposit(req).apply {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }
    //******************************auction net method******************************//





    /**
     * 订单查询
     */
    fun orderInfoQuery(req: OrderInfoQueryBody): Flow<PayOrderInfoResponse?> {
        return request {
            // The body is unpacked into bizOrderNo and type, which are passed to the API as
            // separate arguments.
            with(mApi.orderInfoQuery(bizOrderNo = req.bizOrderNo, type = req.type)) {
                responseCodeExceptionHandler(code, msg) { emit(data) }
            }
        }
    }

    /**
     * 支付出价权
     */
    fun payAuctionBidRights(req: PayGoodsBidReq): Flow<PayGoodsResp?> {
        return request {
            // Within with, code, msg and data refer to the bid-rights response, and emit goes to
            // the enclosing flow only through the handler callback.
            with(mApi.payAuctionBidRights(req)) {
                responseCodeExceptionHandler(code, msg) { emit(data) }
            }
        }
    }

    /**
     * 竞拍出价
     */
    fun payAuctionBid(req: PayGoodsAuctionBidReq): Flow<Boolean?> {
        return request {
            // Emits a nullable Boolean from the bid call, so null and false reach the collector as
            // distinct values.
            with(mApi.payAuctionBid(req)) {
                responseCodeExceptionHandler(code, msg) { emit(data) }
            }
        }
    }

    /**
     * 反竞拍分类列表
     */
    fun antiBiddingCategoryList(): Flow<List<AntiBiddingCategoryBean>?> {
        return request {
            // the endpoint takes an empty body
            with(mApi.antiBiddingCategoryList(Any())) {
                responseCodeExceptionHandler(code, msg) { emit(data) }
            }
        }
    }

    /**
     * 品牌模糊搜索
     */
    fun antiBiddingBrandSearch(keyword: String?): Flow<List<AntiBiddingBrandMatchBean>?> {
        // A null keyword is forwarded to the API unchanged.
        return request {
            with(mApi.antiBiddingBrandSearch(keyword)) {
                responseCodeExceptionHandler(code, msg) { emit(data) }
            }
        }
    }

    /**
     * 货品模糊搜索
     */
    fun antiBiddingSkuMatch(req: AntiBiddingMatchReq): Flow<AntiBiddingMatchResultBean?> {
        return request {
            // This is the only request routed through mLongApi instead of mApi.
            with(mLongApi.antiBiddingSkuMatch(req)) {
                // data is emitted after the code check, outside the handler
                responseCodeExceptionHandler(code, msg) { }
                emit(data)
            }
        }
    }





    /**
     * 获取文旅集市最近浏览历史列表
     */
    fun getCulturalBazaarHistoryList(req: CulturalBazaarHistoryReq): Flow<CulturalBazaarHistoryResp> {
        return request {
            with(req) {
                // Fields of req are passed positionally in the order searchContent, pageNum,
                // pageSize, browsingType, which has to match the API method's parameter order.
                val data = mApi.getCulturalBazaarHistoryList(
                    searchContent,
                    pageNum,
                    pageSize,
                    browsingType
                )

                responseCodeExceptionHandler(
                    code = data.code,
                    msg = data.msg,
                    requestType = {}
                )
                emit(data.data)
            }
        }
    }

    fun delCulturalBazaarHistory(req: CulturalBazaarHistoryDelReq): Flow<Boolean> {
        return request {
            val data = mApi.delCulturalBazaarHistory(req)

            responseCodeExceptionHandler(
                code = data.code,
                msg = data.msg,
                requestType = {}
            )
            // The result is true only when the raw code equals 200; if the handler returns
            // normally for some other code, false is emitted instead of an error.
            emit(data.code == 200)
        }
    }

    /**
     * 查询品牌故事
     */
    fun queryBrandStoryByMerchantsId(merchantsId: String): Flow<BrandStory> {
        return request {
            val data = mApi.queryBrandStoryByMerchantsId(merchantsId)
            // The result is emitted from the handler's callback
            responseCodeExceptionHandler(data.code,
                data.msg,
                requestType = { emit(data.data) })
        }
    }

    /**
     * Follows the same callback-emission pattern as queryBrandStoryByMerchantsId, keyed by the
     * same merchants id.
     */
    fun queryMerchantsQualification(merchantsId: String): Flow<MerchantsLicense> {
        return request {
            val data = mApi.queryMerchantsQualification(merchantsId)
            // The result is emitted from the handler's callback
            responseCodeExceptionHandler(data.code,
                data.msg,
                requestType = { emit(data.data) })
        }
    }

    /**
     * Takes no arguments and emits the response data once the handler returns.
     */
    fun queryTopOneBiddingAuction(): Flow<BiddingAuctionResponse> {

        return request {
            val data = mApi.queryTopOneBiddingAuction()

            responseCodeExceptionHandler(data.code,
                data.msg,
                requestType = {})

            emit(data.data)
        }
    }

    /**
     * 获取用户分类
     */
    suspend fun getUserCategoryList(): Flow<UserCategoryBean> {
        // Declared suspend although it only builds and returns a Flow, so callers need a coroutine
        // just to obtain the flow.
        return request {
            val data = mApi.getUserCategoryList()

            // The result is emitted from the handler's callback
            responseCodeExceptionHandler(data.code,
                data.msg,
                requestType = { emit(data.data) })
        }
    }



    /**
     * The type parameter is written out because the emitted value is rsp.msg, the server's message
     * string, not a data payload.
     */
    fun saveUserCustomCategory(params: SaveUserCategoryReq) = request<String> {
        val rsp = mApi.saveUserCustom(params)
        responseCodeExceptionHandler(rsp.code, rsp.msg) {
            emit(rsp.msg)
        }
    }

    /**
     * pageNum defaults to 1, so callers loading the first page can omit it; this is also declared
     * suspend while returning a Flow.
     */
    suspend fun getRecommendList(categoryCode: String?, type: Int, pageNum: Int = 1): Flow<RecommendItemBeanList> {
        return request {
            // Named arguments map categoryCode, pageNum and type explicitly rather than relying on
            // the API's parameter order.
            val rsp = mApi.getRecommendList(categoryCode = categoryCode, pageNum = pageNum, type = type)

            responseCodeExceptionHandler(rsp.code, rsp.msg) {
                emit(rsp.data)
            }
        }
    }


    /**
     * 获取推荐列表
     */
    suspend fun fetchRecommendList(category: String?, type: Int, page: Int): List<RecommendMerchantsItemBean> {

        // Takes only the first value emitted by requestV2; if that flow completes without
        // emitting, first throws NoSuchElementException.
        val list = requestV2 {
            mApi.getRecommendList(category, type, page)
        }.first().also { response ->
            response.removeIf { !isValidRecommendItem(it) } // 过滤无效数据
        }
        // The returned list is the same list the removeIf above mutated in place, with invalid
        // items already removed.
        return list
    }

    /**
     * A null item, or one whose merchantsId is null or zero-length, counts as invalid; an item
     * with any non-empty merchantsId is kept by fetchRecommendList's filter.
     */
    private fun isValidRecommendItem(item: RecommendMerchantsItemBean?): Boolean = !item?.merchantsId.isNullOrEmpty()


    /**
     * Returns the cached store for this category and type, creating it on first use; later calls
     * with an equal key get the same instance until clearCache runs. Under a race the Kotlin
     * getOrPut extension on a ConcurrentMap may build a store more than once, but only one is kept
     * in the map.
     */
    fun getRecommendStore(category: String, type: Int): ShopListStore {
        val key = ShopListStoreKey(category, type)
        return stores.getOrPut(key) {
            // The loader captures the key, so each page fetch uses the key's category code and
            // type together with the page number it is given.
            ShopListStore(key) { page, pageSize -> fetchRecommendList(key.categoryCode, key.type, page) }
        }
    }

    /**
     * Removes every store from the map; stores callers already hold are unaffected by this, but
     * the next getRecommendStore call for any key builds a new one.
     */
    fun clearCache() {
        stores.clear()
    }


    /**
     * 获取是否支付结果
     * @param orderId 订单id
     */
    fun getOrderPayInfo(orderId: Int) = request<OrderGoodPayInfoRsp> {
        // The handler callback is empty and the emit follows it, so the pay info is emitted,
        // possibly null, whenever the handler returns normally.
        val rsp = mApi.getOrderPayInfo(orderId)
        responseCodeExceptionHandler(rsp.code, rsp.msg) {
        }
        emit(rsp.data)
    }


    /**
     * 获取字典等
     */
    suspend fun getDictList() = request<List<CptDictBean>> {
        // Like getUserCategoryList, this is a suspend function that returns a Flow, and the
        // dictionary list is emitted only from the handler callback.
        val rsp = mApi.getDictList()
        responseCodeExceptionHandler(rsp.code, rsp.msg) {
            emit(rsp.data)
        }
    }

    /**
     * 获取商户支持的充值渠道
     * @param merchantId 商户ID
     */
    fun getSupportPayChannels(merchantId: String?, orderId: Int?) = request<SupportPayChannel> {
        // Both merchantId and orderId are nullable and forwarded unchanged, so either may be
        // omitted from the request.
        val rsp = mApi.getSupportPayChannels(merchantId, orderId)
        responseCodeExceptionHandler(rsp.code, rsp.msg) {
            emit(rsp.data)
        }
    }
}
