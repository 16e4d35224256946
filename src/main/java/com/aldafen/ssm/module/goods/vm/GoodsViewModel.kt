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

    private val _brandStory = MutableLiveData<BrandStory>()
    val brandStory: LiveData<BrandStory> = _brandStory

    /**
     * These SharedFlows have no replay, so a value emitted while nothing is collecting is lost.
     */
    private val _openBrandStoryFullScreenEvent = MutableSharedFlow<Int>()
    val openBrandStoryFullScreenEvent = _openBrandStoryFullScreenEvent.asSharedFlow()

    private val _toMerchantHomeEvent = MutableSharedFlow<String>()
    val toMerchantHomeEvent = _toMerchantHomeEvent.asSharedFlow()

    private val _merchantsLicense = MutableSharedFlow<MerchantsLicense>()
    val merchantsLicense = _merchantsLicense.asSharedFlow()

    // 店铺详情
    private val _shopInfo = MutableLiveData<ShopInfoResp>()
    val shopInfo: LiveData<ShopInfoResp> = _shopInfo

    private val _userCategoryListBean = MutableLiveData<UserCategoryBean>()
    val userCategoryListBean: LiveData<UserCategoryBean> = _userCategoryListBean

    private val _biddingAuctionResponse = MutableLiveData<ResponseWrapper<BiddingAuctionResponse>>()
    val biddingAuctionResponse: LiveData<ResponseWrapper<BiddingAuctionResponse>> = _biddingAuctionResponse

    /**
     * Assigning value must happen on the main thread; use postValue from a background thread.
     */
    fun updateUserCategoryList(newBean: UserCategoryBean) {
        _userCategoryListBean.value = newBean
    }

    /**
     * This and the user-id query both write merchantsHomeInfo, so whichever emits last wins. On
     * failure the error is only printed and the previous value stays.
     */
    fun queryMerchantsHomePageInfoByMerchantsId(merchantsId: String) {
        viewModelScope.launch {
            mRepository.queryMerchantsHomePageInfoByMerchantsId(
                merchantsId
            )
                .catch { it.printStackTrace() }
                .collect { merchantsHomeInfo.value = it }
        }
    }

    fun queryMerchantsHomePageInfoByUserId(userId: Int) {
        viewModelScope.launch {
            mRepository.queryMerchantsHomePageInfoByUserId(
                userId
            )
                .catch { it.printStackTrace() }
                .collect { merchantsHomeInfo.value = it }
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
        // The failure path emits false instead of throwing, so a collector cannot tell a failed
        // request from a false result. Nothing is sent until the returned flow is collected.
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
     * On failure the error is only printed and goodsDetail keeps its previous value.
     */
    fun getGoodsDetail(goodsId: Int, activityId: Int?) {
        viewModelScope.launch {
            mRepository.getGoodsDetail(goodsId, activityId)
                .catch { it.printStackTrace() }
                .collect { goodsDetail.value = it }
        }
    }

    fun checkGoodsDetail(goodsId: Int, activityId: Int?, callback: (Boolean, String) -> Unit
    ) {
        viewModelScope.launch {
            // The callback runs once for each emitted value, so it never runs if the flow
            // completes without emitting. On failure the message falls back to an empty string.
            mRepository.checkGoodsDetail(goodsId, activityId)
                .catch { callback(false, it.message ?: "") }
                .collect { callback(true, "") }
        }
    }

    fun queryGoodsBestReview(goodsId: Int): Flow<GoodsBestReviewResp?>{
        // Each collection sends a new request. An error becomes null, so collectors cannot tell an
        // error from a missing review.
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

}
