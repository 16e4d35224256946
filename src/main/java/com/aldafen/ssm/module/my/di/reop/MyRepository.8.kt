package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.BindSocialRequest
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.module.my.di.bean.BlackListResponse
import com.aldafen.ssm.module.my.di.bean.CollectBeanResponse
import com.aldafen.ssm.module.my.net.MyApiService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MyRepository : BaseRepository() {

    /**
     * Field-injected, so it must be injected before any request runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: MyApiService


    /**
     * ============   书城设置--黑名单  开始 ===============
     *
     * @param pageNum
     * @param pageSize
     */
    suspend fun blacklist(pageNum: Int, pageSize: Int): Flow<BlackListResponse> = request {
        mApi.blacklist(pageNum, pageSize).also {
            responseCodeExceptionHandler(it.code, it.msg) {
            }
            // This emit sits outside the handler's block, so it runs once the handler returns.
            emit(it.data)
        }
    }

    /**
     * ============   书城设置--黑名单  开始 ===============
     *
     * @param blockedUserId
     * @param type
     * @param blockIf
     */
    suspend fun blockUser(blockedUserId: String, type: Int, blockIf: Boolean): Flow<BlackListResponse> = request {
        mApi.blockUser(blockedUserId, type, blockIf).also {
            responseCodeExceptionHandler(it.code, it.msg) {
            }
            emit(it.data)
        }
    }

    /**
     * ============   检测是否可以添加黑名单  开始 ===============
     *
     * @param blockedUserId
     */
    suspend fun blockStatus(blockedUserId: String): Flow<String> = request {
        mApi.blockStatus(blockedUserId).also {
            responseCodeExceptionHandler(it.code, it.msg) {
            }
            emit(it.data)
        }
    }

    /**
     * ============   开始绑定第三方账号 ===============
     *
     * @param body
     */
    suspend fun bindSocial(body: BindSocialRequest): Flow<Any?> = request {
        mApi.bindSocial(body).also {
            // the result is emitted from inside the handler callback
            responseCodeExceptionHandler(it.code, it.msg) {
                // Nothing is emitted unless the handler invokes this block, whereas the other
                // methods emit after the handler returns, whatever their empty block does.
                emit(it.data)
            }
        }
    }

    /**
     * ============   用户已发评论  ===============
     *
     * @param pageNum 页数
     * @param commentType
     */
    suspend fun userComment(pageNum: Int,commentType:String): Flow<CollectBeanResponse?> =
        request {
            // Page size is fixed at 10, so pageNum 3 asks for items 21 to 30 when pages count from
            // 1.
            mApi.userComment(pageNum, 10, commentType).also {
                responseCodeExceptionHandler(it.code, it.msg) {
                }
                emit(it.data)
            }
        }

    /**
     * ============   用户我的收藏  ===============
     *
     * @param pageNum 页数
     */
    suspend fun favoriteComment(pageNum: Int): Flow<CollectBeanResponse?> = request{
        // Uses the same fixed page size of 10 as userComment.
        mApi.favoriteComment(pageNum, 10).also {
            responseCodeExceptionHandler(it.code, it.msg) {
            }
            emit(it.data)
        }
    }

}
