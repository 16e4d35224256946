package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.HistoryRecordReq
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.module.ugsc.UgscApiService
import com.aldafen.ssm.module.ugsc.net.bean.video.CollectionRelatedVideosResp
import com.aldafen.ssm.module.ugsc.net.bean.video.VideoCollectionResp
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Each request block checks the response code before it emits the response data once.
 */
class UgscRepository @Inject constructor(): BaseRepository() {

    /**
     * Set by field injection after construction, so calling any request before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: UgscApiService

    suspend fun addHistoryRecord(req: HistoryRecordReq): Flow<Any?> = request {
        val resp = mApi.addHistoryRecord(req)
        responseCodeExceptionHandler(resp.code, resp.msg) {
        }
        emit(resp.data)
    }

    fun checkIsLiving(roomNum: Int): Flow<Boolean> = request {
        val resp = mApi.checkIsLiving(roomNum)
        responseCodeExceptionHandler(resp.code, resp.msg) {
        }
        // A null payload counts as not living, so this flow always emits a Boolean.
        emit(resp.data ?: false)
    }

    suspend fun queryVideoCollection(videoId: Long): Flow<VideoCollectionResp> = request {
        val resp = mApi.queryVideoCollection(videoId)
        responseCodeExceptionHandler(resp.code, resp.msg) {
        }
        emit(resp.data)
    }

    suspend fun queryCollectionVideos(collectionId: Long, videoId: Long?, pageNum: Int): Flow<CollectionRelatedVideosResp> = request {
        val resp = mApi.queryCollectionVideos(collectionId, videoId, pageNum)
        responseCodeExceptionHandler(resp.code, resp.msg) {
        }
        emit(resp.data)
    }

}
