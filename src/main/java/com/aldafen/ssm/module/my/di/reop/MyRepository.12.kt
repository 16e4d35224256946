package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.IdBean
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.module.my.bean.MerchantListBean
import com.aldafen.ssm.module.my.di.bean.WithdrawBindCardInfo
import com.aldafen.ssm.module.my.net.MyApiService

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class MyRepository @Inject constructor() : BaseRepository() {
    /**
     * Field-injected after construction, so reading it before injection throws
     * UninitializedPropertyAccessException. No method here may be called from the constructor.
     */
    @Inject
    lateinit var mApi: MyApiService

    /**
     * Each method here wraps one API call in request and emits response.data once as the flow's
     * value.
     */
    suspend fun getPostLike(postId: String, likeIf: Int): Flow<String> {
        return request {
            val response: BaseResponse<String> = mApi.getPostLike(postId, likeIf)
            // The code check runs before emit, so emit is reached only if the handler returns for
            // this code and msg. The empty block adds no extra handling.
            responseCodeExceptionHandler(response.code, response.msg) { }
            emit(response.data)
        }
    }

    /**
     * searchText has no default, so callers must pass null explicitly when not searching.
     */
    suspend fun fans(pageNum: Int, pageSize: Int, searchText: String?): Flow<FanListBean> {
        return request {
            val response: BaseResponse<FanListBean> = mApi.fans(pageNum, pageSize, searchText)
            responseCodeExceptionHandler(response.code, response.msg) { }
            emit(response.data)
        }
    }

    /**
     * search defaults to null and is passed to the API unchanged. mutuallyFirstIf is also
     * forwarded as is.
     */
    suspend fun follows(
        pageNum: Int,
        pageSize: Int,
        mutuallyFirstIf: Boolean,
        search: String? = null
    ): Flow<FanListBean> {
        return request {
            val response: BaseResponse<FanListBean> =
                mApi.follows(pageNum, pageSize, mutuallyFirstIf, search)
            responseCodeExceptionHandler(response.code, response.msg) { }
            emit(response.data)
        }
    }

    suspend fun mutuallyFollows(
        pageNum: Int,
        pageSize: Int,
        search: String? = null
    ): Flow<FanListBean> {
        return request {
            val response: BaseResponse<FanListBean> =
                mApi.mutuallyFollows(pageNum, pageSize, search)
            responseCodeExceptionHandler(response.code, response.msg) { }
            emit(response.data)
        }
    }

    suspend fun merchantsFollowed(
        pageNum: Int,
        pageSize: Int,
        search: String? = null
    ): Flow<ArrayList<MerchantListBean>> {
        return request {
            val response: BaseResponse<ArrayList<MerchantListBean>> =
                mApi.merchantsFollowed(pageNum, pageSize, search)
            responseCodeExceptionHandler(response.code, response.msg) { }
            emit(response.data)
        }
    }

    suspend fun recommendFollowList(): Flow<List<Content>> {
        return request {
            val response: BaseResponse<List<Content>> = mApi.recommendFollowList()
            responseCodeExceptionHandler(response.code, response.msg) { }
            emit(response.data)
        }
    }

    /**
     * 银行卡绑定列表
     */
    suspend fun bankBindList(cardType: String): Flow<ArrayList<WithdrawBindCardInfo>> {
        return request {
            val response: BaseResponse<ArrayList<WithdrawBindCardInfo>> = mApi.bankBindList(cardType)
            responseCodeExceptionHandler(response.code, response.msg) { }
            emit(response.data)
        }
    }

    /**
     * 银行卡-解绑
     */
    suspend fun bankBindDel(req: IdBean): Flow<Any> {
        // Emits response.data typed as Any, so callers get no typed shape to rely on.
        return request {
            val response: BaseResponse<Any> = mApi.bankBindDel(req)
            responseCodeExceptionHandler(response.code, response.msg) { }
            emit(response.data)
        }
    }

}
