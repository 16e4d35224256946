package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.RecommendItemBeanList
import com.aldafen.ssm.common.bean.RecommendMerchantsItemBean
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.viewmodel.HttpBaseRepository
import com.aldafen.ssm.module.goods.net.GoodsApiService
import com.aldafen.ssm.module.goods.net.bean.CptDictBean
import com.aldafen.ssm.module.goods.net.bean.OrderGoodPayInfoRsp
import com.aldafen.ssm.module.goods.net.bean.SaveUserCategoryReq
import com.aldafen.ssm.module.goods.net.bean.SupportPayChannel
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

@Singleton
class GoodsRepository @Inject constructor() : HttpBaseRepository() {
    @Inject
    lateinit var mApi: GoodsApiService

    fun saveUserCustomCategory(params: SaveUserCategoryReq) = request<String> {
        val rsp = mApi.saveUserCustom(params)
        responseCodeExceptionHandler(rsp.code, rsp.msg) {
            emit(rsp.msg)
        }
    }

    suspend fun getRecommendList(categoryCode: String?, type: Int, pageNum: Int = 1): Flow<RecommendItemBeanList> {
        return request {
            // Pages are always ten items.
            val rsp = mApi.getRecommendList2(categoryCode = categoryCode, pageNum = pageNum, pageSize = 10, type = type)

            responseCodeExceptionHandler(rsp.code, rsp.msg) {
                emit(rsp.data)
            }
        }
    }


    /**
     * 获取推荐列表
     */
    suspend fun fetchRecommendList(category: String?, type: Int, page: Int): List<RecommendMerchantsItemBean> {

        // Only the first value of the flow is taken. The list is filtered in place, so the
        // response list must be mutable.
        val list = requestV2 {
            mApi.getRecommendList(category, type, page)
        }.first().also { response ->
            response.removeIf { !isValidRecommendItem(it) } // 过滤无效数据
        }
        return list
    }


    /**
     * Cache of one store per category and type pair, kept for the life of this singleton, so every
     * screen asking for the same pair shares the same store.
     */
    private val stores = ConcurrentHashMap<ShopListStoreKey, ShopListStore>()

    fun getRecommendStore(category: String, type: Int): ShopListStore {
        val key = ShopListStoreKey(category, type)
        // Kotlin's getOrPut on a ConcurrentMap can run the factory twice under a race, but only
        // one store ends up mapped to the key.
        return stores.getOrPut(key) {
            ShopListStore(key) { page, pageSize -> fetchRecommendList(key.categoryCode, key.type, page) }
        }
    }

    /**
     * Stores already handed out stay usable; later calls to getRecommendStore build fresh ones.
     */
    fun clearCache() {
        stores.clear()
    }


    /**
     * 获取是否支付结果
     * @param orderId 订单id
     */
    fun getOrderPayInfo(orderId: Int) = request<OrderGoodPayInfoRsp> {
        val rsp = mApi.getOrderPayInfo(orderId)
        responseCodeExceptionHandler(rsp.code, rsp.msg) {
        }
        emit(rsp.data)
    }


    /**
     * 获取字典等
     */
    suspend fun getDictList() = request<List<CptDictBean>> {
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
        val rsp = mApi.getSupportPayChannels(merchantId, orderId)
        responseCodeExceptionHandler(rsp.code, rsp.msg) {
            emit(rsp.data)
        }
    }
}
