/*
 * Builds flows of criticisms, their replies and like or delete results from CriticizeService. Each
 * method runs inside BaseRepository's request builder, makes one API call, passes the response's
 * code and msg to responseCodeExceptionHandler, and emits the response's data. mApi is
 * field-injected, so injection must finish before any method is called.
 */
package com.aldafen.ssm.module.criticize.main.repository

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.ui.comment.dialog.CommentListAdapter
import com.aldafen.ssm.module.criticize.common.api.CriticizeService
import com.aldafen.ssm.module.criticize.create.bean.CriticizeDel
import com.aldafen.ssm.module.criticize.main.bean.CriticizeBean
import com.aldafen.ssm.module.criticize.main.bean.CriticizeCommentLike
import com.aldafen.ssm.module.criticize.main.bean.CriticizeLike
import com.aldafen.ssm.module.criticize.main.bean.CriticizeResp
import com.aldafen.ssm.module.criticize.main.bean.PostCriticizeComment
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CriticizeRepository @Inject constructor() : BaseRepository()  {
    @Inject
    lateinit var mApi: CriticizeService

    fun queryCommentDetail(criticismId: Int): Flow<CriticizeBean> {
        return request {
            mApi.queryCommentDetail(criticismId).apply {
                responseCodeExceptionHandler(code, msg) {
                    // Unlike the other methods, data is emitted only from inside the handler's
                    // block, so something is emitted only if responseCodeExceptionHandler runs
                    // that block.
                    emit(data)
                }
            }
        }
    }

    /**
     * The nullable evaluate, pageSize and startCriticismId are passed to the service as they are,
     * including null.
     */
    suspend fun getCriticizeList(
        type: Int,
        evaluate: Int?,
        pageNum: Int,
        pageSize: Int?,
        orderType: Int,
        startCriticismId:Long?
    ): Flow<CriticizeResp> {
        return request {
            mApi.getCriticizeList(type, evaluate, pageNum, pageSize, orderType,startCriticismId).apply {
                responseCodeExceptionHandler(code, msg) {

                }
                // This runs after the handler is called with an empty block, so it emits whenever
                // that call returns normally.
                emit(data)
            }
        }
    }

    suspend fun getCriticizeMyList(
        pageNum: Int,
        pageSize: Int?
    ): Flow<List<CriticizeBean>> {
        return request {
            mApi.getCriticizeListMe(pageNum, pageSize).apply {
                responseCodeExceptionHandler(code, msg) {

                }
                emit(data)
            }
        }
    }

    /**
     * excludeCommentIds goes to the service as a single string and is not split or formatted here.
     */
    suspend fun queryByCommentId(
        commentId: Int,
        excludeCommentIds: String,
        pageNum: Int,
        pageSize: Int
    ): Flow<List<CriticizeBean>> {
        return request {
            mApi.queryByCommentId(commentId, excludeCommentIds, pageNum, pageSize).apply {
                responseCodeExceptionHandler(code, msg) {

                }
                emit(data)
            }
        }
    }

    suspend fun likeComment(
        commentId: Int,
        likeIf: Int,
        type: Int
    ): Flow<String> {
        return request {
            // First-level items are criticisms themselves; deeper levels are replies to them
            if(type == CommentListAdapter.ItemType.CommentOneLevel.viewType){
                mApi.criticismLike(CriticizeLike(commentId,likeIf)).apply {
                    responseCodeExceptionHandler(code, msg) {
                    }
                    emit(data)
                }
            }else{
                mApi.likeComment(CriticizeCommentLike(commentId, likeIf)).apply {
                    responseCodeExceptionHandler(code, msg) {
                    }
                    emit(data)
                }
            }
        }
    }

    /**
     * The id is wrapped in CriticizeDel and sent to delComment. criticismDelete wraps the id the
     * same way but calls a different endpoint.
     */
    suspend fun delComment(
        commentId: Int
    ): Flow<Any> {
        return request {
            mApi.delComment(CriticizeDel(commentId)).apply {
                responseCodeExceptionHandler(code, msg) {
                }
                emit(data)
            }
        }
    }

    /**
     * postId holds the whole PostCriticizeComment request body, and the emitted CriticizeBean is
     * the response's data.
     */
    suspend fun postUserComment(postId: PostCriticizeComment): Flow<CriticizeBean> {
        return request {
            mApi.postCriticizeComment(postId).apply {
                responseCodeExceptionHandler(code, msg) {
                }
                emit(data)
            }
        }
    }

    suspend fun criticismDelete(commentId: Int): Flow<Any> {
        return  request {
            mApi.criticismDelete(CriticizeDel(commentId)).apply {
                responseCodeExceptionHandler(code, msg) {
                }
                emit(data)
            }
        }
    }
}
