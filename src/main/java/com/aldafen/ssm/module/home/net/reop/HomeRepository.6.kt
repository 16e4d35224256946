package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.viewmodel.HttpBaseRepository
import com.aldafen.ssm.module.home.net.HomeApiService
import com.aldafen.ssm.module.home.net.bean.PayAllSuccessBean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

// Remote calls for paid members, group joining, comment queries, fan lists and follow status.
@Singleton
class HomeRepository : HttpBaseRepository() {

    /**
     * Filled by field injection, so a call made before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: HomeApiService
    /**
     * The handler gets an empty block, so the emit below does not depend on that block running.
     */
    suspend fun allPayedMember(groupId: String): Flow<PayAllSuccessBean> = request {
        val response =
            mApi.allPayedMember(groupId).also {
                responseCodeExceptionHandler(
                    it.code,
                    it.msg,
                    block = {}
                )
            }
        emit(response.data)
    }

    suspend fun unJoin(groupId: String): Flow<String> = request {
        val response =
            mApi.unJoin(groupId).also { responseCodeExceptionHandler(it.code, it.msg, block = {}) }
        emit(response.data)
    }

    suspend fun queryByCommentId(commentId: Int, excludeCommentIds: String): Flow<CommentListBean> = request {
        val response =
            mApi.queryByCommentId(commentId,excludeCommentIds).also { responseCodeExceptionHandler(it.code, it.msg, block = {}) }
        emit(response.data)
    }

    suspend fun fans(pageNum: Int, type: String, mutuallyFirstIf:Boolean): Flow<FanListBean> =     request {
        mApi.fans(pageNum, type, mutuallyFirstIf).also {
            // The data is emitted only when the handler runs the block.
            responseCodeExceptionHandler(it.code, it.msg, block = { emit(it.data) })
        }
    }

    /**
     * This overload of fans is backed by the friends endpoint and differs from the other only by
     * parameter types.
     */
    suspend fun fans(pageNum: Int, pageSize: Int,  search:String): Flow<FanListBean> = request {
        val response =
            mApi.friends(pageNum,pageSize,search).also {
                // the list is emitted only once the response code has been accepted
                responseCodeExceptionHandler(it.code,it.msg, block = { emit(it.data) })
            }
    }

    suspend fun followedUserId(followedUserId: String, cancel: String): Flow<String> = request {
        val response =
            mApi.followedUserId(followedUserId,cancel).also {
                responseCodeExceptionHandler(it.code,it.msg, block = {})
            }

        emit(response.data)
    }

    /**
     * The API takes the follower id first, the reverse of this method's own parameter order.
     */
    suspend fun followStatus(followedUserId: String, followerUserId: String): Flow<String> = request {
        val response =
            mApi.followStatus(followerUserId,followedUserId).also {
                responseCodeExceptionHandler(it.code,it.msg, block = {})
            }

        emit(response.data)
    }
}
