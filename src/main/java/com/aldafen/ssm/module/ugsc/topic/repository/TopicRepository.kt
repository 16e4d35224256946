/*
 * Wraps calls to the topic API service in flows. Each method builds its flow with the inherited
 * request helper and awaits one call on the injected service. It then passes the response code and
 * message to responseCodeExceptionHandler. Most methods emit the response data after that call;
 * postDelete emits only from inside the handler's block.
 */
package com.aldafen.ssm.module.ugsc.topic.repository

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.module.ugsc.UgscApiService
import com.aldafen.ssm.module.ugsc.topic.bean.TopicBean
import com.aldafen.ssm.module.ugsc.topic.bean.TopicReq
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class TopicRepository
@Inject
constructor():BaseRepository() {
    // Field-injected and lateinit, so reading it before injection throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var mApi: UgscApiService

    suspend fun searchLabelFeeds(req: TopicReq): Flow<TopicBean> = request {
        val response = mApi.searchLabelFeeds(req)
        // The block is empty, so the emit below runs after the handler call whatever the block
        // would do.
        responseCodeExceptionHandler(response.code,response.msg) {
        }
        emit(response.data)
    }

    suspend fun getPostDetail(userId: String, postId: String, excludePostIds: String): Flow<VideoDetailsBean> = request {
        val response = mApi.getPostDetail(userId,postId,excludePostIds)
        responseCodeExceptionHandler(response.code,response.msg) {
        }
        emit(response.data)
    }

    suspend fun getFollowUsers(id: Int, cancel: Boolean): Flow<String> = request {
        val response = mApi.getFollowUsers(id,cancel)
        responseCodeExceptionHandler(response.code,response.msg) {
        }
        emit(response.data)
    }

    suspend fun postDelete(postId: String): Flow<String> = request {
        val response = mApi.postDelete(postId)
        responseCodeExceptionHandler(response.code,response.msg) {
            // If the block never runs or the code is not 200, this flow emits nothing.
            if (response.code==200){
                emit(response.data)
            }
        }
    }

    suspend fun friends(pageNum:Int): Flow<FanListBean> = request {
        val response = mApi.friends(pageNum)
        responseCodeExceptionHandler(response.code,response.msg) {
        }
        emit(response.data)
    }

}
