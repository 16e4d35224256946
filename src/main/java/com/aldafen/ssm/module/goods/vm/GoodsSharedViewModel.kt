/*
 * Holds one-shot UI events and lookup maps shared between goods screens. Each action method
 * launches an emit of one event in viewModelScope. requestShopDetail works out a merchant id,
 * records which merchant a goods id belongs to, and fetches that merchant's info into
 * shopInfoCache when it is missing.
 */
package com.aldafen.ssm.module.goods.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.RecommendMerchantsItemBean
import com.aldafen.ssm.module.goods.event.GoodsUiEvent
import com.aldafen.ssm.module.goods.net.repo.GoodsRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class GoodsSharedViewModel @Inject constructor(
    private val mRepository: GoodsRepository,
) : BaseViewModel() {

    /**
     * No replay and no buffer: emit suspends until every current collector takes the event, and
     * with no collector the event is dropped.
     */
    private val _uiEvent = MutableSharedFlow<GoodsUiEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    // 弹窗与列表位置映射
    val dialogPosToListPosMap = mutableMapOf<Int, Int>()

    //商品所属商家映射表
    val mapGoodsToShop = mutableMapOf<Int, String>() // goodsId -> merchantsId

    //商家信息缓存 key-商家id，value-商家信息
    val shopInfoCache = mutableMapOf<String, RecommendMerchantsItemBean>()

    //可同步的商品ID流
    private val _syncPreviewProductId = MutableSharedFlow<String>(1, 0, BufferOverflow.DROP_OLDEST)
    /**
     * Replays the latest id to new collectors; a new id replaces the held one instead of
     * suspending.
     */
    val syncPreviewProductId = _syncPreviewProductId.asSharedFlow()

    fun requestGoodsDetailImageFullScreen(bannerPos: Int) {
        viewModelScope.launch {
            _uiEvent.emit(GoodsUiEvent.OpenDetailFullScreen(bannerPos))
        }
    }

    fun showLogisticsTimeDialog(goodsId: Int, deliveryTimeTxt: String) {
        viewModelScope.launch {
            _uiEvent.emit(GoodsUiEvent.OpenLogisticsTime(goodsId, deliveryTimeTxt))
        }
    }

    fun openQuestion(goodsId: Int, merchantsId: String = "") {
        viewModelScope.launch {
            _uiEvent.emit(GoodsUiEvent.OpenQuestion(goodsId, merchantsId))
        }
    }

    fun requestShopDetail(goodsId: Int, merchantsId: String?) {
        // An explicit id wins over the recorded one; only null falls back, so an empty explicit id
        // returns.
        val mId = merchantsId ?: mapGoodsToShop[goodsId]
        if (mId.isNullOrEmpty()) return
        // The first merchant recorded for a goods id is kept; later ids do not overwrite it.
        if (!mapGoodsToShop.containsKey(goodsId) && !merchantsId.isNullOrEmpty()) {
            mapGoodsToShop[goodsId] = merchantsId
        }
        // Entries are stored under the returned item's merchantsId, so this check only skips the
        // fetch when that id equals mId.
        if (shopInfoCache.containsKey(mId)) return
        viewModelScope.launch {
            // Errors are swallowed, so nothing is cached and a later call tries again; only the
            // first item of a result is kept.
            mRepository.queryMerchantsHomePageInfoByMerchantsId(mId)
                .catch { /* ignore */ }
                .collect { list -> list?.firstOrNull()?.let { shopInfoCache[it.merchantsId] = it } }
        }
    }
}
