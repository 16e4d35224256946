package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.LivingDto
import com.aldafen.ssm.common.bean.LoginSuccessfulBean
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.viewmodel.HttpBaseRepository
import com.aldafen.ssm.module.home.net.HomeApiService
import com.aldafen.ssm.module.home.net.bean.LiveCheckOutageExit

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

/**
 * Singleton-scoped, so all callers share this instance and its one HomeApiService.
 */
@Singleton
class HomeRepository @Inject constructor(private val mApi : HomeApiService) : HttpBaseRepository() {

    fun queryLiveInfo(roomNum: Int): Flow<LivingDto> =
        request {
            val response = mApi.queryLiveInfo(roomNum)
            responseCodeExceptionHandler(response.code,response.msg) { }
            emit(response.data)
        }

    fun checkIsExistLiving(): Flow<LiveCheckOutageExit> =
        request {
            val response = mApi.checkIsExistLiving()
            responseCodeExceptionHandler(response.code,response.msg) { }
            emit(response.data)
        }

    fun continueLive(): Flow<Any> =
        request {
            val response = mApi.continueLive()
            // Unlike the other calls, the data is emitted from inside the handler's block, so this
            // flow emits only if the handler runs that block.
            responseCodeExceptionHandler(response.code,response.msg) {
                emit(response.data)
            }
        }

    fun endLive(liveRecordDetailId : Int): Flow<Boolean> =
        request {
            val response = mApi.endLive(liveRecordDetailId)
            responseCodeExceptionHandler(response.code,response.msg) { }
            // Emits true only for a response code of exactly 200. Any other code that gets past
            // the handler yields false, not an error.
            emit(response.code == 200)
        }

    suspend fun getSsoStep(token: String): Flow<LoginSuccessfulBean> =
        request {
            val response = mApi.getSsoStep(token)
            responseCodeExceptionHandler(response.code, response.msg) { }
            emit(response.data)
        }

    suspend fun getImToken(userId: String): Flow<String> =
        request {
            val response = mApi.getImToken(userId)
            responseCodeExceptionHandler(response.code, response.msg) { }
            emit(response.data)
        }
}
