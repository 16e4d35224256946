/*
 * Backs goods detail screens with server calls for goods details, reviews, questions and answers,
 * delivery addresses, auctions and bids, order payment, and follow, favorite, like and forward
 * actions, spread over three injected repositories. Results reach the UI in three ways: LiveData
 * and SharedFlow fields updated from viewModelScope coroutines, callbacks invoked from launched
 * coroutines, and suspend functions or flows that return values straight to the caller. Where a
 * repository returns ApiResult, an Error usually shows a toast and maps to null, false or 0.
 * Flow-based calls catch exceptions and either print them, drop them silently, or hand them to
 * helper functions. Several mutable fields are internal, so module code outside the class can
 * write them, while observers get read-only LiveData or SharedFlow views.
 */
package com.aldafen.ssm.module.goods.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.ApiResult
import com.aldafen.ssm.common.bean.RecommendMerchantsItemBean
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingBrandMatchBean
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingCategoryBean
import com.aldafen.ssm.module.goods.net.bean.BiddingAuctionResponse
import com.aldafen.ssm.module.goods.net.bean.BrandStory
import com.aldafen.ssm.module.goods.net.bean.CulturalBazaarHistoryInfo
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionBidHistoryResp
import com.aldafen.ssm.module.goods.net.bean.GoodsBestReviewResp
import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp
import com.aldafen.ssm.module.goods.net.bean.MerchantsLicense
import com.aldafen.ssm.module.goods.net.bean.ResponseWrapper
import com.aldafen.ssm.module.goods.net.bean.ShopInfoResp
import com.aldafen.ssm.module.goods.net.bean.UserCategoryBean
import com.aldafen.ssm.module.goods.net.repo.GoodsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.goods.net.bean.AnswerListResp
import com.aldafen.ssm.module.goods.net.bean.AskQuestionReq
import com.aldafen.ssm.module.goods.net.bean.CheckBeforeAnswerResp
import com.aldafen.ssm.module.goods.net.bean.CheckBeforeRedirectToAnswerResp
import com.aldafen.ssm.module.goods.net.bean.GoodsAnswer
import com.aldafen.ssm.module.goods.net.bean.GoodsQuestion
import com.aldafen.ssm.module.goods.net.bean.GoodsReviewUiModel
import com.aldafen.ssm.module.goods.net.bean.QuestionListResp
import com.aldafen.ssm.module.goods.net.bean.SimpleGoodsInfo
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.module.goods.net.bean.AnswerQuestionReq
import com.aldafen.ssm.module.goods.net.bean.TimeEstimateReq
import com.aldafen.ssm.module.goods.net.bean.TimeEstimateResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.aldafen.ssm.common.bean.AddressItem
import com.aldafen.ssm.common.bean.AddressResolutionResponse
import com.aldafen.ssm.common.bean.GoodsAuctionDataReq
import com.aldafen.ssm.module.goods.net.bean.DutchDetailLoopResp
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionDepositDataResp
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionMaxPriceResp
import com.aldafen.ssm.module.goods.net.bean.GoodsTimedDetailResp
import com.aldafen.ssm.common.bean.CommonFavoriteReqBody
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionBidServiceInfoReq
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionBidServiceInfoResp
import com.aldafen.ssm.module.goods.net.bean.OrderInfoQueryBody
import com.aldafen.ssm.module.goods.net.bean.PayGoodsAuctionBidReq
import com.aldafen.ssm.module.goods.net.bean.PayGoodsAuctionDepositReq
import com.aldafen.ssm.module.goods.net.bean.PayGoodsBidReq
import com.aldafen.ssm.module.goods.net.bean.PayGoodsResp
import com.aldafen.ssm.module.goods.net.bean.PayOrderInfoResponse
import com.aldafen.ssm.common.bean.CommonLikeReqBody
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingMatchReq
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingMatchResultBean
import com.aldafen.ssm.module.goods.net.bean.CulturalBazaarHistoryDelReq
import com.aldafen.ssm.module.goods.net.bean.CulturalBazaarHistoryReq
import com.aldafen.ssm.common.bean.CommonForwardReqBody
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.goods.net.bean.OrderGoodPayInfoRsp
import com.aldafen.ssm.module.goods.net.bean.OrderPriceResponse
import com.aldafen.ssm.module.goods.net.bean.SubmitNotPaidOrderBody
import com.aldafen.ssm.module.goods.net.bean.SubmitOrderGoodsResponse
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Built through Inject constructor injection. GoodsRepository serves goods, Q&A, auction and order
 * calls. CommonRepository serves address and queryOne lookups. CommonBehaviorRepository serves
 * follow, favorite, like and forward actions.
 */
