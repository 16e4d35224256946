package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.viewmodel.HttpBaseRepository
import com.aldafen.ssm.module.home.net.HomeApiService
import com.aldafen.ssm.module.home.net.bean.FeedListBean
import com.aldafen.ssm.module.home.net.bean.FollowUsersListBean
import com.aldafen.ssm.module.home.net.bean.PostFeedListBody
import com.aldafen.ssm.module.home.net.bean.RecommendSearchResBean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Scoped as a singleton, so every caller shares this one repository and its injected service.
 */
@Singleton
class HomeRepository @Inject constructor() : HttpBaseRepository() {

    /**
     * Filled by field injection after the constructor runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi:HomeApiService


    /**
     * Each method below follows the same steps: call the service, pass code and msg to the shared
     * handler, then emit response.data once, unchanged.
     */
    suspend fun postFeedFlows(body: PostFeedListBody)= request<FeedListBean> {
        val response=mApi.postFeedFlows(body)
        // The code check runs before the emit, so it happens ahead of any data reaching
        // collectors; the empty lambda adds no handling of its own.
        responseCodeExceptionHandler(
            response.code,
            response.msg,
            exceptionHandler = { }
        )
        emit(response.data)

    }

    suspend fun postFollowfeeds(body: PostFeedListBody)= request<FeedListBean>{
        val response=mApi.postFollowfeeds(body)
        responseCodeExceptionHandler(
            response.code,
            response.msg,
            exceptionHandler = { }
        )
        emit(response.data)
    }

    suspend fun getRecommendUsers()= request<FollowUsersListBean> {
        val response=mApi.getRecommendUsers()
        responseCodeExceptionHandler(
            response.code,
            response.msg,
            exceptionHandler = { }
        )
        emit(response.data)
    }

    suspend fun getSearchFeeds(body: PostFeedListBody)= request<FeedListBean> {
        val response=mApi.getSearchFeeds(body)
        responseCodeExceptionHandler(
            response.code,
            response.msg,
            exceptionHandler = { }
        )
        emit(response.data)
    }

    suspend fun getRecommendSearch()= request<RecommendSearchResBean>{
        val response=mApi.getRecommendSearch()
        responseCodeExceptionHandler(
            response.code,
            response.msg,
            exceptionHandler = { }
        )
        emit(response.data)
    }

    /**
     * Both id and cancel go straight to the service, and the String payload is emitted unchanged.
     */
    suspend fun getFollowUsers(id: Int, cancel: Boolean)= request<String> {
        val response=mApi.getFollowUsers(id,cancel)
        responseCodeExceptionHandler(
            response.code,
            response.msg,
            exceptionHandler = { }
        )
        emit(response.data)
    }

}
