package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.viewmodel.HttpBaseRepository
import com.aldafen.ssm.module.goods.net.GoodsApiService
import com.aldafen.ssm.module.goods.net.bean.BiddingAuctionResponse
import com.aldafen.ssm.module.goods.net.bean.BrandStory
import com.aldafen.ssm.module.goods.net.bean.CulturalBazaarHistoryDelReq
import com.aldafen.ssm.module.goods.net.bean.CulturalBazaarHistoryReq
import com.aldafen.ssm.module.goods.net.bean.CulturalBazaarHistoryResp
import com.aldafen.ssm.module.goods.net.bean.MerchantsLicense
import com.aldafen.ssm.module.goods.net.bean.UserCategoryBean

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
class GoodsRepository @Inject constructor() : HttpBaseRepository() {

    /**
     * Field injection fills this after construction, so any call made before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: GoodsApiService

    /**
     * 获取文旅集市最近浏览历史列表
     */
    fun getCulturalBazaarHistoryList(req: CulturalBazaarHistoryReq): Flow<CulturalBazaarHistoryResp> {
        return request {
            with(req) {
                val data = mApi.getCulturalBazaarHistoryList(
                    searchContent,
                    pageNum,
                    pageSize,
                    browsingType
                )

                responseCodeExceptionHandler(
                    code = data.code,
                    errMsg = data.msg,
                    resultBack = {}
                )
                // Emitted after the handler returns, not from its callback, so a value goes out
                // whenever the handler returns normally, whatever resultBack does.
                emit(data.data)
            }
        }
    }

    fun delCulturalBazaarHistory(req: CulturalBazaarHistoryDelReq): Flow<Boolean> {
        return request {
            val data = mApi.delCulturalBazaarHistory(req)

            responseCodeExceptionHandler(
                code = data.code,
                errMsg = data.msg,
                resultBack = {}
            )
            // Only a code of exactly 200 gives true; any other code that gets past the handler
            // emits false instead of failing the flow.
            emit(data.code == 200)
        }
    }

    /**
     * 查询品牌故事
     */
    fun queryBrandStoryByMerchantsId(merchantsId: String): Flow<BrandStory> {
        // Here emission rests on the handler running resultBack; if it never does, the flow
        // completes without a value.
        return request {
            val data = mApi.queryBrandStoryByMerchantsId(merchantsId)
            // The result is emitted from the handler's callback
            responseCodeExceptionHandler(data.code,
                data.msg,
                resultBack = { emit(data.data) })
        }
    }

    fun queryMerchantsQualification(merchantsId: String): Flow<MerchantsLicense> {
        return request {
            val data = mApi.queryMerchantsQualification(merchantsId)
            // The result is emitted from the handler's callback
            responseCodeExceptionHandler(data.code,
                data.msg,
                resultBack = { emit(data.data) })
        }
    }

    fun queryTopOneBiddingAuction(): Flow<BiddingAuctionResponse> {

        return request {
            val data = mApi.queryTopOneBiddingAuction()

            responseCodeExceptionHandler(data.code,
                data.msg,
                resultBack = {})

            // As in the history list, emission follows the handler's return rather than its
            // callback.
            emit(data.data)
        }
    }

    /**
     * 获取用户分类
     */
    suspend fun getUserCategoryList(): Flow<UserCategoryBean> {
        return request {
            val data = mApi.getUserCategoryList()

            // The result is emitted from the handler's callback
            responseCodeExceptionHandler(data.code,
                data.msg,
                resultBack = { emit(data.data) })
        }
    }

}
