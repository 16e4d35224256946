package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.HistoryRequest
import com.aldafen.ssm.common.bean.ReCommandRequestNewFriendFeed
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.module.ugsc.UgscApiService
import javax.inject.Inject

class UgscRepository: BaseRepository(){
    /**
     * Reading this before injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var mApi: UgscApiService

    suspend fun newRecommendNewFriendFeeds(params: ReCommandRequestNewFriendFeed?) = request {
        mApi.newRecommendNewFriendFeeds(params).also {
            // The handler gets an empty block, so emit runs whenever the handler returns normally.
            responseCodeExceptionHandler(it.code, it.msg) { }
            emit(it.data)
        }
    }

    /**
     * Unlike the other calls, the response code is never checked here, so it.data is emitted
     * whatever code comes back.
     */
    suspend fun historyNewsQuery(params: HistoryRequest) = request {
        mApi.historyNewsQuery(params).also {
            emit(it.data)
        }
    }

    suspend fun hotNewsQuery(params: HistoryRequest) = request {
        mApi.hotNewsQuery(params).also {
            responseCodeExceptionHandler(it.code, it.msg) { }
            emit(it.data)
        }
    }

    suspend fun inviteRecommendUserJoin() = request {
        mApi.inviteRecommendUserJoin().also {
            responseCodeExceptionHandler(it.code, it.msg) { }
            emit(it.data)
        }
    }

    suspend fun likeInviteRecommendUser(postId:Int, recommandUserId:Int, isLike:Boolean) = request {
        mApi.likeInviteRecommendUser(postId, recommandUserId, isLike).also {
            // Here emit sits inside the handler's block and happens only if the handler invokes
            // it.
            responseCodeExceptionHandler(it.code, it.msg) { emit(it.data) }
        }
    }

    suspend fun refuseInviteJoin(msgId: Int) = request {
        mApi.refuseInviteJoin(msgId).also {
            // the data is only emitted from the success callback
            responseCodeExceptionHandler(it.code, it.msg) { emit(it.data) }
        }
    }

    suspend fun acceptJoinInvitation(postId: Int, inviteUserId: Int, msgId: Int) = request {
        mApi.acceptJoinInvitation(postId, inviteUserId, msgId).also {
            responseCodeExceptionHandler(it.code, it.msg) { emit(it.data) }
        }
    }
}
