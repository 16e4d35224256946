package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.RecommendUserCircularBean
import com.aldafen.ssm.common.bean.RecommendUserResBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.module.ugsc.UgscApiService
import com.aldafen.ssm.module.ugsc.creation.CreationListReqBean
import com.aldafen.ssm.module.ugsc.publish.PublishPrepareResBean
import com.aldafen.ssm.module.ugsc.topic.bean.TopicBean
import com.aldafen.ssm.module.ugsc.topic.bean.TopicReq
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UgscRepository @Inject constructor() : BaseRepository() {
    @Inject
    lateinit var mApi: UgscApiService

    /**
     * The block makes one API call and emits a single list.
     */
    suspend fun getPublishRecommendLabels(): Flow<List<String>> = request {
        val result = mApi.getPublishRecommendLabels()
        responseCodeExceptionHandler(
            result.code,
            result.msg
        ) {
        }
        // Reached only if responseCodeExceptionHandler returns normally, so the data is emitted
        // after the response code has been checked; every method below keeps this check-then-emit
        // order.
        emit(result.data)
    }

    suspend fun getPublishPrepare(): Flow<PublishPrepareResBean> = request {
        val result = mApi.getPublishPrepare()
        responseCodeExceptionHandler(
            result.code,
            result.msg
        ) {
        }
        emit(result.data)
    }

    suspend fun getCreationList(reqBean: CreationListReqBean): Flow<List<VideoDetailsBean>> =
        request {
            val result = mApi.getCreationList(reqBean)
            responseCodeExceptionHandler(
                result.code,
                result.msg
            ) {
            }
            emit(result.data)
        }

    suspend fun getRecommendUser(): Flow<RecommendUserResBean> = request {
        val result = mApi.getRecommendUser()
        responseCodeExceptionHandler(
            result.code,
            result.msg
        ) {
        }
        emit(result.data)
    }

    suspend fun getCircularRecommendUser(): Flow<List<RecommendUserCircularBean>> = request {
        val result = mApi.getCircularRecommendUser()
        responseCodeExceptionHandler(
            result.code,
            result.msg
        ) {
        }
        emit(result.data)
    }

    suspend fun searchLabelFeeds(req: TopicReq): Flow<TopicBean> = request {
        val result = mApi.searchLabelFeeds(req)
        responseCodeExceptionHandler(
            result.code,
            result.msg
        ) {
        }
        emit(result.data)
    }

}
