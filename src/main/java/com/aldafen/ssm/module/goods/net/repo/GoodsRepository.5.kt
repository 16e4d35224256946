package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.ApiResult
import com.aldafen.ssm.common.bean.GoodsAuctionDataReq
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.viewmodel.HttpBaseRepository
import com.aldafen.ssm.module.goods.net.GoodsApiService
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionBidHistoryResp
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionBidServiceInfoReq
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionBidServiceInfoResp
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionMaxPriceResp
import com.aldafen.ssm.module.goods.net.bean.PayGoodsAuctionDepositReq
import com.aldafen.ssm.module.goods.net.bean.PayGoodsResp
import com.aldafen.ssm.module.goods.net.bean.ShopInfoResp

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
class GoodsRepository @Inject constructor() : HttpBaseRepository() {

    /**
     * Field injection fills this after construction. Calling any method before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: GoodsApiService

    //******************************auction net method******************************//
    /**
     * 查询商家信息
     */
    suspend fun queryShopInfo(merchantsId: String): ApiResult<ShopInfoResp> {
        // This call returns its outcome as an ApiResult rather than as a Flow like the methods
        // below.
        return safeApiCall {
            mApi.queryShopInfo(merchantsId)
        }
    }

    /**
     * 查询竞拍成交出价记录
     */
    fun queryAuctionBidHistory(req: GoodsAuctionDataReq): Flow<List<GoodsAuctionBidHistoryResp>> = request {
        // Inside apply, code, msg and data are the response's own fields. Data is emitted only
        // when responseCodeExceptionHandler runs the block, so the flow may end without emitting.
        // The same pattern repeats below.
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
        // Unlike the other flows, this one's element type allows a null data value to be emitted.
        mApi.payRechargeAuctionDeposit(req).apply {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }
    //******************************auction net method******************************//


}
