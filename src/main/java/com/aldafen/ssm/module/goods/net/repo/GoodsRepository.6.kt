package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.viewmodel.HttpBaseRepository
import com.aldafen.ssm.module.goods.net.GoodsApiService
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingBrandMatchBean
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingCategoryBean
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingMatchReq
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingMatchResultBean
import com.aldafen.ssm.module.goods.net.bean.OrderInfoQueryBody
import com.aldafen.ssm.module.goods.net.bean.PayGoodsAuctionBidReq
import com.aldafen.ssm.module.goods.net.bean.PayGoodsBidReq
import com.aldafen.ssm.module.goods.net.bean.PayGoodsResp
import com.aldafen.ssm.module.goods.net.bean.PayOrderInfoResponse
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GoodsRepository @Inject constructor(): HttpBaseRepository() {

    /**
     * Both APIs are field-injected after the empty constructor runs. Calling a method before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var mApi: GoodsApiService
    @Inject lateinit var mLongApi: GoodsApiService

    /**
     * 订单查询
     */
    fun orderInfoQuery(req: OrderInfoQueryBody): Flow<PayOrderInfoResponse?> {
        return request {
            with(mApi.orderInfoQuery(bizOrderNo = req.bizOrderNo, type = req.type)) {
                // Data is emitted only if the handler runs this block, and may be null.
                responseCodeExceptionHandler(code, msg) { emit(data) }
            }
        }
    }

    /**
     * 支付出价权
     */
    fun payAuctionBidRights(req: PayGoodsBidReq): Flow<PayGoodsResp?> {
        return request {
            with(mApi.payAuctionBidRights(req)) {
                responseCodeExceptionHandler(code, msg) { emit(data) }
            }
        }
    }

    /**
     * 竞拍出价
     */
    fun payAuctionBid(req: PayGoodsAuctionBidReq): Flow<Boolean?> {
        return request {
            with(mApi.payAuctionBid(req)) {
                responseCodeExceptionHandler(code, msg) { emit(data) }
            }
        }
    }

    /**
     * 反竞拍分类列表
     */
    fun antiBiddingCategoryList(): Flow<List<AntiBiddingCategoryBean>?> {
        return request {
            // the endpoint takes an empty body
            with(mApi.antiBiddingCategoryList(Any())) {
                responseCodeExceptionHandler(code, msg) { emit(data) }
            }
        }
    }

    /**
     * 品牌模糊搜索
     */
    fun antiBiddingBrandSearch(keyword: String?): Flow<List<AntiBiddingBrandMatchBean>?> {
        return request {
            // A null keyword is passed through unchanged.
            with(mApi.antiBiddingBrandSearch(keyword)) {
                responseCodeExceptionHandler(code, msg) { emit(data) }
            }
        }
    }

    /**
     * 货品模糊搜索
     */
    fun antiBiddingSkuMatch(req: AntiBiddingMatchReq): Flow<AntiBiddingMatchResultBean?> {
        return request {
            // Only this call uses mLongApi. It has the same type as mApi, so which instance serves
            // it is decided by the injection bindings.
            with(mLongApi.antiBiddingSkuMatch(req)) {
                // data is emitted after the code check, outside the handler
                responseCodeExceptionHandler(code, msg) { }
                // Unlike the other calls, this emit runs whenever the handler returns without
                // throwing, so a null data still reaches collectors.
                emit(data)
            }
        }
    }

}
