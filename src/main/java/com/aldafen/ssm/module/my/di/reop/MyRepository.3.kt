package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.QueryPostReqBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.module.my.activity.myvideoimage.CollectionRelatedVideosResp
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestDeleteCollectionBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestNewCollectionBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestRenameCollectionBean
import com.aldafen.ssm.module.my.net.MyApiService

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * Every method wraps one MyApiService call in request and hands its response data back through the
 * returned Flow.
 */
class MyRepository : BaseRepository() {

    /**
     * Set by field injection, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: MyApiService

    /**
     * 查询收藏中候选视频列表
     * @param minPostId 最小视频帖子ID
     * @param pageSize 查询条目
     */
    suspend fun queryCollectionCandidateVideos(
        minPostId: Long,
        pageSize: Int
    ): Flow<ArrayList<VideoDetailsBean>> {
        return request {
            val body = mApi.queryCollectionCandidateVideos(minPostId, pageSize)
            // The emit sits inside the handler's block, so collectors get the list only if the
            // handler runs that block for this code and msg.
            responseCodeExceptionHandler(body.code, body.msg) {
                emit(body.data)
            }
        }
    }

    /**
     * 分页查询收藏合集包含的视频列表
     * @param collectionId 影片合集ID
     * @param pageNum 页数
     */
    suspend fun queryCollectionVideos(
        collectionId: Long,
        videoId: Long,
        pageNum: Int
    ): Flow<CollectionRelatedVideosResp> {
        return request {
            val body = mApi.queryCollectionVideos(collectionId,videoId, pageNum)
            responseCodeExceptionHandler(body.code, body.msg) {
                emit(body.data)
            }
        }
    }

    suspend fun addVideoImageCollection(body: RequestNewCollectionBean): Flow<Long> {
        return request {
            val response = mApi.addVideoImageCollection(body)
            responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
        }
    }

    suspend fun renameVideoImageCollection(body: RequestRenameCollectionBean): Flow<String> {
        return request {
            val response = mApi.renameVideoImageCollection(body)
            responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
        }
    }

    suspend fun deleteVideoImageCollection(body: RequestDeleteCollectionBean): Flow<String> {
        return request {
            val response = mApi.deleteVideoImageCollection(body)
            responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
        }
    }

    /**
     * 查询用户帖子信息
     * @param reqBean 查询入参
     */
    suspend fun queryUserPostFlow(reqBean: QueryPostReqBean): Flow<ArrayList<VideoDetailsBean>> {
        return request {
            val responseBean = mApi.queryUserPostFlow(reqBean)
            responseCodeExceptionHandler(responseBean.code, responseBean.msg) { }
            // Unlike the other calls here, emit comes after the handler call rather than inside
            // its block, so the data is emitted whenever the handler returns without throwing.
            emit(responseBean.data)
        }
    }
}
