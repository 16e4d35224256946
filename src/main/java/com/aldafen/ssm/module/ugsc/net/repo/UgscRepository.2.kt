package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.BindUserInfo
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.ui.comment.MatchLabelResponseV1
import com.aldafen.ssm.common.ui.comment.PostDetailBean
import com.aldafen.ssm.module.ugsc.UgscApiService
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Repository for the UGSC module: each call returns its result as a flow
 * built by the base repository's request function.
 */
class UgscRepository @Inject constructor() : BaseRepository() {


    /**
     * Set by field injection; any call before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: UgscApiService

    suspend fun matchLabelsV1(name: String, pageNum: Int, pageSize: Int): Flow<MatchLabelResponseV1> =
        request {
            mApi.matchLabelsV1(name, pageNum, pageSize).run {
                // The handler is empty and emit comes after this call, so data reaches the flow
                // only if the code check returns normally.
                responseCodeExceptionHandler(
                    code, msg,
                    handler = {}
                )
                emit(this.data)
            }
        }

    suspend fun getPostDetail(
        postId: String,
        userId: Int,
    ): Flow<PostDetailBean> = request {
        // Unlike the other calls, this emits data without a response code check.
        mApi.getPostDetail(postId, userId).run {
            emit(data)
        }
    }


    suspend fun fans(pageNum: Int, type: String): Flow<FanListBean> = request {
        mApi.fans(pageNum, type).run {
            responseCodeExceptionHandler(code, msg, handler = {})
            emit(data)
        }
    }

    suspend fun getJoinInvitation(postId: String): Flow<String> = request {
        mApi.getJoinInvitation(postId).run {
            // The data is only emitted from the success handler
            responseCodeExceptionHandler(code, msg, handler = { emit(data) })
        }
    }

    suspend fun followStatus(followedUserId: Int, followerUserId: Int): Flow<String> = request {
        // The follower id is passed first, the reverse of this function's own parameter order, so
        // callers and this call must each keep their order.
        mApi.followStatus(followerUserId, followedUserId).run {
            responseCodeExceptionHandler(code, msg, handler = {})
            emit(this.data)
        }
    }

    suspend fun postDelete(postId: String): Flow<String> =
        request {
            mApi.postDelete(postId).run {
                responseCodeExceptionHandler(code, msg, handler = {})
                emit(data)
            }
        }

    suspend fun bindInfo(): Flow<BindUserInfo> =
        request {
            mApi.bindInfo().run {
                responseCodeExceptionHandler(code,
                    msg,
                    handler = {})
                emit(data)
            }
        }
}
