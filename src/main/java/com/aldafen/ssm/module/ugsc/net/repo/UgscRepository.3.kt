package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.ReCommandRequest
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.ui.comment.ShowSelfListPagBean
import com.aldafen.ssm.module.ugsc.UgscApiService
import com.aldafen.ssm.module.ugsc.bean.DislikeAuthorRequest
import com.aldafen.ssm.module.ugsc.bean.DislikeRequest

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class UgscRepository @Inject constructor(
) : BaseRepository() {

    /**
     * Field-injected after construction, so reading mApi from the constructor or an init block
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: UgscApiService

    // Each request checks the response code and then emits the response data.
    suspend fun getShowSelfList(postId:String,pageNum:String,pageSize:String): Flow<ShowSelfListPagBean> = request {
        // Inside apply the response is the receiver, so code, msg and data are its fields.
        mApi.getShowSelfList(postId,pageNum,pageSize).apply {
            responseCodeExceptionHandler(code, msg) { }
            emit(data)
        }
    }

    suspend fun dislikePost(request: DislikeRequest): Flow<String> = request {
        mApi.dislikePost(request).apply {
            responseCodeExceptionHandler(code, msg) { }
            emit(data)
        }
    }

    suspend fun dislikeAuthor(body: DislikeAuthorRequest): Flow<String> = request {
        mApi.dislikeAuthor(body).apply {
            responseCodeExceptionHandler(code, msg) { }
            emit(data)
        }
    }

    /**
     * Unlike the methods above, this is not suspend, so request here can be called outside a
     * coroutine.
     */
    fun recommendFeedsByVideo(params: ReCommandRequest): Flow<ArrayList<VideoDetailsBean>> = request {
        mApi.recommendFeedsByVideo(params).apply {
            responseCodeExceptionHandler(code, msg) { }
            emit(data)
        }
    }

    fun recommendFeedsByPicText(params: ReCommandRequest): Flow<ArrayList<VideoDetailsBean>> = request {
        mApi.recommendFeedsByPicText(params).apply {
            responseCodeExceptionHandler(code, msg) { }
            emit(data)
        }
    }

}
