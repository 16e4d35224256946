package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.EmptyRequest
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import com.aldafen.ssm.common.bean.WantRewardRequest
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.module.ugsc.UgscApiService
import com.aldafen.ssm.module.ugsc.net.bean.CallRequest
import com.aldafen.ssm.module.ugsc.net.bean.video.CallConfigResponse
import com.aldafen.ssm.module.ugsc.net.bean.video.EmployeesBane
import com.aldafen.ssm.module.ugsc.net.bean.video.InteractUsers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class UgscRepository @Inject constructor() : BaseRepository() {

    /**
     * Filled by field injection; touching mApi before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: UgscApiService

    //企业员工
    suspend fun enterpriseEmployee(): Flow<ArrayList<EmployeesBane>> = request {
        mApi.enterpriseEmployee().run {
            responseCodeExceptionHandler(code, msg) {
                // Null data emits nothing, so collectors can see the flow end without a value.
                data?.let { emit(it) }
            }
        }
    }

    //发起呼叫
    suspend fun call(params: CallRequest): Flow<String?> = request {
        mApi.call(params).run {
            responseCodeExceptionHandler(code, msg) {
                data?.let { emit(it) }
            }
        }
    }

    //查询员工视频通话个中心
    suspend fun postMyPersonal(id: String): Flow<MyPersonalCenterBean?> = request {
        // Unlike the others, this skips responseCodeExceptionHandler and emits data as is, so null
        // can reach collectors.
        emit(mApi.postMyPersonal(id).data)
    }

    //保持通话中
    suspend fun keepCall(): Flow<String?> = request {
        // Same as postMyPersonal: no code check, and null data is emitted.
        emit(mApi.keepCall(EmptyRequest()).data)
    }

    //获取实时视频互动用户（员工查询接口）
    suspend fun interactUsers(): Flow<InteractUsers> = request {
        mApi.interactUsers().run {
            responseCodeExceptionHandler(code, msg) {
                data?.let { emit(it) }
            }
        }
    }

    //查询企业视频问诊小时配置(员工查询接口)
    suspend fun callConfig(): Flow<CallConfigResponse> = request {
        mApi.callConfig().run {
            responseCodeExceptionHandler(code, msg) {
                data?.let { emit(it) }
            }
        }
    }

    //求打赏
    suspend fun wantReward(params: WantRewardRequest): Flow<String> = request {
        mApi.wantReward(params).run {
            responseCodeExceptionHandler(code, msg) {
                // Null data becomes an empty string so the non-null Flow<String> still emits once.
                emit(data ?: "")
            }
        }
    }

}
