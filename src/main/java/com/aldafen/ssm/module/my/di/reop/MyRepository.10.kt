package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.BindCardResponse
import com.aldafen.ssm.common.bean.RewardInfo
import com.aldafen.ssm.common.bean.RewardInfoResponse
import com.aldafen.ssm.common.bean.WithDrawApplyRecordRequest
import com.aldafen.ssm.common.bean.WithdrawApplyRequest
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.module.my.di.bean.ApplyRefundRequest
import com.aldafen.ssm.module.my.di.bean.RefundApplyReqBean
import com.aldafen.ssm.module.my.di.bean.WithDrawRecordResponse
import com.aldafen.ssm.module.my.net.MyApiService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Each method wraps one MyApiService call in request and exposes the response data as a Flow.
 */
class MyRepository @Inject constructor() : BaseRepository() {

    /**
     * Set by field injection after the constructor runs. Any call before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: MyApiService

    /**
     * 绑定银行卡信息
     */
    suspend fun bindCard(params: BindCardResponse): Flow<String> {
        return request { emitter ->
            val response = mApi.bindCard(params)
            // The emit is inside the handler's block, so whether response.data reaches the flow is
            // decided by the handler from response.code and response.msg. Every method below
            // follows this pattern.
            responseCodeExceptionHandler(response.code, response.msg) {
                emitter.emit(response.data)
            }
        }
    }

    /**
     * 提现申请
     */
    suspend fun withdrawApply(params: WithdrawApplyRequest): Flow<String> {
        return request { emitter ->
            val response = mApi.withdrawApply(params)
            responseCodeExceptionHandler(response.code, response.msg) {
                emitter.emit(response.data)
            }
        }
    }

    /**
     * 查看申请明细
     */
    suspend fun withdrawApplyDetail(params: WithDrawApplyRecordRequest): Flow<ArrayList<WithDrawRecordResponse>> {
        // The request bean is unpacked into three positional arguments, so their order must match
        // the parameters of mApi.withdrawApplyDetail.
        return request { emitter ->
            val response = mApi.withdrawApplyDetail(
                params.minId,
                params.pageSize,
                params.withdrawType,
            )
            responseCodeExceptionHandler(response.code, response.msg) {
                emitter.emit(response.data)
            }
        }
    }

    /**
     * 申请退款
     */
    suspend fun applyRefund(params: ApplyRefundRequest): Flow<String> {
        return request { emitter ->
            val response = mApi.applyRefund(params)
            responseCodeExceptionHandler(response.code, response.msg) {
                emitter.emit(response.data)
            }
        }
    }

    /**
     * 提交未成年退款申请
     */
    suspend fun applyRefundUnderage(params: RefundApplyReqBean): Flow<Boolean> {
        return request { emitter ->
            val response = mApi.applyRefundUnderage(params)
            responseCodeExceptionHandler(response.code, response.msg) {
                emitter.emit(response.data)
            }
        }
    }

    /**
     * 获取收益列表
     */
    suspend fun rewardList(pageNum: Int): Flow<RewardInfoResponse> {
        // Only pageNum varies between calls. Each page asks for 20 entries, whatever the caller
        // wants.
        return request { emitter ->
            // Fixed page size of 20
            val response =
                mApi.rewardList(pageNum, 20)
            responseCodeExceptionHandler(response.code, response.msg) {
                emitter.emit(response.data)
            }
        }
    }

    /**
     * 获取收益详情
     */
    suspend fun rewardDetail(id: Int): Flow<RewardInfo> {
        return request { emitter ->
            val response =
                mApi.rewardDetail(id)
            responseCodeExceptionHandler(response.code, response.msg) {
                emitter.emit(response.data)
            }
        }
    }
}