class GoodsViewModel @Inject constructor(
    private val mRepository: GoodsRepository,
    private val commonRepository: CommonRepository,
    private val behaviorRepository: CommonBehaviorRepository
) : BaseViewModel() {

    /** 商品详情数据*/
    val goodsDetail = MutableLiveData<GoodsDetailResp>()

    /** 竞拍历史数据*/
    val goodsBidHistory = MutableLiveData<List<GoodsAuctionBidHistoryResp>>()

    /**
     * 店铺详情
     */
    val merchantsHomeInfo = MutableLiveData<RecommendMerchantsItemBean>()

    /**
     *反拍 分类
     */
    val antiBiddingCategory = MutableLiveData<List<AntiBiddingCategoryBean>>()

    /**
     *反拍品牌匹配
     */
    val antiBiddingBrandMatch = MutableLiveData<List<AntiBiddingBrandMatchBean>>()

    //拍卖会 历史记录数据集合
    val culturalBazaarHistory = MutableLiveData<List<CulturalBazaarHistoryInfo>>()

    /**
     * Kept internal rather than private, so code elsewhere in the same module can write the brand
     * story, while other modules see only the read-only brandStory below.
     */
    internal val _brandStory = MutableLiveData<BrandStory>()
    val brandStory: LiveData<BrandStory> = _brandStory

    /**
     * A default MutableSharedFlow has no replay and no buffer, so emit suspends until every
     * current subscriber takes the value, and a value emitted while nobody collects is lost.
     */
    private val _openBrandStoryFullScreenEvent = MutableSharedFlow<Int>()
    val openBrandStoryFullScreenEvent = _openBrandStoryFullScreenEvent.asSharedFlow()


    /**
     * Same no-replay, no-buffer shared flow: re-emitting a license in requestMerchantsLicense
     * suspends that coroutine until current subscribers receive it.
     */
    internal val _merchantsLicense = MutableSharedFlow<MerchantsLicense>()
    val merchantsLicense = _merchantsLicense.asSharedFlow()

    // 店铺详情
    private val _shopInfo = MutableLiveData<ShopInfoResp?>()
    /**
     * A null value marks a failed request; requestShopInfo sets it after its error toast.
     */
    val shopInfo: LiveData<ShopInfoResp?> = _shopInfo

    internal val _userCategoryListBean = MutableLiveData<UserCategoryBean>()
    val userCategoryListBean: LiveData<UserCategoryBean> = _userCategoryListBean

    internal val _biddingAuctionResponse = MutableLiveData<ResponseWrapper<BiddingAuctionResponse>>()
    val biddingAuctionResponse: LiveData<ResponseWrapper<BiddingAuctionResponse>> = _biddingAuctionResponse

    /**
     * Uses setValue, so it must be called on the main thread, and observers are notified before it
     * returns.
     */
    fun updateUserCategoryList(newBean: UserCategoryBean) {
        _userCategoryListBean.value = newBean
    }

    /**
     * Launched in viewModelScope, so the request is cancelled when the view model is cleared.
     * Exceptions from the repository flow are printed and otherwise dropped, and each emitted
     * value goes to a collector that holds this view model.
     */
    fun queryMerchantsHomePageInfoByMerchantsId(merchantsId: String) {
        viewModelScope.launch {
            mRepository.queryMerchantsHomePageInfoByMerchantsId(
                merchantsId
            )
                .catch { it.printStackTrace() }
                .collect(MerchantsHomePageByMerchantsIdCollector(this@GoodsViewModel))
        }
    }

    fun queryMerchantsHomePageInfoByUserId(userId: Int) {
        viewModelScope.launch {
            mRepository.queryMerchantsHomePageInfoByUserId(
                userId
            )
                .catch { it.printStackTrace() }
                .collect(MerchantsHomePageByUserIdCollector(this@GoodsViewModel))
        }
    }

    /**
     * 关注 / 取消关注
     *
     * @param isFollow 是否关注
     */
    suspend fun followAndCancel(
        isFollow: Boolean,
        merchantsId: String
    ): Flow<Boolean> {
        // Picks the repository call by the target state: false unfollows, true follows. A failure
        // becomes a single false emission, so collectors get a Boolean instead of an exception.
        val follow = if (!isFollow) {
            behaviorRepository.cancelFollowMerchants(merchantsId)
                .catch { emit(false) }
        } else {
            behaviorRepository.followMerchants(merchantsId)
                .catch { emit(false) }
        }
        return follow
    }

    /**
     * Each emitted detail replaces goodsDetail through setValue, which is allowed here because
     * viewModelScope runs on the main dispatcher. A failure leaves the previous value in place.
     */
    fun getGoodsDetail(goodsId: Int, activityId: Int?) {
        viewModelScope.launch {
            mRepository.getGoodsDetail(goodsId, activityId)
                .catch { it.printStackTrace() }
                .collect { goodsDetail.value = it }
        }
    }

    /**
     * Reports only through the callback: each emitted value calls it with (true, ""), and a
     * failure calls it with (false, message), using an empty string when the exception has no
     * message. If the flow ends without emitting, the callback is never called.
     */
    fun checkGoodsDetail(goodsId: Int, activityId: Int?, callback: (Boolean, String) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.checkGoodsDetail(goodsId, activityId)
                .catch { callback(false, it.message ?: "") }
                .collect { callback(true, "") }
        }
    }

    fun queryGoodsBestReview(goodsId: Int): Flow<GoodsBestReviewResp?>{
        // The flow builder defers the suspend repository call until the flow is collected and
        // emits exactly one value: the review data on success, or null on error, with no toast.
        return flow {
            when (val result = mRepository.queryGoodsBestReview(goodsId)) {
                is ApiResult.Success -> {
                    emit(result.data)
                }
                is ApiResult.Error -> {
                    emit(null)
                }
            }
        }
    }





    suspend fun queryGoodsReviewList(
        goodsId: Int,
        tabType: Int,
        pageNum: Int,
        pageSize: Int
    ): List<GoodsReviewUiModel>? {
        // Wraps each review item in GoodsReviewUiModel. A successful response without data yields
        // an empty list, while an error shows a toast and returns null, so callers can tell a
        // failure from an empty page.
        return when (val result = mRepository.queryGoodsReviewList(goodsId, tabType, pageNum, pageSize)) {
            is ApiResult.Success -> (result.data ?: emptyList()).map { GoodsReviewUiModel(it) }
            is ApiResult.Error -> {
                toastBlack(result.msg)
                null
            }
        }
    }

    suspend fun queryQuestionList(
        goodsId: Int,
        pageNum: Int,
        pageSize: Int,
        questionId: Long? = null
    ): QuestionListResp? {
        // questionId defaults to null and is passed through unchanged. On an error a toast is
        // shown and null is returned instead of a response.
        return when (val result = mRepository.queryQuestionList(goodsId, pageNum, pageSize, questionId)) {
            is ApiResult.Success -> result.data
            is ApiResult.Error -> {
                toastBlack(result.msg)
                null
            }
        }
    }

    suspend fun queryMyQuestionList(minId: Long, limitSize: Int): List<GoodsQuestion>? {
        // minId and limitSize go straight to the repository; the error handling matches
        // queryQuestionList.
        return when (val result = mRepository.queryMyQuestionList(minId, limitSize)) {
            is ApiResult.Success -> result.data
            is ApiResult.Error -> {
                toastBlack(result.msg)
                null
            }
        }
    }

    suspend fun queryMyAnswerList(minId: Long, limitSize: Int): List<GoodsAnswer>? {
        return when (val result = mRepository.queryMyAnswerList(minId, limitSize)) {
            is ApiResult.Success -> result.data
            is ApiResult.Error -> {
                toastBlack(result.msg)
                null
            }
        }
    }

    suspend fun queryAnswerList(
        questionId: Long,
        answerId: Long,
        pageNum: Int,
        pageSize: Int
    ): AnswerListResp? {
        return when (val result = mRepository.queryAnswerList(questionId, answerId, pageNum, pageSize)) {
            is ApiResult.Success -> result.data
            is ApiResult.Error -> {
                toastBlack(result.msg)
                null
            }
        }
    }

    /**
     * Returns (request succeeded, show answer input, error message). showAnswerInput is compared
     * with true, so null counts as false: a success with showAnswerInput null gives (true, false,
     * "").
     */
    suspend fun checkBeforeRedirectToAnswer(questionId: Long, showErrorToast: Boolean = true): Triple<Boolean, Boolean, String> {
        return when (val result = mRepository.checkBeforeRedirectToAnswer(questionId)) {
            is ApiResult.Success -> Triple(true, result.data.showAnswerInput == true, "")
            is ApiResult.Error -> {
                // The toast depends on showErrorToast, but the message is returned in the Triple
                // either way, e.g. (false, false, msg).
                if (showErrorToast) {
                    toastBlack(result.msg)
                }
                Triple(false, false, result.msg)
            }
        }
    }

    suspend fun checkBeforeAnswer(
        questionId: Long,
        showErrorToast: Boolean = true
    ): CheckBeforeAnswerResp? {
        // Null means the check failed. The toast is shown only when showErrorToast is true.
        return when (val result = mRepository.checkBeforeAnswer(questionId)) {
            is ApiResult.Success -> result.data
            is ApiResult.Error -> {
                if (showErrorToast) {
                    toastBlack(result.msg)
                }
                null
            }
        }
    }

    suspend fun querySimpleGoods(goodsId: Int): SimpleGoodsInfo? {
        return when (val result = mRepository.querySimpleGoods(goodsId)) {
            is ApiResult.Success -> result.data
            is ApiResult.Error -> {
                toastBlack(result.msg)
                null
            }
        }
    }

    suspend fun askQuestion(params: AskQuestionReq): Long {
        // Converts the returned data to Long. On an error a toast is shown and 0 is returned in
        // place of an id.
        return when (val result = mRepository.askQuestion(params)) {
            is ApiResult.Success -> result.data.toLong()
            is ApiResult.Error -> {
                toastBlack(result.msg)
                0
            }
        }
    }






    /**
     * 回答问题
     */
    suspend fun answerQuestion(params: AnswerQuestionReq): Long {
        // Unlike askQuestion, the success data is returned as is, without conversion. An error
        // gives a toast and 0L.
        return when (val res = mRepository.answerQuestion(params)) {
            is ApiResult.Error -> {
                toastBlack(res.msg)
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
        // Returns the server's Boolean on success, and false after a toast on error, so a false
        // result alone does not say whether the request itself failed.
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
        // Same result mapping as deleteQuestion.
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
        // Collects the whole address flow on the IO dispatcher before returning. Every emission is
        // appended, null entries inside a list are skipped, and a null list adds nothing.
        return withContext(Dispatchers.IO) {
            val addressList = mutableListOf<AddressRequest>()
            // On failure the exception is printed and whatever was gathered so far is returned,
            // which is an empty list if no emission arrived.
            commonRepository.userAddressList()
                .catch { it.printStackTrace() }
                .collect {
                    addressList.addAll(it?.filterNotNull() ?: mutableListOf())
                }
            addressList
        }
    }

    
    /**
     * 获取送达时间
     */
    fun getTimeEstimate(req: TimeEstimateReq): Flow<TimeEstimateResp?> {
        return flow {
            // Same one-value flow shape as queryGoodsBestReview: null on error, with no toast.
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
            // The repository returns an ApiResult directly, not a flow, so there is no catch step.
            // postValue hands the value to the main thread.
            when (val res = mRepository.queryShopInfo(merchantsId)) {
                is ApiResult.Error -> {
                    toastBlack(res.msg)
                    // Posting null after the toast lets shopInfo observers learn about the
                    // failure.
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
            // The callback runs once per emitted value and never on failure, which is only
            // printed.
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
            // Same callback-on-emission rule as userAddressDefault.
            commonRepository.userAddressDelete(id)
                .catch { it.printStackTrace() }
                .collect { callback() }
        }
    }



    fun userAddress(params: AddressRequest, callback: () -> Unit) {
        viewModelScope.launch {
            // Failures are swallowed without logging, so the callback fires only for emitted
            // values.
            commonRepository.userAddress(params).catch {
                // 异常的处理
            }.collect {
                callback.invoke()
            }
        }
    }

    suspend fun addressResolution(content: String): ApiResult<AddressResolutionResponse> {
        // Passes the repository's ApiResult through unchanged, leaving error handling and toasts
        // to the caller.
        return commonRepository.addressResolution(content)
    }

    /**
     * 获取地址信息-一次性拿回所有的地址列表
     */
    suspend fun getAllAreasTree(): MutableList<AddressItem> = withContext(Dispatchers.IO) {
        val addressList = mutableListOf<AddressItem>()
        // Same accumulate-on-IO pattern as getCurrentAddressList, except that a failure is not
        // printed.
        commonRepository.getAllAreasTree().catch {
            // 异常的处理
        }.collect {
            addressList.addAll(it?.filterNotNull() ?: emptyList())
        }
        addressList
    }

    fun getSplitTimeDetail(activityId: Int, callback: (GoodsTimedDetailResp) -> Unit) {
        viewModelScope.launch {
            mRepository.getSplitTimeDetail(activityId).catch {
                // 异常的处理
            }.collect {
                // A null emission is skipped, so the callback only ever sees non-null details.
                // Failures are silent.
                it?.let(callback)
            }
        }
    }

    fun getDutchDetail(activityId: Int, callback: (DutchDetailLoopResp) -> Unit) {
        viewModelScope.launch {
            mRepository.getDutchDetail(activityId).catch {
                // 异常的处理
            }.collect {
                // As in getSplitTimeDetail, null emissions and failures never reach the callback.
                it?.let(callback)
            }
        }
    }

    fun queryUserAuctionDepositData(req: GoodsAuctionDataReq, callback: (GoodsAuctionDepositDataResp) -> Unit) {
        viewModelScope.launch {
            mRepository.queryUserAuctionDepositData(req).catch {
                // 异常的处理
            }.collect {
                // Each emitted value is passed to the callback as is. On failure the callback is
                // not called.
                callback.invoke(it)
            }
        }
    }

    fun queryAuctionBidHistory(req: GoodsAuctionDataReq) {
        viewModelScope.launch {
            // Results go to a collector given this view model; failures are ignored.
            mRepository.queryAuctionBidHistory(req).catch {
                // 异常的处理
            }.collect(AuctionBidHistoryCollector(this@GoodsViewModel))
        }
    }

    fun queryAuctionMaxPrice(req: GoodsAuctionDataReq, callback: (GoodsAuctionMaxPriceResp) -> Unit) {
        viewModelScope.launch {
            mRepository.queryAuctionMaxPrice(req).catch {
                // 异常的处理
            }.collect {
                // Same pass-through rule as queryUserAuctionDepositData.
                callback.invoke(it)
            }
        }
    }

    fun getAuctionEnableBidCount(req: GoodsAuctionDataReq, callback: (Int) -> Unit) {
        viewModelScope.launch {
            // On any failure the callback still runs, with 1 as the count. For example, a request
            // that throws yields callback(1), while a successful emission of 3 yields callback(3).
            mRepository.getAuctionEnableBidCount(req).catch {
                // 异常的处理
                callback.invoke(1)
            }.collect {
                callback.invoke(it)
            }
        }
    }





    // 获取商品竞价总次数
    fun getAuctionBidTotalCount(activityId: Int, callback: (Int) -> Unit) {
        viewModelScope.launch {
            // A null total becomes 0 before reaching the callback. Failures are printed and the
            // callback is skipped.
            mRepository.getAuctionBidTotalCount(activityId)
                .catch {
                    it.printStackTrace()
                }
                .collect { result ->
                    callback(result ?: 0)
                }
        }
    }


    // 查询竞拍扣款金额 (当期拍卖服务费）
    fun queryAuctionServiceFee(
        req: GoodsAuctionBidServiceInfoReq,
        callback: (GoodsAuctionBidServiceInfoResp) -> Unit
    ) {
        viewModelScope.launch {
            // Each result goes straight to the callback. A failure is printed and the callback
            // never runs.
            mRepository.queryAuctionServiceFee(req)
                .catch {
                    it.printStackTrace()
                }
                .collect { result ->
                    callback(result)
                }
        }
    }

    // 针对商品 充值保证金
    fun payRechargeAuctionDeposit(
        req: PayGoodsAuctionDepositReq,
        callback: (PayGoodsResp?) -> Unit
    ) {
        viewModelScope.launch {
            // The callback type allows null, and each emitted value, null included, is passed on
            // unchanged.
            mRepository.payRechargeAuctionDeposit(req)
                .catch {
                    it.printStackTrace()
                }
                .collect { result ->
                    callback(result)
                }
        }
    }

    // 查询订单
    suspend fun orderInfoQuery(req: OrderInfoQueryBody): PayOrderInfoResponse? {
        // Runs on IO and keeps the last emitted value, overwriting any earlier one. It returns
        // null when the flow fails before emitting or emits nothing.
        return withContext(Dispatchers.IO) {
            var response: PayOrderInfoResponse? = null
            mRepository.orderInfoQuery(req)
                .catch {
                    it.printStackTrace()
                }
                .collect { result ->
                    response = result
                }
            return@withContext response
        }
    }

    // 商品支付投标权益
    fun payAuctionBidRights(req: PayGoodsBidReq, callback: (PayGoodsResp) -> Unit) {
        viewModelScope.launch {
            // Failures are printed and never reach the callback, so it runs only with a non-null
            // response.
            mRepository.payAuctionBidRights(req)
                .catch {
                    it.printStackTrace()
                }
                .collect { result ->
                    // A response without data starts no payment.
                    result?.let(callback)
                }
        }
    }

    // 商品投标支付
    fun payAuctionBid(req: PayGoodsAuctionBidReq, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            // A null result is reported as false, so the callback sees true only when the
            // repository emits true.
            mRepository.payAuctionBid(req)
                .catch {
                    it.printStackTrace()
                }
                .collect { result ->
                    callback(result ?: false)
                }
        }
    }

    // 添加收藏
    fun addCommonFavorite(body: CommonFavoriteReqBody, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            // addFavorite returns an ApiResult directly. Success forwards the server's Boolean,
            // and an error shows a toast and reports false.
            val result = behaviorRepository.addFavorite(body)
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

    //取消收藏
    fun cancelCommonFavorite(body: CommonFavoriteReqBody, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            // Mirror of addCommonFavorite, calling cancelFavorite.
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



    fun addCommonLike(body: CommonLikeReqBody, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            // Calls toastBlack in receiver form on the message; the result handling otherwise
            // matches addCommonFavorite.
            when (val result = behaviorRepository.addLike(body)) {
                is ApiResult.Success -> callback(result.data)
                is ApiResult.Error -> {
                    result.msg.toastBlack()
                    callback(false)
                }
            }
        }
    }

    fun cancelCommonLike(body: CommonLikeReqBody, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            // Same mapping as addCommonLike, calling cancelLike.
            when (val result = behaviorRepository.cancelLike(body)) {
                is ApiResult.Success -> callback(result.data)
                is ApiResult.Error -> {
                    result.msg.toastBlack()
                    callback(false)
                }
            }
        }
    }

    fun antiBiddingCategoryList() {
        viewModelScope.launch {
            // Errors go to antiBiddingCategoryListError with the exception, and successes go to a
            // collector holding this view model.
            mRepository.antiBiddingCategoryList()
                .catch { antiBiddingCategoryListError(it) }
                .collect(AntiBiddingCategoryListCollector(this@GoodsViewModel))
        }
    }

    fun antiBiddingBrandSearch(keyword: String?) {
        viewModelScope.launch {
            // keyword may be null and is passed through unchanged.
            mRepository.antiBiddingBrandSearch(keyword)
                .catch { antiBiddingBrandSearchError(it) }
                .collect(AntiBiddingBrandSearchCollector(this@GoodsViewModel))
        }
    }

    fun getCulturalBazaarHistoryList(req: CulturalBazaarHistoryReq) {
        viewModelScope.launch {
            // Inside catch the receiver is the FlowCollector, so this passes that collector, not
            // the view model, to culturalBazaarHistoryError along with the exception.
            mRepository.getCulturalBazaarHistoryList(req)
                .catch { culturalBazaarHistoryError(this, it) }
                .collect(CulturalBazaarHistoryCollector<Any>(this@GoodsViewModel))
        }
    }

    fun delCulturalBazaarHistory(req: CulturalBazaarHistoryDelReq) {
        viewModelScope.launch {
            mRepository.delCulturalBazaarHistory(req)
                .catch { delCulturalBazaarHistoryError(it) }
                .collect(DelCulturalBazaarHistoryCollector(this@GoodsViewModel))
        }
    }

    fun antiBiddingSkuMatch(req: AntiBiddingMatchReq, callback: (AntiBiddingMatchResultBean?) -> Unit) {
        viewModelScope.launch {
            // The caller's callback is handed to both the error handler and the collector, so it
            // is the only channel for the match result.
            mRepository.antiBiddingSkuMatch(req)
                .catch { antiBiddingSkuMatchError(it, callback) }
                .collect(AntiBiddingSkuMatchCollector(callback))
        }
    }

    // 拉取品牌故事内容
    fun getBrandStory(merchantsId: String) {
        viewModelScope.launch {
            // As in getCulturalBazaarHistoryList, the catch receiver, a FlowCollector, is passed
            // to brandStoryError.
            mRepository.queryBrandStoryByMerchantsId(merchantsId)
                .catch { brandStoryError(this, it) }
                .collect(BrandStoryCollector<Any>(this@GoodsViewModel))
        }
    }

    fun requestFullScreen(bannerPos: Int) {
        viewModelScope.launch {
            // Emitting from a launched coroutine keeps the caller from suspending while emit waits
            // for openBrandStoryFullScreenEvent subscribers.
            _openBrandStoryFullScreenEvent.emit(bannerPos)
        }
    }




    /**
     * With no replay and one extra buffer slot, emit never suspends. While subscribers are
     * present, a value waits in the slot until they take it, and a further value that arrives
     * while the slot is full is dropped by DROP_LATEST. With no subscribers, the value is lost.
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



    fun requestMerchantsLicense(merchantsId: String) {
        viewModelScope.launch {
            // Failures are dropped silently. Each license from the repository is re-emitted to
            // merchantsLicense.
            mRepository.queryMerchantsQualification(merchantsId)
                .catch { }
                .collect { response ->
                    _merchantsLicense.emit(response)
                }
        }
    }

    //查询订单支付信息
    suspend fun getOrderPayInfo(orderId: Int) = withContext(Dispatchers.IO) {
        // The return type is inferred as OrderGoodPayInfoRsp?. The last emission wins, and a
        // failure or an empty flow leaves null.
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
        var result: OrderPriceResponse? = null
        // Same last-value-or-null pattern on IO as getOrderPayInfo.
        mRepository.getNotPaidOrderPrice(orderId)
            .catch { }
            .collect { response ->
                result = response
            }
        return@withContext result
    }

    //提交待付款的商品交易订单
    suspend fun submitNotPaidOrder(body: SubmitNotPaidOrderBody) = withContext(Dispatchers.IO) {
        var result: SubmitOrderGoodsResponse? = null
        // Same last-value-or-null pattern as getOrderPayInfo, yielding SubmitOrderGoodsResponse?.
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
        // Returns before any request when SpManager reports no logged-in user.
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

    fun getUserCategoryList() {
        viewModelScope.launch {
            // postValue is applied later on the main thread, so it can overwrite a value set
            // directly by updateUserCategoryList in the meantime. Failures leave the current
            // value.
            mRepository.getUserCategoryList()
                .catch { }
                .collect { response ->
                    _userCategoryListBean.postValue(response)
                }
        }
    }

    fun queryOne(name: String, group: String, callback: (String) -> Unit) {
        viewModelScope.launch {
            // The callback always gets a String: the value field of the emitted item, or an empty
            // string when the item or its value is null, or when the request fails.
            commonRepository.queryOne(name, group)
                .catch {
                    callback("")
                }.collect {
                    callback(it?.value ?: "")
                }
        }
    }

    fun forward(body: CommonForwardReqBody, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            // Same success and error mapping as addCommonFavorite, with forward as the action.
            when (val result = behaviorRepository.forward(body)) {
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
