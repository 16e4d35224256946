package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.PostInviationListBean
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.viewmodel.HttpBaseRepository
import com.aldafen.ssm.module.home.net.HomeApiService
import com.aldafen.ssm.module.home.net.bean.TXFaceInfoBean
import com.aldafen.ssm.module.home.net.bean.UpDataUserInfoPost
import com.aldafen.ssm.module.home.net.bean.VerifyIdPost
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * One shared instance within its injection scope, so the mApi it holds serves every caller.
 */
@Singleton
class HomeRepository : HttpBaseRepository() {

    /**
     * Must be assigned before any request runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mApi: HomeApiService

    //更新用户信息
    suspend fun postUpDateInfo(postId: UpDataUserInfoPost): Flow<String> = request {

        val map = mApi.postUpDateInfo(postId)
        // The response code is handled before emit, so no data reaches the collector ahead of that
        // check. Every method below keeps the same order.
        responseCodeExceptionHandler(map.code, map.msg) { }
        emit(map.data)
    }

    //证件实人
    suspend fun postVerifID(postId: VerifyIdPost): Flow<String> = request {
        val map = mApi.postVerifID(postId)
        responseCodeExceptionHandler(map.code, map.msg) { }

        emit(map.data)
    }

    //  查询实人认证结果
    suspend fun getQueryResult(postId: String): Flow<String> = request {
        val map = mApi.getQueryResult(postId)
        responseCodeExceptionHandler(map.code, map.msg) { }
        emit(map.data)
    }

    // 查看用户注册邀请数量
    suspend fun getInviteList(postId: String): Flow<PostInviationListBean> = request {
        val map = mApi.getInviteList(postId)
        responseCodeExceptionHandler(map.code, map.msg) { }
        emit(map.data)
    }

    //腾讯 证件实人
    suspend fun postTXVerifID(postId: VerifyIdPost): Flow<TXFaceInfoBean> = request {
        val map = mApi.postTXVerifID(postId)
        responseCodeExceptionHandler(map.code, map.msg) { }
        emit(map.data)
    }

    //腾讯 查询实人识别结果
    suspend fun checkTXVerifID(postId: VerifyIdPost): Flow<TXFaceInfoBean> = request {
        val map = mApi.checkTXVerifID(postId)
        responseCodeExceptionHandler(map.code, map.msg) { }
        emit(map.data)
    }
}
