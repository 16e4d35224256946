package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.PrivacyBeanResponse
import com.aldafen.ssm.common.bean.SuggestionListRequest
import com.aldafen.ssm.common.bean.SuggestionListResponse
import com.aldafen.ssm.common.bean.SuggestionRequest
import com.aldafen.ssm.common.bean.SuggestionResponse
import com.aldafen.ssm.common.bean.SupplementaryRequest
import com.aldafen.ssm.common.bean.SupplementaryResponse
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.module.my.di.bean.MyJoinBeanResponse
import com.aldafen.ssm.module.my.net.MyApiService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MyRepository @Inject constructor() : BaseRepository() {
    /**
     * mApi is set by field injection after the no-argument constructor runs, so reading it inside
     * the constructor or an init block throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: MyApiService

    /**
     * 我参与的邀约列表
     */
    suspend fun myJoinedInvites(pageNum: Int): Flow<MyJoinBeanResponse> = request {
        // Each call below follows one order: the response code and message go through
        // responseCodeExceptionHandler first, and data is emitted only after that call returns.
        mApi.myJoinedInvites(pageNum).apply {
            responseCodeExceptionHandler(code, msg) {
            }
            // data is handed to the flow exactly as the API returned it, with no mapping or
            // default applied here.
            emit(data)
        }
    }

    /**
     * 隐私政策协议
     */
    suspend fun getPrivacy(): Flow<PrivacyBeanResponse> = request {
        mApi.getPrivacy().apply {
            responseCodeExceptionHandler(code, msg) {
            }
            emit(data)
        }
    }

    /**
     * 解绑第三方登录
     */
    suspend fun unbindSocial(socialType: String): Flow<String> = request {
        mApi.unbindSocial(socialType).apply {
            responseCodeExceptionHandler(code, msg) {
            }
            emit(data)
        }
    }

    /**
     * 注销账号（无手机号）
     */
    suspend fun deletionForNoMobile(): Flow<String> = request {
        mApi.deletionForNoMobile().apply {
            responseCodeExceptionHandler(code, msg) {
            }
            emit(data)
        }
    }

    /**
     * -----------------------------------------意见反馈APP----------------------------------------
     */
    suspend fun addFeedback(request: SuggestionRequest): Flow<SuggestionResponse> = request {
        mApi.addFeedback(request).apply {
            responseCodeExceptionHandler(code, msg) {
            }
            emit(data)
        }
    }

    /**
     * 补充提交反馈信息
     */
    suspend fun addFeedbackSupplementary(request: SupplementaryRequest): Flow<SupplementaryResponse> = request {
        mApi.addFeedbackSupplementary(request).apply {
            responseCodeExceptionHandler(code, msg) {
            }
            emit(data)
        }
    }


    /**
     * 反馈列表
     */
    suspend fun feedbackList(request: SuggestionListRequest): Flow<SuggestionListResponse> = request {
        mApi.feedbackList(request).apply {
            responseCodeExceptionHandler(code, msg) {
            }
            emit(data)
        }
    }

}
