package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.ui.comment.Counter
import com.aldafen.ssm.module.my.bean.QuickActionList
import com.aldafen.ssm.module.my.bean.SaveQuickActionReq
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import com.aldafen.ssm.module.my.di.bean.QueryUserPostFlowCountResponse
import com.aldafen.ssm.module.my.di.bean.UserDetailBean
import com.aldafen.ssm.module.my.net.MyApiService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Each call wraps one MyApiService request in BaseRepository.request.
 */
class MyRepository @Inject constructor() : BaseRepository() {

    /**
     * Field injection: mApi must be set before any request runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: MyApiService

    /** 获取个人主页 */
    suspend fun postMyPersonal() =
        request<MyPersonalCenterBean> {
            val res = mApi.postMyPersonal()
            // The code check runs before emit, so whatever it does with a non-success res.code
            // happens before res.data reaches the collector.
            responseCodeExceptionHandler(res.code, res.msg) { }
            emit(res.data)
        }

    /** 获取个人主页 */
    suspend fun postMyPersonal(id: String) =
        request<MyPersonalCenterBean> {
            // Unlike the no-argument overload, res.code is not checked here; res.data is emitted
            // as received.
            val res = mApi.postMyPersonal(id)
            emit(res.data)
        }

    /** 获取用户计数 */
    suspend fun queryUserCounter(userId: String) =
        request<Counter> {
            val res = mApi.queryUserCounter(userId)
            emit(res.data)
        }

    /** 查询用户动态计数 */
    suspend fun queryUserPostFlowCount(id: String) =
        request<QueryUserPostFlowCountResponse> {
            val res = mApi.queryUserPostFlowCount(id)
            emit(res.data)
        }

    /** 详情-我 */
    suspend fun postMyPersonalDetail() =
        request<UserDetailBean> {
            val res = mApi.postMyPersonalDetail()
            responseCodeExceptionHandler(res.code, res.msg) { }
            emit(res.data)
        }

    /** 快捷操作列表  */
    suspend fun getQuickActionList() =
        request<QuickActionList> {
            val res = mApi.getQuickActionList()
            responseCodeExceptionHandler(res.code, res.msg) { }
            emit(res.data)
        }

    /** 保存快捷操作  */
    suspend fun saveQuickAction(params: SaveQuickActionReq) = request<String> {
        val res = mApi.saveQuickAction(params)
        responseCodeExceptionHandler(res.code, res.msg) { }
        emit(res.data)
    }

}
