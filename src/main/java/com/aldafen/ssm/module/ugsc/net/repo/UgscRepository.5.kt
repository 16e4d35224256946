package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.HistoryContent
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.module.ugsc.UgscApiService
import com.aldafen.ssm.module.ugsc.net.bean.history.PublishHistoryRequest
import com.aldafen.ssm.module.ugsc.net.bean.video.RewardGiftBane
import com.aldafen.ssm.module.ugsc.net.bean.video.RewardUserBane
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Each method makes one mApi call inside request and passes the response code and message to
 * responseCodeExceptionHandler.
 */
class UgscRepository : BaseRepository() {

    /**
     * mApi is lateinit, so it must be injected before any request block reads it, or the read
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: UgscApiService

    suspend fun saveHistoryNews(params: PublishHistoryRequest): Flow<String> {
        return request {
            val response = mApi.saveHistoryNews(params)
            responseCodeExceptionHandler(response.code, response.msg) {
            }

            // Unlike the other methods, this emit sits after the handler call instead of inside
            // its block, so it runs whenever responseCodeExceptionHandler returns normally, and
            // the handler's own block is left empty.
            emit(response.data)
        }
    }

    /**
     * 历史故事转发
     */
    suspend fun hisotryNewsForward(historyNewsId: Int): Flow<String> {
        return request {
            val response = mApi.hisotryNewsForward(historyNewsId)
            responseCodeExceptionHandler(response.code, response.msg) {
                // Data reaches the flow only if the handler invokes this block; the same pattern
                // is used in every method below.
                emit(response.data)
            }
        }
    }

    /**
     * 查询历史故事模板
     */
    suspend fun queryHistoryTemplate(): Flow<ArrayList<HistoryContent>> {
        return request {
            val response = mApi.queryHistoryTemplate()
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    /**
     * 评论收藏
     */
    suspend fun favoriteAnnotations(commentId: Int, favoriteIf: Int): Flow<String> {
        return request {
            val response = mApi.favoriteAnnotations(commentId, favoriteIf)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    /**
     * 评论转发
     */
    suspend fun commentForward(commentId: Int): Flow<String> {
        return request {
            val response = mApi.commentForward(commentId)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    /**
     * 历史故事是否点赞
     */
    suspend fun isLikeHistoryNews(historyNewsId: Int, isLike: Boolean): Flow<String> {
        return request {
            val response = mApi.isLikeHistoryNews(historyNewsId, isLike)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    /**
     * 获取互动礼物
     */
    suspend fun interactAwards(): Flow<ArrayList<RewardGiftBane>> {
        return request {
            val response = mApi.interactAwards()
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    /**
     * 获取打赏用户列表
     */
    suspend fun rewards(): Flow<ArrayList<RewardUserBane>> {
        return request {
            val response = mApi.rewards()
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

}
