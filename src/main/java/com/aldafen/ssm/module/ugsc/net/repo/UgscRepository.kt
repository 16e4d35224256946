package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostInviationListBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.ui.comment.MatchLabelResponse
import com.aldafen.ssm.module.ugsc.UgscApiService
import com.aldafen.ssm.module.ugsc.net.bean.CiitiesBean
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Ugsc 模块repository
 */
class UgscRepository @Inject constructor() : BaseRepository(){

    /**
     * This is set by field injection after construction. Reading it before then throws
     * UninitializedPropertyAccessException, so it must not be used from an init block.
     */
    @Inject
    lateinit var mApi: UgscApiService

    //获取帖子详情
    suspend fun getPostDetail(
        userId: String?,
        postId: String?,
        excludePostIds: String?
    ): Flow<VideoDetailsBean> {
        return request {
            // Null arguments go to the API unchanged.
            val response = mApi.getPostDetail(userId, postId, excludePostIds)

            // The code check comes before emit, so response.data is passed on only after
            // response.code and response.msg have gone through the helper. The trailing block is
            // empty, so this call adds no handling of its own.
            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) { }

            emit(response.data)
        }
    }

    //创建帖子
    suspend fun postFeedCreate(body: PostFeed?): Flow<String> {
        return request {
            val response = mApi.postFeedCreate(
                body
            )

            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) { }

            emit(response.data)
        }
    }

    //请求所有的城市
    suspend fun getCities(): Flow<CiitiesBean> {
        return request {
            val response = mApi.getCities()

            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) { }

            emit(response.data)
        }
    }

    //获取邀请列表
    suspend fun getInviteList(postId: String?): Flow<PostInviationListBean> {
        return request {
            val response = mApi.getInviteList(postId)

            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) { }

            emit(response.data)
        }
    }

    //关注/取消关注用户
    suspend fun getFollowUsers(id: Int, cancel: Boolean): Flow<String> {
        return request {
            // One call covers both directions. The cancel flag picks unfollow over follow.
            val response = mApi.getFollowUsers(id, cancel)

            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) { }

            emit(response.data)
        }
    }

    //标签匹配
    suspend fun matchLabels(name: String?): Flow<MatchLabelResponse> {
        return request {
            val response = mApi.matchLabels(name)

            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) { }

            emit(response.data)
        }
    }

}
