package com.aldafen.ssm.module.goods.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.ApiResult
import com.aldafen.ssm.common.bean.CommonLikeReqBody
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingMatchReq
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingMatchResultBean
import com.aldafen.ssm.module.goods.net.bean.CulturalBazaarHistoryDelReq
import com.aldafen.ssm.module.goods.net.bean.CulturalBazaarHistoryReq
import com.aldafen.ssm.module.goods.net.repo.GoodsRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class GoodsViewModel(
    private val mRepository: GoodsRepository,
    private val behaviorRepository: CommonBehaviorRepository,
) : BaseViewModel() {

    fun addCommonLike(body: CommonLikeReqBody, callback: (Boolean) -> Unit) {
        // The launch runs in viewModelScope, so once the ViewModel is cleared the request is
        // cancelled and the callback may never run.
        viewModelScope.launch {
            when (val result = behaviorRepository.addLike(body)) {
                is ApiResult.Success -> callback(result.data)
                is ApiResult.Error -> {
                    // The error message is shown before the caller hears of the failure. The
                    // callback then gets false, the same value a Success may carry in its data.
                    result.msg.toastBlack()
                    callback(false)
                }
            }
        }
    }

    fun cancelCommonLike(body: CommonLikeReqBody, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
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
            // catch only handles failures upstream of it. An exception thrown inside the collector
            // is not routed to the error handler.
            mRepository.antiBiddingCategoryList()
                .catch { antiBiddingCategoryListError(it) }
                .collect(antiBiddingCategoryListCollector())
        }
    }

    fun antiBiddingBrandSearch(keyword: String?) {
        viewModelScope.launch {
            mRepository.antiBiddingBrandSearch(keyword)
                .catch { antiBiddingBrandSearchError(it) }
                .collect(antiBiddingBrandSearchCollector())
        }
    }

    fun getCulturalBazaarHistoryList(req: CulturalBazaarHistoryReq) {
        viewModelScope.launch {
            mRepository.getCulturalBazaarHistoryList(req)
                .catch { getCulturalBazaarHistoryListError(it) }
                .collect(getCulturalBazaarHistoryListCollector())
        }
    }

    fun delCulturalBazaarHistory(req: CulturalBazaarHistoryDelReq) {
        viewModelScope.launch {
            mRepository.delCulturalBazaarHistory(req)
                .catch { delCulturalBazaarHistoryError(it) }
                .collect(delCulturalBazaarHistoryCollector())
        }
    }

    fun antiBiddingSkuMatch(req: AntiBiddingMatchReq, callback: (AntiBiddingMatchResultBean) -> Unit) {
        viewModelScope.launch {
            // The callback goes to both the error handler and the collector, so either path can
            // report back to the caller.
            mRepository.antiBiddingSkuMatch(req)
                .catch { antiBiddingSkuMatchError(it, callback) }
                .collect(antiBiddingSkuMatchCollector(callback))
        }
    }

    // 拉取品牌故事内容
    fun getBrandStory(merchantsId: String) {
        viewModelScope.launch {
            mRepository.queryBrandStoryByMerchantsId(merchantsId)
                .catch { getBrandStoryError(it) }
                .collect(getBrandStoryCollector())
        }
    }

    /**
     * With no replay or buffer, a value emitted while nothing is collecting is dropped rather than
     * queued, so a full-screen request made before a subscriber attaches is lost.
     */
    private val _openBrandStoryFullScreenEvent = MutableSharedFlow<Int>()

    fun requestFullScreen(bannerPos: Int) {
        // emit is a suspending call, so it needs a coroutine, and the caller does not wait for
        // delivery.
        viewModelScope.launch {
            _openBrandStoryFullScreenEvent.emit(bannerPos)
        }
    }

}
