package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.RequestOtherCollectionVideoImageBean
import com.aldafen.ssm.common.bean.RequestOtherLabelVideoImageBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestAddOrDeleteCollectionVideoImageBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestExcludeCollectionVideoImageBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestIncludeCollectionVideoImageBean
import com.aldafen.ssm.module.my.net.MyApiService

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

// Repository functions that query and change video-image collections and posts. Each one wraps
// a call to the API service and passes the response through the shared response-code handler,
// which emits the response data into the flow.
class MyRepository : BaseRepository() {
    /**
     * Must be injected before any function here runs. Reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var mApi: MyApiService

    suspend fun queryOtherPostFlowInCollection(reqBean: RequestOtherCollectionVideoImageBean) : Flow<ArrayList<VideoDetailsBean>> {
        return request<ArrayList<VideoDetailsBean>>
        {
            val result = mApi.queryOtherPostFlowInCollection(reqBean)
            result.code.responseCodeExceptionHandler(result.msg) {
                val data = result.getResponseData()
                // The cast checks only that the data is an ArrayList. Element types are erased, so
                // a list of other objects passes here and fails later when an element is read as
                // VideoDetailsBean. Null or non-list data throws at this line. The three query
                // functions below repeat this.
                emit(data as ArrayList<VideoDetailsBean>)
            }
        }
    }

    suspend fun queryOtherUserPostFlowInLabel(reqBean: RequestOtherLabelVideoImageBean) : Flow<ArrayList<VideoDetailsBean>> {
        return request<ArrayList<VideoDetailsBean>>
        {
            val result = mApi.queryOtherUserPostFlowInLabel(reqBean)
            result.code.responseCodeExceptionHandler(result.msg) {
                val data = result.getResponseData()
                emit(data as ArrayList<VideoDetailsBean>)
            }
        }
    }

    suspend fun queryUserPostFlowInCollection(requestBean: RequestIncludeCollectionVideoImageBean) : Flow<ArrayList<VideoDetailsBean>> {
        return request<ArrayList<VideoDetailsBean>>
        {
            val result = mApi.queryUserPostFlowInCollection(requestBean)
            result.code.responseCodeExceptionHandler(result.msg) {
                val data = result.getResponseData()
                emit(data as ArrayList<VideoDetailsBean>)
            }
        }
    }

    suspend fun queryUserPostFlowOutCollection(requestBean: RequestExcludeCollectionVideoImageBean) : Flow<ArrayList<VideoDetailsBean>> {
        return request<ArrayList<VideoDetailsBean>>
        {
            val result = mApi.queryUserPostFlowOutCollection(requestBean)
            result.code.responseCodeExceptionHandler(result.msg) {
                val data = result.getResponseData()
                emit(data as ArrayList<VideoDetailsBean>)
            }
        }
    }

    suspend fun addCollectionVideoImage(requestBean: RequestAddOrDeleteCollectionVideoImageBean) : Flow<String> {
        return request<String>
        {
            val result = mApi.addCollectionVideoImage(requestBean)
            result.code.responseCodeExceptionHandler(result.msg) {
                // Null response data is not rejected. Kotlin's toString on a null String? gives
                // the text "null", so collectors receive "null" rather than an empty string.
                val data = result.getResponseData() as String?
                emit(data.toString())
            }
        }
    }

    suspend fun deleteCollectionVideoImage(requestBean: RequestAddOrDeleteCollectionVideoImageBean) : Flow<String> {
        return request<String>
        {
            val result = mApi.deleteCollectionVideoImage(requestBean)
            result.code.responseCodeExceptionHandler(result.msg) {
                // Same null handling as addCollectionVideoImage: null data is emitted as "null".
                val data = result.getResponseData() as String?
                emit(data.toString())
            }
        }
    }

}
