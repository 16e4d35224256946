package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.HistoryDeleteReqBean
import com.aldafen.ssm.common.bean.HistoryPostReqBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestVideoImageReeditedBean
import com.aldafen.ssm.module.my.activity.myvideoimage.VideoImageReeditedBean
import com.aldafen.ssm.module.my.net.MyApiService

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class MyRepository @Inject constructor() : BaseRepository() {

    /**
     * Field-injected after construction; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: MyApiService

    /**
     * 获取我的视频/我的形象下的 who re-edit list
     */
    suspend fun getVideoImageWhoReeditedList(
        requestBean: RequestVideoImageReeditedBean
    ): Flow<ArrayList<VideoImageReeditedBean>> = request {
        val response = mApi.getVideoImageWhoReeditedList(requestBean)
        // The list is only emitted once the response code has been accepted
        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    /**
     * 获取我的视频/我的形象下的 who re-edit list
     */
    suspend fun getVideoImageReeditedWhoList(
        requestBean: RequestVideoImageReeditedBean
    ): Flow<ArrayList<VideoImageReeditedBean>> = request {
        // Same handling as the list above, but it calls the reverse endpoint,
        // getVideoImageReeditedWhoList.
        val response = mApi.getVideoImageReeditedWhoList(requestBean)
        // The list is only emitted once the response code has been accepted
        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    /**
     * 查询历史帖子列表
     */
    suspend fun queryHistoryPost(
        pageNum: Int, pageSize: Int, searchWord: String, historyCategory: Int
    ): Flow<ArrayList<VideoDetailsBean>> = request {
        val response = mApi.queryHistoryPost(
            HistoryPostReqBean(
                pageNum,
                pageSize,
                searchWord,
                historyCategory
            )
        )
        // Unlike the re-edit lists, emit sits after the handler instead of in its block, so the
        // data is emitted whenever the handler returns rather than only when it runs the block.
        responseCodeExceptionHandler(response.code, response.msg) { }
        emit(response.data)
    }

    /**
     * 删除历史帖子列表
     */
    suspend fun deleteHistoryPost(historyCategory: Int): Flow<Any?> = request {
        val response = mApi.deleteHistoryPost(
            HistoryDeleteReqBean(historyCategory)
        )
        // The handler's block is empty, so emitting after it relies on the handler to stop bad
        // response codes.
        responseCodeExceptionHandler(response.code, response.msg) { }
        emit(response.data)
    }

    /**
     * 查询喜欢的帖子
     */
    suspend fun likedPost(
        pageNum: Int,
        pageSize: Int,
        userId: String,
        layoutIf: Boolean
    ): Flow<List<Content>> = request {
        val response = mApi.likedPost(pageNum, pageSize, userId, layoutIf)
        responseCodeExceptionHandler(response.code, response.msg) { }
        emit(response.data)
    }

}
