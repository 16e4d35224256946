package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.BindUserInfo
import com.aldafen.ssm.common.bean.EmptyRequest
import com.aldafen.ssm.common.bean.HistoryRequest
import com.aldafen.ssm.common.bean.HistoryResponse
import com.aldafen.ssm.common.bean.WalletBeanResponse
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.module.my.di.bean.RechargeRecordResponse
import com.aldafen.ssm.module.my.di.bean.RechargeTypeResponse
import com.aldafen.ssm.module.my.net.MyApiService

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * Each method wraps one MyApiService call in request and hands its data to the returned Flow
 * through emit.
 */
class MyRepository constructor() : BaseRepository() {
    /**
     * The constructor takes no arguments, so mApi must be field-injected before any method runs;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: MyApiService

    suspend fun historyNewsQuery(params: HistoryRequest): Flow<HistoryResponse> = request {
        val response = mApi.historyNewsQuery(params)

        // The response code is checked first; the data is emitted afterwards
        responseCodeExceptionHandler(response.code, response.msg) {}
        // This emit is outside the handler's block, unlike the other methods, so it runs whenever
        // the handler call returns.
        emit(response.data)
    }

    suspend fun bindInviteCode(inviteCode: String): Flow<String> = request {
        val response = mApi.bindInviteCode(inviteCode)

        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    suspend fun getBindInfo(): Flow<BindUserInfo> = request {
        val response = mApi.getBindInfo()

        // No response-code check is made here; response.data is emitted as returned.
        emit(response.data)
    }

    suspend fun userWallet(): Flow<WalletBeanResponse> = request {
        val response = mApi.userWallet()

        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    suspend fun logout(): Flow<String> = request {
        val response = mApi.logout(EmptyRequest())

        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    suspend fun rechargeDetail(minId: Long): Flow<RechargeRecordResponse> = request {
        // Records are requested in pages of 30
        val response = mApi.rechargeDetail(minId, 30)

        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    suspend fun getWithdrawType(withdrawType: Int): Flow<RechargeTypeResponse> = request {
        val response = mApi.getWithdrawType(withdrawType)

        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

}
