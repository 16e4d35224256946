package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.BuyCultureVideoRequest
import com.aldafen.ssm.common.bean.FansFollowResponse
import com.aldafen.ssm.common.bean.User
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.module.ugsc.UgscApiService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class UgscRepository : BaseRepository() {

    /**
     * Field injection must have run before any request, or reading this lateinit property throws.
     */
    @Inject
    lateinit var mApi: UgscApiService

    suspend fun buyCultureVideo(params: BuyCultureVideoRequest): Flow<String> = request {
        val response = mApi.buyCultureVideo(params)
        // Emission happens only through the handler's block.
        responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
    }

    /** 关注用户列表 */
    suspend fun follows(
        followType: Int,
        pageNum: Int,
        pageSize: Int = 10,
    ): Flow<FansFollowResponse> = request {
        // The service takes followType last, after the paging values, so the order here differs
        // from this method's own parameters.
        val response = mApi.follows(pageNum, pageSize, followType)
        responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
    }

    /** 通过昵称模糊查询用户 */
    suspend fun findUserByLikeNickname(nickname: String): Flow<ArrayList<User>> = request {
        // The second argument is fixed at 200 for every search.
        val response = mApi.findUserByLikeNickname(nickname, 200)
        responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
    }

    /** 根据关注者用户ID（followerUserId）和被关注者用户ID（followedUserId）查询是否已关注 */
    suspend fun existsFollowed(
        followerUserId: Int,
        followedUserId: Int,
    ): Flow<Boolean> = request {
        val response = mApi.existsFollowed(followerUserId, followedUserId)
        responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
    }

    /**
     * 我的创建
     */
    suspend fun postMyCreated(pageNum: Int, pageSize: Int, userId: String, layoutIf: Boolean): Flow<List<Content>> = request {
        val response = mApi.createdPost(pageNum, pageSize, userId, layoutIf)
        responseCodeExceptionHandler(response.code, response.msg) {
        }
        // Unlike the other calls, the data is emitted after the handler returns rather than from
        // inside its block, which is left empty.
        emit(response.data)
    }

    /**
     * 喜欢
     */
    suspend fun likedPost(pageNum: Int, pageSize: Int, userId: String, layoutIf: Boolean): Flow<List<Content>> = request {
        val response = mApi.likedPost(pageNum, pageSize, userId, layoutIf)
        responseCodeExceptionHandler(response.code, response.msg) {
        }
        emit(response.data)
    }
}
