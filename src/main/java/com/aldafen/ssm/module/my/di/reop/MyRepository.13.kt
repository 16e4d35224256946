package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.module.my.bean.MyAggregatorInformationBean
import com.aldafen.ssm.module.my.bean.ShopWindowStateBean
import com.aldafen.ssm.module.my.net.MyApiService
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * @Description: 个人中心
 */
class MyRepository: BaseRepository() {
    /**
     * 注入Api
     */
    @Inject
    lateinit var mApi: MyApiService

    /**
     * 获取品牌信息
     */
    suspend fun brandInfo() = request<ArrayList<Any>> { emit ->
        val response = mApi.brandInfo()
        // 只校验返回码，数据在下面统一发送
        responseCodeExceptionHandler(response.code,response.msg) { }
        // The emit sits outside the handler's block, so it runs whenever the handler returns, not
        // only when the block is invoked, unlike the other methods here.
        emit.emit(response.data)
    }

    /**
     * 开通点亮入口主界面
     */
    suspend fun getShopWindowState() = request<ShopWindowStateBean> { emit ->
        val response = mApi.getShopWindowState()
        // Emission happens inside the handler's block, so the data is sent only if the handler
        // runs that block for this code.
        responseCodeExceptionHandler(
            response.code,
            response.msg
        ) {
            emit.emit(response.data)
        }
    }

    /**
     * 判断是否点亮打开入口
     */
    suspend fun checkIsEntry(userId:Int) = request<Boolean> { emit ->
        val response = mApi.checkIsEntry(userId)
        responseCodeExceptionHandler(
            response.code,
            response.msg
        ) {
            emit.emit(response.data)
        }
    }

    /**
     * 异步查询用户聚合驱动流量卡信息
     */
    suspend fun queryUserAggregatorInf(pageNum:Int,pageSize:Int,commentType:String) = request<ArrayList<MyAggregatorInformationBean>>  { emit ->
        val response = mApi.queryUserAggregatorInf(pageNum,pageSize,commentType)
        // pageNum, pageSize and commentType are passed through to the API unchanged.
        responseCodeExceptionHandler(response.code,response.msg) { emit.emit(response.data) }
    }

    /**
     * 查询用户流量详情
     */
    suspend fun queryUserFlowDetail(postId:String,currUserId:Int) = request<VideoDetailsBean>  { emit ->
        val response = mApi.queryUserFlowDetail(postId,currUserId)
        responseCodeExceptionHandler(response.code,response.msg) { emit.emit(response.data) }
    }
}
