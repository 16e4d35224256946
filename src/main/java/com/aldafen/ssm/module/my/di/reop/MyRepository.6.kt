package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.bean.UpdateUserInfoRequest
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.module.my.net.MyApiService
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

// Repository calls for favourites, follow state, OSS vouchers, user info updates and labels,
// each wrapped as a flow of the response data.
class MyRepository : BaseRepository() {

    /**
     * Field-injected, so any call made before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: MyApiService


    //收藏帖子
    suspend fun favoritePost(pageNum: Int, pageSize: Int, userId: String, layoutIf: Boolean): Flow<List<Content>> = request {
        val res = mApi.favoritePost(pageNum, pageSize,userId, layoutIf)
        // The code and message are checked before emitting, so data is emitted only after this
        // check returns.
        responseCodeExceptionHandler(res.code, res.msg) { }
        // Each flow emits exactly one value: the response data.
        emit(res.data)
    }


    //关注取关，用这个
    suspend fun followedUserId(followedUserId: Int, cancel: String): Flow<String> = request {
        val res = mApi.followedUserId(followedUserId, cancel)
        responseCodeExceptionHandler(res.code, res.msg) { }
        emit(res.data)
    }

    //查询是否关注用户  用这个
    suspend fun followStatus(followedUserId: Int,  followerUserId: Int): Flow<String> = request {
        // Arguments are passed to the API in the reverse of this method's parameter order,
        // follower id first.
        val res = mApi.followStatus(followerUserId, followedUserId)
        responseCodeExceptionHandler(res.code, res.msg) { }
        emit(res.data)
    }

    suspend fun getOSSVoucher(): Flow<UGSCOSSConfigBean> = request {
        val res = mApi.getOSSVoucher()
        responseCodeExceptionHandler(res.code, res.msg) { }
        emit(res.data)
    }

    //更新用户信息
    suspend fun updateInfo(body: UpdateUserInfoRequest): Flow<String> = request {
        val res = mApi.updateInfo(body)
        responseCodeExceptionHandler(res.code, res.msg) { }
        emit(res.data)
    }

    //获取所有标签
    suspend fun labels(): Flow<ArrayList<String>> = request {
        val res = mApi.labels()
        responseCodeExceptionHandler(res.code, res.msg) { }
        emit(res.data)
    }

}
