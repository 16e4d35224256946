/*
 * Drives a merchant recommendation list that is split by category code and type, and it loads a
 * dictionary of page URLs. The selected key sits in a state flow. The public uiState follows the
 * repository store for that key and switches to the new store whenever the key changes. The
 * refresh and loadMore calls act on that same store, so switchCategory must set a key before they
 * do anything. Follow, unfollow and category-saving requests report their failures as toasts.
 */
package com.aldafen.ssm.module.goods.vm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.ListUiState
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.RecommendItemBeanList
import com.aldafen.ssm.common.bean.RecommendMerchantsItemBean
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.module.goods.net.bean.SaveUserCategoryReq
import com.aldafen.ssm.module.goods.net.repo.GoodsRepository
import com.aldafen.ssm.module.goods.net.repo.ShopListStore
import com.aldafen.ssm.module.goods.net.repo.ShopListStoreKey
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

class TraditionalCultureRecommendViewModel @Inject constructor(
    private val mRepository: GoodsRepository,
    private val behaviorRepository: CommonBehaviorRepository
) : BaseViewModel() {

    companion object {
        /**
         * Page numbering starts at 1, not 0.
         */
        const val RECOMMEND_LIST_PAGE_NUMBER_START = 1

        /**
         * 历史记录地址
         */
        var merchantsHistoryUrl: String = ""

        /**
         * Shared by every instance through the companion object and filled by getDictList; it
         * stays empty until a dictionary entry with the matching name arrives.
         */
        var goodsDetailUrl: String = ""

        /**
         * Each constant carries an Int value: ALL is -1 and the others count up from 0.
         */
        enum class RecommendListRequestType(val value: Int) {
            ALL(-1), FLASH_SALE(0), SEGMENTED_TIMING(1), DUTCH_STYLE(2), AUCTION_GOODS(3)
        }
    }

    // 当前页码
    var recommendListPageNumber: Int = RECOMMEND_LIST_PAGE_NUMBER_START


    private val _recommendListBean = MutableLiveData<RecommendItemBeanList>()
    val recommendListBean: LiveData<RecommendItemBeanList> = _recommendListBean

    private val _isRecommendListLoadCompletion = MutableLiveData<Boolean>()
    val isRecommendListLoadCompletion: LiveData<Boolean> = _isRecommendListLoadCompletion

    // Store current key
    private val _queryParams = MutableStateFlow<ShopListStoreKey?>(null)

    // Data stream based on current key, automatically switches store
    @OptIn(ExperimentalCoroutinesApi::class)
    val uiState: StateFlow<ListUiState<RecommendMerchantsItemBean>> =
        _queryParams.filterNotNull().flatMapLatest { key ->
            mRepository.getRecommendStore(key.categoryCode, key.type).uiState
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = ListUiState()
        )

    /**
     * Reloads the store selected by the current key; if switchCategory has not set a key yet,
     * nothing happens.
     */
    fun getRecommendListInit(
        categoryCode: String?, type: RecommendListRequestType
    ) {
        refresh()
    }
    /**
     * Asks the current key's store for its next page; with no key set this does nothing.
     */
    fun getRecommendListLoadMore(
        categoryCode: String?, type: RecommendListRequestType
    ){
        loadMore()
    }

    private fun getRecommendList(
        categoryCode: String, type: Int, pageNum: Int = RECOMMEND_LIST_PAGE_NUMBER_START
    ) {
        viewModelScope.launch {
            mRepository.getRecommendList(categoryCode, type, pageNum).catch {
                toastBlack(it.message ?: "")
                _isRecommendListLoadCompletion.postValue(true)// 加载完成
                L.e("tabList--->>>TraditionalCultureRecommendViewModel---getRecommendList===catch---" + it.message)
            }.onCompletion {//是转换完成 类似finally
                _isRecommendListLoadCompletion.postValue(true)//列表加载完成

            }.collect {
                L.e("tabList--->>>TraditionalCultureRecommendViewModel---${Thread.currentThread().name}---getRecommendList===isNotEmpty=${it.isNullOrEmpty()}")
                _recommendListBean.postValue(it)
                recommendListPageNumber++
            }
        }
    }

    // Store for the current key, or null when no key is selected
    private fun getCurrentStore(): ShopListStore? {
        // No key has been chosen yet, so there is no store to act on.
        val key = _queryParams.value ?: return null
        // The lookup uses the same pair that uiState uses, so a refresh or load-more here reaches
        // the stream the UI is collecting.
        return mRepository.getRecommendStore(key.categoryCode, key.type)
    }

    /**
     * Gives the store for any pair without changing the current key or what uiState follows.
     */
    fun getShopListFromCache(categoryCode: String, type: Int): ShopListStore {
        return mRepository.getRecommendStore(categoryCode, type)
    }

    fun switchCategory(newCategoryCode: String, newType: Int) {
        // An identical pair returns early, so the active store subscription is kept; for example,
        // switching to ("A", 1) while ("A", 1) is selected does nothing.
        if (_queryParams.value?.categoryCode == newCategoryCode && _queryParams.value?.type == newType) return
        // A new key makes flatMapLatest drop the old store's stream and follow the new store's
        // uiState.
        _queryParams.value = ShopListStoreKey(newCategoryCode, newType)
    }

    fun refresh() {
        viewModelScope.launch {
            // The store is looked up when the coroutine runs, so it follows whatever key is
            // current at that moment.
            getCurrentStore()?.refresh()
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            getCurrentStore()?.loadMore()

        }
    }
    fun getDictList() {
        viewModelScope.launch {
            mRepository.getDictList().catch {
                toastBlack(it.message ?: "")
                L.e("tabList--->>>TraditionalCultureRecommendViewModel---getDictList===catch---" + it.message)
            }.collect {
                // Every entry is scanned, so if a name appears more than once the last value wins.
                for (item in it) {
                    if (TextUtils.equals("goodsDetailUrl", item.name)) {
                        goodsDetailUrl = item.value
                    }
                    if (TextUtils.equals("merchantsHistoryUrl", item.name)) {
                        merchantsHistoryUrl = item.value
                    }
                }
            }
        }
    }

    /**
     * 关注商家
     */
    suspend fun followMerchants(merchantsId: String?) =
        behaviorRepository.followMerchants(merchantsId.orEmpty()).catch {
            // A failure shows its message as a toast, with empty text when the message is null,
            // and the flow then ends without rethrowing; a null merchantsId is sent as an empty
            // string.
            toastBlack(it.message ?: "")
        }

    /**
     * 取消关注商家
     */
    suspend fun cancelFollowMerchants(merchantsId: String?) =
        behaviorRepository.cancelFollowMerchants(merchantsId.orEmpty()).catch {
            // Failures are handled the same way as for following: a toast, plus an error log here.
            toastBlack(it.message ?: "")
            L.e("tabList--->>>TraditionalCultureRecommendViewModel---cancelBehaviorRecord===catch---" + it.message)
        }

    /**
     * The callback runs once for each value the save flow emits; on failure the error is shown as
     * a toast and the callback is skipped.
     */
    fun saveUserCustomCategory(
        params: SaveUserCategoryReq,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            mRepository.saveUserCustomCategory(params).catch {
                toastBlack(it.message ?: "")
                L.e("tabList--->>>TraditionalCultureRecommendViewModel---saveUserCustomCategory===catch---" + it.message)
            }.collect { callback() }
        }
    }

}
