package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.LoginSuccessfulBean
import com.aldafen.ssm.common.bean.QueryAppMenuResponse
import com.aldafen.ssm.common.bean.SetTeenPasswordRequest
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.viewmodel.HttpBaseRepository
import com.aldafen.ssm.module.home.net.HomeApiService
import com.aldafen.ssm.module.home.net.bean.InviteCheckListResponse

import java.util.ArrayList
import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
class HomeRepository @Inject constructor() : HttpBaseRepository() {
    @Inject
    lateinit var mApi: HomeApiService
    suspend fun checkInPageQuery(postId: Int, pageNum: Int, checkInIf: Boolean) : Flow<InviteCheckListResponse?> {
        return  request {
            // The trailing 5 is passed on every call. Unlike the other requests, data is emitted
            // without going through responseCodeExceptionHandler.
            val response = mApi.checkInPageQuery(postId, pageNum, checkInIf,5)
            emit(response.data)
        }
    }

    suspend fun queryAppMenu(
        longitude: Double,
        latitude: Double,
    ): Flow<ArrayList<QueryAppMenuResponse>> {
        return request {
            val response = mApi.queryAppMenu(
                alarmLng = longitude,
                alarmLat = latitude
            )
            // Logs which thread the request block runs on.
            L.i("request queryAppMenu:" + Thread.currentThread().getName())
            // Emission happens only inside the handler block, so whether data reaches collectors
            // depends on the handler's check of code.
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    suspend fun activite(deviceId: String): Flow<String?> {
        return request {
            val response = mApi.activite(deviceId)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    suspend fun loginDevice(): Flow<LoginSuccessfulBean?> {
        return request {
            val response = mApi.loginDevice()
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    suspend fun childrenModel(params: SetTeenPasswordRequest): Flow<String?> {
        return request {
            val response = mApi.childrenModel(params)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    suspend fun childrenModelEnable(params: SetTeenPasswordRequest): Flow<String?> {
        return request {
            val response = mApi.childrenModelEnable(params)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    suspend fun bindInviteCode(inviteCode: String, invitePostId:String,type:String) : Flow<String> {
        return request {
            // The argument order differs from this method's parameters: type comes first, then
            // inviteCode and invitePostId.
            val response = mApi.bindInviteCode(type, inviteCode,invitePostId)
            // Collectors get an empty string, never the response data.
            emit("")
        }
    }



}
