/*
 * Loads a user's behavior records and history projects from ShareService and deletes history
 * projects, each inside the base class's request block. Every method calls the service, passes the
 * response code and message to responseCodeExceptionHandler, then emits the response data.
 */
package com.aldafen.ssm.module.share.main.Interact.repository

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.module.share.common.api.ShareService
import com.aldafen.ssm.module.share.common.bean.ProjectDeleteReqBean
import com.aldafen.ssm.module.share.main.Interact.bead.InteractReq
import com.aldafen.ssm.module.share.main.Interact.bead.InteractResp

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InteractRepository @Inject constructor(

) : BaseRepository() {
    /**
     * Injected as a field, not through the constructor, so injection must happen before any method
     * runs; reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: ShareService

    /**
     * Unpacks the request object into the five separate arguments the service call takes.
     */
    suspend fun getMyBehaviorInfoList(req: InteractReq) =
        request {
            val result = mApi.getMyBehaviorInfoList(
                req.pageNum,
                req.pageSize,
                req.targetType,
                req.behaviorType,
                req.userId
            )
            // The code check runs before emit, and the empty block adds no extra handling.
            responseCodeExceptionHandler(result.code, result.msg) {}

            emit(result.data)
        }


    suspend fun queryHistoryProject(
        pageNum: Int,
        pageSize: Int,
        searchWord: String?,
        userId: Int,
        targetType: Int
    ) = request {
        val result = mApi.queryHistoryProject(pageNum, pageSize, searchWord, userId, targetType)
        responseCodeExceptionHandler(result.code, result.msg) {}

        emit(result.data)
    }
    suspend fun deleteHistoryProject(
        userId: Int,
        targetType: Int
    ) = request {
        // Unlike the query calls, deletion sends its two values wrapped in one
        // ProjectDeleteReqBean.
        val bean = ProjectDeleteReqBean(userId, targetType)
        val result = mApi.deleteHistoryProject(bean)
        responseCodeExceptionHandler(result.code, result.msg) {}

        emit(result.data)
    }


}
