package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.InteractChatRequest
import com.aldafen.ssm.common.bean.InteractScoreRequest
import com.aldafen.ssm.common.bean.InviteChatRequest
import com.aldafen.ssm.common.bean.MessageHomeOverBean
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import com.aldafen.ssm.common.bean.PrivacyBeanResponse
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.pay.CreateOrderRequest
import com.aldafen.ssm.common.pay.CreateOrderRes
import com.aldafen.ssm.common.viewmodel.HttpBaseRepository
import com.aldafen.ssm.module.home.net.HomeApiService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class HomeRepository @Inject constructor() : HttpBaseRepository() {

    /**
     * This is field-injected after construction; calling any method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: HomeApiService

    /**
     * The API result is never inspected; collectors get a placeholder string once the call returns
     * rather than any server data.
     */
    suspend fun interactChat(params: InteractChatRequest): Flow<String> = request {
        mApi.interactChat(params)
        emit("")
    }

    suspend fun inviteChat(params: InviteChatRequest): Flow<String> = request {
        mApi.inviteChat(params)
        emit("")
    }

    suspend fun conditionIsOk(toUserId:Int): Flow<Boolean> = request {
        val apiResponse = mApi.conditionIsOk(toUserId)
        responseCodeExceptionHandler(apiResponse.code, apiResponse.msg) {
            emit(apiResponse.data)
        }
    }
    suspend fun interactScore(params: InteractScoreRequest): Flow<String> = request {
        val apiResponse = mApi.interactScore(params)
        responseCodeExceptionHandler(apiResponse.code, apiResponse.msg) {
            emit(apiResponse.data)
        }

    }

    suspend fun postMyPersonal(): Flow<MyPersonalCenterBean> = request {
        val apiResponse = mApi.postMyPersonal()
        responseCodeExceptionHandler(apiResponse.code, apiResponse.msg) {
            emit(apiResponse.data)
        }
    }

    suspend fun createOrder(params: CreateOrderRequest,payType:Int): Flow<CreateOrderRes> = request {
        // The service takes payType first, the reverse of this method's parameter order.
        val apiResponse = mApi.createOrder(payType, params)
        responseCodeExceptionHandler(apiResponse.code, apiResponse.msg) {
            emit(apiResponse.data)
        }
    }

    suspend fun getPrivacy(): Flow<PrivacyBeanResponse> = request {
        val apiResponse = mApi.getPrivacy()
        responseCodeExceptionHandler(apiResponse.code, apiResponse.msg) {
        }
        //自己处理结果回调，以下代码必须要有
        emit(apiResponse.data)

    }

    suspend fun postOverViewMessage(): Flow<MessageHomeOverBean> = request {
        // The emit is outside the handler's block, so the data is emitted whether or not the
        // handler runs that block.
        val apiResponse = mApi.postOverViewMessage()
        responseCodeExceptionHandler(apiResponse.code, apiResponse.msg) {
        }
        //自己处理结果回调，以下代码必须要有
        emit(apiResponse.data)

    }




}
