package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.SearchFeedBackRequest
import com.aldafen.ssm.common.bean.SuggestionResponse
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.viewmodel.HttpBaseRepository
import com.aldafen.ssm.module.home.net.HomeApiService
import com.aldafen.ssm.module.home.net.bean.FeedGlobalResBean
import com.aldafen.ssm.module.home.net.bean.PostGlobalFeedRequestBody
import com.aldafen.ssm.push.PushBindTokenBean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class HomeRepository @Inject constructor() : HttpBaseRepository() {

    /**
     * Set by field injection after construction; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: HomeApiService

    /**
     * 得到pushtype
     */
    suspend fun pushGetVendorType(): Flow<Int?> {
        return request {
            val response = mApi.pushGetVendorType()
            // The block is empty, so data is emitted after the handler returns, whether or not it
            // runs the block; searchTerms below differs.
            responseCodeExceptionHandler(response.code, response.msg) { }
            // A null data is passed on as is, since the flow's type allows it.
            emit(response.data)
        }
    }

    /**
     * 绑定token
     */
    suspend fun pushBindToken(req: PushBindTokenBean): Flow<Any?> {
        return request {
            val response = mApi.pushBindToken(req)
            responseCodeExceptionHandler(response.code, response.msg) { }
            emit(response.data)
        }
    }

    //全局搜索动态
    suspend fun getGlobalSearchFeeds(body:PostGlobalFeedRequestBody): Flow<FeedGlobalResBean> {

        return request {
            val res=  mApi.getSearchGlobalFeeds(body)
            responseCodeExceptionHandler(res.code, res.msg) { }
            emit(res.data)
        }
    }

    //关注用户
    suspend fun concernUser(id:Int,cancel:String): Flow<String> {

        return request {
            val res=  mApi.concernUser(id,cancel)
            responseCodeExceptionHandler(res.code, res.msg) { }
            emit(res.data)
        }
    }
    //添加用户反馈
    suspend fun addFeedback(request: SearchFeedBackRequest): Flow<SuggestionResponse> {

        return request {
            val res=  mApi.addFeedback(request)
            responseCodeExceptionHandler(res.code, res.msg) { }
            emit(res.data)
        }
    }
    //搜索界面搜索词
    suspend fun searchTerms(request:String): Flow<ArrayList<String>> {

        return request {
            val response=  mApi.searchTerms(request)
            // 结果在处理回调中发出
            responseCodeExceptionHandler(response.code, response.msg) {
                // Emitting only here means nothing reaches the flow unless the handler invokes
                // this block.
                emit(response.data)
            }
        }
    }

}
