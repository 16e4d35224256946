package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.BuyCultureVideoResponse
import com.aldafen.ssm.common.bean.ExchangeWardRequest
import com.aldafen.ssm.common.bean.InviteMemberInfo
import com.aldafen.ssm.common.bean.MyRewardResponse
import com.aldafen.ssm.common.bean.RewardInfo
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.module.ugsc.UgscApiService

import java.util.ArrayList

import javax.inject.Inject

// Repository calls for rewards, exchanges, invitations and already-bought or posted culture videos.
// Each call runs the API request inside a flow and hands the response code and message to the
// shared response handler, which emits the data when the response is successful.
class UgscRepository @Inject constructor() : BaseRepository() {

    /**
     * Field injection fills this after construction, so calling any request before injection fails
     * on the uninitialized lateinit property.
     */
    @Inject
    lateinit var mApi: UgscApiService

    suspend fun myReward() = request<MyRewardResponse> {
        val response = mApi.myReward()
        // The emit sits inside the handler, so the data reaches the flow only through the
        // handler's success path.
        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    suspend fun exchangeReward() = request<ArrayList<RewardInfo>> {
        val response = mApi.exchangeReward()
        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    suspend fun inviteDetail() = request<ArrayList<InviteMemberInfo>> {
        val response = mApi.inviteDetail()
        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    suspend fun rewardDetail() = request<ArrayList<RewardInfo>> {
        val response = mApi.rewardDetail()
        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    suspend fun exChange(params: ExchangeWardRequest) = request<String> {
        val response = mApi.exChange(params)
        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    /**
     * Page size defaults to 10 when callers give only the poster user id and page number.
     */
    suspend fun alreadyBuy(
        posterUserId: Int,
        pageNum: Int,
        pageSize: Int = 10
    ) = request<BuyCultureVideoResponse> {
        // The service takes the page number and page size before the poster user id, so the
        // arguments are reordered here rather than passed in declaration order.
        val response = mApi.alreadyBuy(
            pageNum, pageSize, posterUserId
        )
        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    suspend fun allByPosterUserId(
        posterUserId: Int,
        pageNum: Int,
        pageSize: Int = 10
    ) = request<BuyCultureVideoResponse> {
        val response = mApi.allByPosterUserId(
            pageNum, pageSize, posterUserId
        )
        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

}
