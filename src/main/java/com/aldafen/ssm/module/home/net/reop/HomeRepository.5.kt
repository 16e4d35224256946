package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.BindUserInfo
import com.aldafen.ssm.common.helper.ResponseCodeEnum
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.ui.comment.ShowSelfListPagBean
import com.aldafen.ssm.common.viewmodel.HttpBaseRepository
import com.aldafen.ssm.module.home.net.HomeApiService
import com.aldafen.ssm.module.home.net.bean.VerifyIdPost
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class HomeRepository : HttpBaseRepository() {

    /**
     * Must be assigned before any call; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mApi: HomeApiService



    /**
     * 首页
     */

    /**
     * 获取人脸识别最终结果
     */
    suspend fun getTXQueryResult(
        postId: String,
    ): Flow<String>{
        return request{
            val result = mApi.getTXQueryResult(postId)
            // Only these codes emit here; any other code emits nothing and is left to the handler
            // below.
            when (result.code) {
                400 -> emit("认证失败")
                200 -> emit("认证成功")
                // Face-check codes are emitted as their numeric text so the collector can tell
                // them apart from the two result messages.
                ResponseCodeEnum.AUTHENTICATION_CHECK_FACE.code -> emit(ResponseCodeEnum.AUTHENTICATION_CHECK_FACE.code.toString())
                ResponseCodeEnum.AUTHENTICATION_FACE_NOT_MATCH.code -> emit(ResponseCodeEnum.AUTHENTICATION_FACE_NOT_MATCH.code.toString())
            }
            // Runs after the emit, so the collector already has the 400 or 200 text by then.
            responseCodeExceptionHandler(result.code, result.msg) {}
        }
    }

    /**
     * 两要素实名认证
     */
    suspend fun posttwoElementRealNameAuthentication(
        postId: VerifyIdPost,
    ): Flow<String>{
        return request{
            val result = mApi.posttwoElementRealNameAuthentication(postId)
            when (result.code) {
                400 -> emit("认证失败")
                200 -> emit("认证成功")
            }
            responseCodeExceptionHandler(result.code, result.msg) {}
        }
    }

    suspend fun getBindInfo(): Flow<BindUserInfo> {
        return request {
            val s = mApi.getBindInfo()
            // No code check here, unlike the other calls; data is emitted as returned.
            emit(s.data)
        }
    }


    /*** 设备收藏 */
    suspend fun collect(deviceId :String ,originalDeviceId: String): Flow<String?> {
        return request {
            val listData = mApi.collect(deviceId = deviceId,originalDeviceId = originalDeviceId)
            // The code is checked before emitting, so data is emitted only after the handler
            // returns.
            responseCodeExceptionHandler(listData.code, listData.msg) {}
            emit(listData.data)
        }
    }



    /**** 亮相 */
    suspend fun getShowSelfList(postId :String ,pageNum: String,pageSize :String): Flow<ShowSelfListPagBean> {
        return request {
            val listData = mApi.getShowSelfList(postId = postId,pageNum = pageNum,pageSize = pageSize)
            responseCodeExceptionHandler(listData.code, listData.msg) {}
            emit(listData.data)
        }
    }

    /*** 付款 */
    suspend fun allPayed(groupId: String,allPayed :Boolean): Flow<String?> {
        return request {
            val listData = mApi.allPayed(groupId = groupId,allPayed = allPayed)
            responseCodeExceptionHandler(listData.code, listData.msg) {}
            emit(listData.data)
        }
    }


}
