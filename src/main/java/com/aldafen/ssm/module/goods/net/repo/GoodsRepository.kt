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

@Singleton
class GoodsRepository @Inject constructor() : HttpBaseRepository() {

    @Inject
    lateinit var mApi: GoodsApiService

    @Inject
    lateinit var mLongApi: GoodsApiService

    /**
     * Concurrent map because this singleton is shared across callers on different threads.
     */
    private val stores = ConcurrentHashMap<ShopListStoreKey, ShopListStore>()

    fun getGoodsDetail(goodsId: Int, activityId: Int?): Flow<GoodsDetailResp?> {
        return request {
            val goodsDetail = mApi.getGoodsDetail(goodsId, activityId)
            // Unlike the methods below, the data is emitted after the handler returns rather than
            // from its block, so emission does not depend on that block running, and it may be
            // null.
            responseCodeExceptionHandler(goodsDetail.code, goodsDetail.msg) { }
            emit(
                goodsDetail.data
            )
        }
    }

    /**
     * The whole response is emitted without passing code through the handler, so collectors must
     * read code and msg themselves.
     */
    fun checkGoodsDetail(goodsId: Int, activityId: Int?): Flow<BaseResponseNullable<Any?>?> {
        return request {
            val goodsDetail = mApi.checkGoodsDetail(goodsId, activityId)
            emit(goodsDetail)
        }
    }

    fun queryMerchantsHomePageInfoByMerchantsId(merchantsId: String): Flow<List<RecommendMerchantsItemBean>?> {
        return request {
            val data = mApi.queryMerchantsHomePageInfoByMerchantsId(merchantsId)
            // Emission happens only inside the handler's block, so the flow emits nothing when
            // that block is not run.
            responseCodeExceptionHandler(data.code, data.msg) {
                emit(data.data)
            }
        }
    }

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
        return request {
            val data = mApi.getDutchDetail(activityId)
            responseCodeExceptionHandler(data.code, data.msg) {
                emit(data.data)
            }
        }
    }
    
}
