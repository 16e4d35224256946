/*
 * Declares the suspend HTTP calls that the goods module makes to the promotion, trade, goods,
 * merchants, pay and app services. Retrofit builds a proxy implementation from these declarations.
 * Each method maps its arguments to query keys, path segments or a request body. The configured
 * converter turns each reply into the wrapper type named as that method's return type. Relative
 * paths resolve against the base URL given when the Retrofit instance is built. Callers must
 * invoke these from a coroutine, and a non-2xx reply or a network failure is thrown as an
 * exception rather than returned inside the wrapper.
 */
package com.aldafen.ssm.module.goods.net

import com.aldafen.ssm.common.bean.ApiResponse
import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.BaseResponseNullable
import com.aldafen.ssm.common.bean.BaseV2Response
import com.aldafen.ssm.common.bean.GoodsAuctionDataReq
import com.aldafen.ssm.common.bean.RecommendItemBeanList
import com.aldafen.ssm.common.bean.RecommendMerchantsItemBean
import com.aldafen.ssm.module.goods.net.bean.AnswerListResp
import com.aldafen.ssm.module.goods.net.bean.AnswerQuestionReq
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingBrandMatchBean
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingCategoryBean
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingMatchReq
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingMatchResultBean
import com.aldafen.ssm.module.goods.net.bean.AskQuestionReq
import com.aldafen.ssm.module.goods.net.bean.AuctionOrderRequestBody
import com.aldafen.ssm.module.goods.net.bean.BiddingAuctionResponse
import com.aldafen.ssm.module.goods.net.bean.BrandStory
import com.aldafen.ssm.module.goods.net.bean.CheckBeforeAnswerResp
import com.aldafen.ssm.module.goods.net.bean.CheckBeforeRedirectToAnswerResp
import com.aldafen.ssm.module.goods.net.bean.CptDictBean
import com.aldafen.ssm.module.goods.net.bean.CulturalBazaarHistoryDelReq
import com.aldafen.ssm.module.goods.net.bean.CulturalBazaarHistoryResp
import com.aldafen.ssm.module.goods.net.bean.DutchDetailLoopResp
import com.aldafen.ssm.module.goods.net.bean.GoodsAnswer
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionBidHistoryResp
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionBidServiceInfoReq
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionBidServiceInfoResp
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionDepositDataResp
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionMaxPriceResp
import com.aldafen.ssm.module.goods.net.bean.GoodsBestReviewResp
import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp
import com.aldafen.ssm.module.goods.net.bean.GoodsQuestion
import com.aldafen.ssm.module.goods.net.bean.GoodsReview
import com.aldafen.ssm.module.goods.net.bean.GoodsTimedDetailResp
import com.aldafen.ssm.module.goods.net.bean.MerchantsLicense
import com.aldafen.ssm.module.goods.net.bean.NotPaidOrderPriceBody
import com.aldafen.ssm.module.goods.net.bean.OrderGoodPayInfoRsp
import com.aldafen.ssm.module.goods.net.bean.OrderPriceResponse
import com.aldafen.ssm.module.goods.net.bean.OrderStatusRequestBody
import com.aldafen.ssm.module.goods.net.bean.OrderStatusResponse
import com.aldafen.ssm.module.goods.net.bean.PayGoodsAuctionBidReq
import com.aldafen.ssm.module.goods.net.bean.PayGoodsAuctionDepositReq
import com.aldafen.ssm.module.goods.net.bean.PayGoodsBidReq
import com.aldafen.ssm.module.goods.net.bean.PayGoodsResp
import com.aldafen.ssm.module.goods.net.bean.PayOrderInfoResponse
import com.aldafen.ssm.module.goods.net.bean.PostOrderPriceBody
import com.aldafen.ssm.module.goods.net.bean.QuestionListResp
import com.aldafen.ssm.module.goods.net.bean.SaveUserCategoryReq
import com.aldafen.ssm.module.goods.net.bean.ShopInfoResp
import com.aldafen.ssm.module.goods.net.bean.SimpleGoodsInfo
import com.aldafen.ssm.module.goods.net.bean.SubmitAuctionOrderRequestBody
import com.aldafen.ssm.module.goods.net.bean.SubmitNotPaidOrderBody
import com.aldafen.ssm.module.goods.net.bean.SubmitOrderGoodsRequestBody
import com.aldafen.ssm.module.goods.net.bean.SubmitOrderGoodsResponse
import com.aldafen.ssm.module.goods.net.bean.SupportPayChannel
import com.aldafen.ssm.module.goods.net.bean.TimeEstimateReq
import com.aldafen.ssm.module.goods.net.bean.TimeEstimateResp
import com.aldafen.ssm.module.goods.net.bean.UserCategoryBean

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GoodsApiService {
    /**
     * Retrofit omits a null query argument, so checkGoodsDetail(12, null) requests
     * checkGoodsDetail?goodsId=12 with no activityId key at all.
     */
    @GET("ssm-promotion/api/promotion/open/merchants/checkGoodsDetail")
    suspend fun checkGoodsDetail(
        @Query("goodsId") goodsId: Int,
        @Query("activityId") activityId: Int?
    ): BaseResponseNullable<Any?>

    /**
     * Takes the same goodsId and activityId pair as checkGoodsDetail, again dropping a null
     * activityId, but returns a typed GoodsDetailResp instead of Any.
     */
    @GET("ssm-promotion/api/promotion/open/merchants/goodsDetail")
    suspend fun getGoodsDetail(
        @Query("goodsId") goodsId: Int,
        @Query("activityId") activityId: Int?
    ): BaseResponseNullable<GoodsDetailResp>

    /**
     * pageNum defaults to 1 when a Kotlin caller leaves it out. So getRecommendList(null, 2) sends
     * type=2&pageNum=1, and the null categoryCode is dropped.
     */
    @GET("ssm-promotion/api/promotion/open/merchants/recommendList")
    suspend fun getRecommendList(
        @Query("categoryCode") categoryCode: String?,
        @Query("type") type: Int,
        @Query("pageNum") pageNum: Int = 1,
    ): BaseV2Response<RecommendItemBeanList>

    /**
     * Auction orders post to the unified order endpoint, not v1/submitOrder. Both calls return
     * SubmitOrderGoodsResponse, so one result handler fits both.
     */
    @POST("ssm-trade/api/trade/submitUnifyOrder")
    suspend fun submitAuctionOrder(@Body body: SubmitAuctionOrderRequestBody): BaseResponse<SubmitOrderGoodsResponse>

    @POST("ssm-trade/api/trade/v1/submitOrder")
    suspend fun submitOrder(@Body body: SubmitOrderGoodsRequestBody): BaseResponse<SubmitOrderGoodsResponse>

    @POST("ssm-trade/api/trade/getOrderStatus")
    suspend fun getOrderStatus(@Body body: OrderStatusRequestBody): BaseResponse<OrderStatusResponse>

    @POST("ssm-trade/api/trade/v1/getOrderPrice")
    suspend fun getOrderPrice(@Body body: PostOrderPriceBody): BaseResponse<OrderPriceResponse>

    /**
     * Pairs with submitAuctionOrder on the unified endpoints, as getOrderPrice pairs with
     * submitOrder on v1. getOrderPrice, getAuctionOrderPrice and getNotPaidOrderPrice all return
     * OrderPriceResponse.
     */
    @POST("ssm-trade/api/trade/getUnifyOrderPrice")
    suspend fun getAuctionOrderPrice(@Body body: AuctionOrderRequestBody): BaseResponse<OrderPriceResponse>

    /**
     * Both keys are nullable, and whichever is null is omitted. A call with both null sends the
     * request with no query string.
     */
    @GET("ssm-trade/api/trade/getSupportPayChannels")
    suspend fun getSupportPayChannels(
        @Query("merchantId") merchantId: String?,
        @Query("orderId") orderId: Int?,
    ): BaseResponse<SupportPayChannel>

    @POST("ssm-goods/api/goods/new/getTimeEstimate")
    suspend fun getTimeEstimate(@Body params: TimeEstimateReq): ApiResponse<TimeEstimateResp>


    /**
     * A null name leaves the name key off the request entirely, rather than sending an empty
     * value.
     */
    @GET("ssm-merchants/api/merchants/open/queryMerchantsBrandSelect")
    suspend fun antiBiddingBrandSearch(
        @Query("name") name: String?
    ): BaseResponseNullable<List<AntiBiddingBrandMatchBean>>

    /**
     * The body is typed Any?, so only the configured converter decides how the passed object is
     * serialized. Nothing here constrains its shape.
     */
    @POST("ssm-merchants/api/merchants/category/new/findList")
    suspend fun antiBiddingCategoryList(@Body params: Any?): BaseResponseNullable<List<AntiBiddingCategoryBean>>

    @POST("ssm-promotion/api/promotion/activity/queryReverseSku")
    suspend fun antiBiddingSkuMatch(@Body params: AntiBiddingMatchReq): BaseResponseNullable<AntiBiddingMatchResultBean>

    @POST("ssm-goods/api/goods/qa/askQuestion")
    suspend fun askQuestion(@Body params: AskQuestionReq): ApiResponse<Long>

    /**
     * The id is substituted into the path. For example, deleteQuestion(42) issues DELETE
     * ssm-goods/api/goods/qa/question/42 with no body.
     */
    @DELETE("ssm-goods/api/goods/qa/question/{questionId}")
    suspend fun deleteQuestion(@Path("questionId") questionId: Long): ApiResponse<Any>

    /**
     * A separate check from checkBeforeRedirectToAnswer below. Both are keyed by questionId, but
     * each returns its own response type.
     */
    @GET("ssm-goods/api/goods/qa/checkBeforeAnswer")
    suspend fun checkBeforeAnswer(@Query("questionId") questionId: Long): ApiResponse<CheckBeforeAnswerResp>

    @POST("ssm-goods/api/goods/qa/answerQuestion")
    suspend fun answerQuestion(@Body params: AnswerQuestionReq): ApiResponse<Long>

    @DELETE("ssm-goods/api/goods/qa/answer/{answerId}")
    suspend fun deleteAnswer(@Path("answerId") answerId: Long): ApiResponse<Any>

    @GET("ssm-goods/api/goods/qa/checkBeforeRedirectToAnswer")
    suspend fun checkBeforeRedirectToAnswer(@Query("questionId") questionId: Long): ApiResponse<CheckBeforeRedirectToAnswerResp>

    /**
     * Pages by pageNum and pageSize while also passing a questionId and an answerId. All four are
     * non-null, so every request carries all four keys.
     */
    @GET("ssm-goods/api/goods/open/answerList")
    suspend fun queryAnswerList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("questionId") questionId: Long,
        @Query("answerId") answerId: Long
    ): ApiResponse<AnswerListResp>

    /**
     * queryAuctionMaxPrice, getAuctionEnableBidCount, queryAuctionBidHistory and
     * queryUserAuctionDepositData all post the same GoodsAuctionDataReq type as their body, so one
     * request object can serve each of them.
     */
    @POST("ssm-trade/api/trade/queryAuctionMaxPrice")
    suspend fun queryAuctionMaxPrice(
        @Body req: GoodsAuctionDataReq
    ): BaseResponse<GoodsAuctionMaxPriceResp>

    /**
     * The Kotlin name differs from the endpoint's getAuctionBidCount. This call posts a body,
     * while getAuctionBidTotalCount below sends only activityId as a query.
     */
    @POST("ssm-trade/api/trade/getAuctionBidCount")
    suspend fun getAuctionEnableBidCount(
        @Body req: GoodsAuctionDataReq
    ): BaseResponse<Int>

    @GET("ssm-trade/api/trade/getAuctionBidAllCount")
    suspend fun getAuctionBidTotalCount(
        @Query("activityId") activityId: Int,
    ): BaseResponse<Int>

    @GET("ssm-goods/api/goods/open/simpleGoods")
    suspend fun querySimpleGoods(
        @Query("goodsId") goodsId: Int
    ): ApiResponse<SimpleGoodsInfo>

    @POST("ssm-trade/api/trade/queryAuctionServiceFee")
    suspend fun queryAuctionServiceFee(
        @Body req: GoodsAuctionBidServiceInfoReq
    ): BaseResponse<GoodsAuctionBidServiceInfoResp>

    @POST("ssm-trade/api/trade/queryTopNAuctionGoodsBid")
    suspend fun queryAuctionBidHistory(
        @Body req: GoodsAuctionDataReq
    ): BaseResponse<List<GoodsAuctionBidHistoryResp>>

    /**
     * Reviews arrive as a plain List<GoodsReview> inside ApiResponse. Questions, by contrast, come
     * wrapped in QuestionListResp.
     */
    @GET("ssm-trade/api/trade/open/queryGoodsReviewList")
    suspend fun queryGoodsReviewList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("goodsId") goodsId: Int,
        @Query("tabType") tabType: Int
    ): ApiResponse<List<GoodsReview>>

    @GET("ssm-trade/api/trade/open/queryGoodsBestReview")
    suspend fun queryGoodsBestReview(
        @Query("goodsId") goodsId: Int,
    ): ApiResponse<GoodsBestReviewResp>

    /**
     * This call and queryMyAnswerList page by minId and limitSize instead of pageNum and pageSize.
     * Both values are non-null and always sent.
     */
    @GET("ssm-goods/api/goods/qa/myQuestionList")
    suspend fun queryMyQuestionList(
        @Query("minId") minId: Long,
        @Query("limitSize") limitSize: Int,
    ): ApiResponse<List<GoodsQuestion>>

    @GET("ssm-goods/api/goods/qa/myAnswerList")
    suspend fun queryMyAnswerList(
        @Query("minId") minId: Long,
        @Query("limitSize") limitSize: Int,
    ): ApiResponse<List<GoodsAnswer>>

    /**
     * questionId defaults to null and is then omitted. So queryQuestionList(1, 20, 7) sends only
     * pageNum=1&pageSize=20&goodsId=7.
     */
    @GET("ssm-goods/api/goods/open/questionList")
    suspend fun queryQuestionList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("goodsId") goodsId: Int,
        @Query("questionId") questionId: Long? = null,
    ): ApiResponse<QuestionListResp>

    /**
     * The parameter is named orderId, but it is a whole NotPaidOrderPriceBody sent as the request
     * body, not a query value.
     */
    @POST("ssm-trade/api/trade/getNotPaidOrderPrice")
    suspend fun getNotPaidOrderPrice(@Body orderId: NotPaidOrderPriceBody): BaseResponse<OrderPriceResponse>

    @GET("ssm-goods/api/goods/category/queryUserCategoryList")
    suspend fun getUserCategoryList(
    ): BaseResponse<UserCategoryBean>

    @POST("ssm-goods/api/goods/category/saveUserCustom")
    suspend fun saveUserCustom(@Body params: SaveUserCategoryReq): BaseResponse<String>

    /**
     * Like getNotPaidOrderPrice, this takes a body object despite the orderId name. It returns the
     * same SubmitOrderGoodsResponse type as submitOrder.
     */
    @POST("ssm-trade/api/trade/submitNotPaidOrder")
    suspend fun submitNotPaidOrder(@Body orderId: SubmitNotPaidOrderBody): BaseResponse<SubmitOrderGoodsResponse>

    @GET("ssm-trade/api/trade/order/user/getOrderPayInfo")
    suspend fun getOrderPayInfo(@Query("orderId") orderId: Int): BaseResponse<OrderGoodPayInfoRsp>

    @POST("ssm-trade/api/trade/queryUserAuctionDepositData")
    suspend fun queryUserAuctionDepositData(
        @Body req: GoodsAuctionDataReq
    ): BaseResponse<GoodsAuctionDepositDataResp>

    /**
     * The query is fixed in the URL: group=default, plus names holding merchantsHistoryUrl and
     * goodsDetailUrl separated by the encoded comma %2C. Only those two names are ever requested,
     * and the method takes no arguments.
     */
    @GET("ssm-app/api/cpt/dict/queryList?group=default&names=merchantsHistoryUrl%2CgoodsDetailUrl")
    suspend fun getDictList(): BaseResponse<List<CptDictBean>>

    @GET("ssm-merchants/api/merchants/open/queryMerchantsShopInfo")
    suspend fun queryShopInfo(
        @Query("merchantsId") merchantsId: String
    ): ApiResponse<ShopInfoResp>

    @GET("ssm-merchants/api/merchants/open/v1/queryMerchantsHistory")
    suspend fun queryBrandStoryByMerchantsId(
        @Query("merchantsId") merchantsId: String
    ):BaseResponseNullable<BrandStory>

    @GET("ssm-trade/api/trade/queryTopOneBiddingAuction")
    suspend fun queryTopOneBiddingAuction(

    ):BaseResponseNullable<BiddingAuctionResponse>

    // 扣除当次竞拍出价
    @POST("ssm-trade/api/trade/auctionActivityBid")
    suspend fun payAuctionBid(
        @Body req: PayGoodsAuctionBidReq
    ): BaseResponse<Boolean?>

    //出价获取机会
    @POST("ssm-trade/api/trade/addServiceRecordMoney")
    suspend fun payAuctionBidRights(
        @Body req: PayGoodsBidReq
    ): BaseResponse<PayGoodsResp>

    // 拍卖保证金缴纳
    @POST("ssm-trade/api/trade/addAuctionDepositRecord")
    suspend fun payRechargeAuctionDeposit(
        @Body req: PayGoodsAuctionDepositReq
    ): BaseResponseNullable<PayGoodsResp>

    /**
     * Keyed by a String bizOrderNo plus a type code, unlike the trade calls above, which identify
     * orders by an Int orderId.
     */
    @GET("ssm-pay/api/pay/orderInfo/query")
    suspend fun orderInfoQuery(
        @Query("bizOrderNo") bizOrderNo: String,
        @Query("type") type: Int
    ): BaseResponseNullable<PayOrderInfoResponse>

    @GET("ssm-promotion/api/promotion/open/merchants/activity/timedDetail")
    suspend fun getSplitTimeDetail(
        @Query("activityId") activityId: Int
    ): BaseResponse<GoodsTimedDetailResp>

    @GET("ssm-promotion/api/promotion/open/merchants/activity/dutchDetail")
    suspend fun getDutchDetail(
        @Query("activityId") activityId: Int
    ): BaseResponse<DutchDetailLoopResp>

    /**
     * Hits the same shopDetail endpoint as the next method but sends userId instead of
     * merchantsId. The caller picks the lookup key by choosing which of the two methods to call.
     */
    @GET("ssm-promotion/api/promotion/open/merchants/shopDetail")
    suspend fun queryMerchantsHomePageInfoByUserId(
        @Query("userId") userId: Int,
    ): BaseResponseNullable<MutableList<RecommendMerchantsItemBean>>

    @GET("ssm-promotion/api/promotion/open/merchants/shopDetail")
    suspend fun queryMerchantsHomePageInfoByMerchantsId(
        @Query("merchantsId") merchantsId: String,
    ): BaseResponseNullable<MutableList<RecommendMerchantsItemBean>>

    /**
     * merchantsId is nullable here, unlike in queryShopInfo. A null value sends the request with
     * no merchantsId key.
     */
    @GET("ssm-merchants/api/merchants/open/queryMerchantsQualification")
    suspend fun queryMerchantsQualification(
        @Query("merchantsId") merchantsId: String?,
    ): BaseResponseNullable<MerchantsLicense>

    /**
     * searchContent may be null and is then left out, while the paging and browsingType keys are
     * always sent. For example, (null, 1, 20, 0) yields pageNum=1&pageSize=20&browsingType=0.
     */
    @GET("ssm-promotion/api/promotion/browsing-history")
    suspend fun getCulturalBazaarHistoryList(
        @Query("searchContent") searchContent: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("browsingType") browsingType: Int
    ): BaseResponseNullable<CulturalBazaarHistoryResp>

    /**
     * Deletion here is a POST carrying a CulturalBazaarHistoryDelReq body. It is not a DELETE with
     * a path id, as in deleteQuestion and deleteAnswer.
     */
    @POST("ssm-promotion/api/promotion/browsing-history/delete")
    suspend fun delCulturalBazaarHistory(
        @Body params: CulturalBazaarHistoryDelReq
    ): BaseResponseNullable<Any>

}
