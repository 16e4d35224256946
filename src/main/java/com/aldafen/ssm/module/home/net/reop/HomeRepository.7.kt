package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.viewmodel.HttpBaseRepository
import com.aldafen.ssm.module.home.net.HomeApiService
import com.aldafen.ssm.module.home.net.bean.group.GroupInfoRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * One shared instance per injection component, so callers share the same mApi.
 */
@Singleton
class HomeRepository @Inject constructor() : HttpBaseRepository() {

    /**
     * Field-injected after the empty constructor runs; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: HomeApiService

    /**
     * Update group info.
     */
    suspend fun updateGroupInfo(body: GroupInfoRequest): Flow<String?> {
        return request {
            val resp = mApi.updateGroupInfo(body)
            // Throws when the response code signals a failed request
            responseCodeExceptionHandler(resp.code, resp.msg) {
            }
            // Emitted only after the code check returns normally, so a failed response never
            // reaches the collector; data itself may still be null.
            emit(resp.data)
        }
    }

    /**
     * Retrieve the vod sign.
     */
    suspend fun getTxVodSign(): Flow<String?> {
        return request {
            val resp = mApi.getTxVodSign()
            // Throws when the response code signals a failed request
            responseCodeExceptionHandler(resp.code, resp.msg) {
            }
            emit(resp.data)
        }
    }

    /**
     * Apply the paid plus meili option for the target user in the group.
     */
    suspend fun allPayedPlusMeili(groupId: String, targetUserId: Int): Flow<String?> {
        return request {
            val resp = mApi.allPayedPlusMeili(groupId, targetUserId)
            // Throws when the response code signals a failed request
            responseCodeExceptionHandler(resp.code, resp.msg) {
            }
            emit(resp.data)
        }
    }

    /**
     * Create a feed post.
     */
    suspend fun postFeedCreate(body: PostFeed): Flow<String?> {
        return request {
            val resp = mApi.postFeedCreate(body)
            // Throws when the response code signals a failed request
            responseCodeExceptionHandler(resp.code, resp.msg) {
            }
            emit(resp.data)
        }
    }

    /**
     * Modify Post
     */
    suspend fun postFeedUpdate(body: PostFeed) = safeApiCall {
        // Unlike the other calls, this goes through safeApiCall and skips
        // responseCodeExceptionHandler, so its return type is whatever safeApiCall produces.
        mApi.postFeedUpdate(body)
    }

    /**
     * Delete Post
     */
    suspend fun postDelete(postId: String): Flow<String?> {
        return request {
            val resp = mApi.postDelete(postId)
            // Throws when the response code signals a failed request
            responseCodeExceptionHandler(resp.code, resp.msg) {
            }
            emit(resp.data)
        }
    }
}
