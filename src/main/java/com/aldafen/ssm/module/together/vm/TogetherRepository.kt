/*
 * Wraps the calls on TogetherService for posts, comments, follows, likes, favorites, history,
 * labels and voucher requests, and every suspend method makes exactly one call on mApi. Most
 * methods run inside the inherited request builder. They await the response, pass its code and msg
 * to responseCodeExceptionHandler, then emit a field of the response to whoever collects the
 * result. The rest delegate to safeApiCall or safeApiCallBoolean and hand back the raw service
 * response, with no code check here. The only state is the injected mApi, so the methods have no
 * required call order once injection is done.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.HistoryDeleteReqBean
import com.aldafen.ssm.common.bean.HistoryPostReqBean
import com.aldafen.ssm.common.bean.HistoryRecordReq
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.ReCommandRequest
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.viewmodel.CommonBaseRepository
import com.aldafen.ssm.module.together.TogetherPostReqBean
import com.aldafen.ssm.module.together.api.TogetherService
import com.aldafen.ssm.module.together.bean.RequestQslsUpdateBean
import javax.inject.Inject

class TogetherRepository @Inject constructor() :
    CommonBaseRepository() {
    /**
     * Field injection sets this after construction, so reading it earlier, for example from an
     * init block, throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: TogetherService

    /***
     * 发布集合
     */
    suspend fun publishTogether(postFeed: PostFeed) = request {
        val requestResult = mApi.publishTogether(postFeed)
        // The trailing lambda is empty, and emit sits after the helper, so data is emitted only if
        // the helper returns without throwing.
        responseCodeExceptionHandler(
            code = requestResult.code,
            msg = requestResult.msg
        ) {}
        emit(requestResult.data)
    }

    suspend fun postFeedUpdate(
        body: RequestQslsUpdateBean
    ) = request {
        val requestResult = mApi.postFeedUpdate(body)
        // The lambda yields requestResult here, but emission still happens after the helper
        // returns, just as in publishTogether.
        responseCodeExceptionHandler(
            code = requestResult.code,
            msg = requestResult.msg
        ) { requestResult }
        emit(requestResult.data)
    }

    suspend fun getSdkVoucher(
        path: String,
        title: String
    ) = request {
        // path and title are passed by position, so their order must match the service method's
        // parameters.
        val requestResult = mApi.getSdkVoucher(
            path,
            title
        )
        responseCodeExceptionHandler(
            code = requestResult.code,
            msg = requestResult.msg
        ) {}
        emit(requestResult.data)
    }

    suspend fun getOSSVoucher() = request {
        val requestResult = mApi.getOSSVoucher()
        responseCodeExceptionHandler(
            code = requestResult.code,
            msg = requestResult.msg
        ) {}
        emit(requestResult.data)
    }

    suspend fun getTogetherBanner(
    ) = request {
        val requestResult = mApi.getTogetherBanner()
        responseCodeExceptionHandler(
            code = requestResult.code,
            msg = requestResult.msg
        ) {}
        emit(requestResult.data)
    }

    /**
     * newRecommendFeeds and fetchRecommendFeeds take the same request. This one checks the
     * response code and emits data. The other returns the response through safeApiCall.
     */
    suspend fun newRecommendFeeds(
        req: ReCommandRequest
    ) = request {
        val requestResult = mApi.newRecommendFeeds(
            req
        )
        responseCodeExceptionHandler(
            code = requestResult.code,
            msg = requestResult.msg
        ) {}
        emit(requestResult.data)
    }

    suspend fun fetchRecommendFeeds(
        req: ReCommandRequest
    ) = safeApiCall {
        // safeApiCall receives the whole service response, so whatever checks it makes happen in
        // the base repository, not here.
        mApi.fetchRecommendFeeds(
            req
        )
    }

    suspend fun joinedTogether(
        pageNum: Int, pageSize: Int
    ) = safeApiCall {
        mApi.joinedTogether(
            pageNum, pageSize
        )
    }

    /**
     * pageNum, pageSize and commentType are Strings, so callers must convert numeric paging values
     * before calling.
     */
    suspend fun getQueryByPostId(
        postId: String,
        pageNum: String,
        pageSize: String,
        commentType: String
    ) = request {
        val requestResult = mApi.getQueryByPostId(
            postId,
            pageNum,
            pageSize,
            commentType
        )
        responseCodeExceptionHandler(
            code = requestResult.code,
            msg = requestResult.msg
        ) {}
        emit(requestResult.data)
    }

    suspend fun getQueryByCommentId(
        postId: String,
        pageNum: String,
        pageSize: String,
        ecId: String
    ) = request {
        val requestResult = mApi.getQueryByCommentId(
            postId,
            pageNum,
            pageSize,
            ecId
        )
        responseCodeExceptionHandler(
            code = requestResult.code,
            msg = requestResult.msg
        ) {}
        emit(requestResult.data)
    }

    suspend fun queryByCommentId(
        commentId: Int,
        excludeCommentIds: String,
        commentType: String,
        pageNum: Int,
        pageSize: Int
    ) = request {
        // commentType goes first although it is this method's third parameter. The argument order
        // follows the service signature, so keep them aligned when changing either.
        val requestResult = mApi.queryByCommentId(
            commentType,
            commentId,
            excludeCommentIds,
            pageNum,
            pageSize
        )
        responseCodeExceptionHandler(
            code = requestResult.code,
            msg = requestResult.msg
        ) {}
        emit(requestResult.data)
    }

    suspend fun likeComment(
        commentId: Int,
        likeIf: Int
    ) = request {
        // likeIf is an Int flag passed through unchanged, while getFollowUsers and postOperateLike
        // use a Boolean cancel instead.
        val requestResult = mApi.likeComment(commentId, likeIf)
        responseCodeExceptionHandler(
            code = requestResult.code,
            msg = requestResult.msg
        ) {}
        emit(requestResult.data)
    }

    suspend fun postUserComment(
        postId: PostUserComment
    ) = request {
        val requestResult = mApi.postUserComment(postId)
        responseCodeExceptionHandler(
            code = requestResult.code,
            msg = requestResult.msg
        ) {}
        emit(requestResult.data)
    }

    suspend fun delComment(
        commentId: Int
    ) = request {
        val requestResult = mApi.delComment(commentId)
        responseCodeExceptionHandler(
            code = requestResult.code,
            msg = requestResult.msg
        ) {}
        emit(requestResult.data)
    }

    suspend fun getFollowUsers(
        id: Int, cancel: Boolean
    ) = request {
        val requestResult = mApi.getFollowUsers(id, cancel)
        responseCodeExceptionHandler(
            code = requestResult.code,
            msg = requestResult.msg
        ) {}
        emit(requestResult.data)
    }

    suspend fun postOperateLike(
        id: Int, cancel: Boolean
    ) = request {
        val requestResult = mApi.postOperateLike(id, cancel)
        // emit runs inside the lambda here, so data reaches the collector only if
        // responseCodeExceptionHandler invokes the block. The block's last expression,
        // requestResult, is its return value.
        responseCodeExceptionHandler(
            code = requestResult.code,
            msg = requestResult.msg
        ) {
                emit(requestResult.data)
                requestResult
            }
    }

    suspend fun postFavorite(
        id: String, favoriteIf: Int
    ) = request {
        // id is a String here, although the follow and like calls take Int ids.
        val requestResult = mApi.postFavorite(id, favoriteIf)
        responseCodeExceptionHandler(
            code = requestResult.code,
            msg = requestResult.msg
        ) {}
        emit(requestResult.data)
    }

    suspend fun getPostDetail(
        userId: String,
        postId: String,
        excludePostIds: String?
    ) = request {
        // excludePostIds may be null and is forwarded as is.
        val requestResult = mApi.getPostDetail(userId, postId, excludePostIds)
        responseCodeExceptionHandler(
            code = requestResult.code,
            msg = requestResult.msg
        ) {}
        emit(requestResult.data)
    }

    suspend fun getJoinInvitation(
        postId: String
    ) = request {
        val requestResult = mApi.getJoinInvitation(postId)
        // The block emits msg instead of data, so the collector gets the server's message text,
        // and only when the helper runs the block.
        responseCodeExceptionHandler(
            code = requestResult.code,
            msg = requestResult.msg
        ) {
                emit(requestResult.msg)
                requestResult
            }
    }

    suspend fun postDelete(
        postId: String
    ) = request {
        val requestResult = mApi.postDelete(postId)
        // As in getJoinInvitation, only msg is emitted, and that emission depends on the helper
        // invoking this lambda.
        responseCodeExceptionHandler(
            code = requestResult.code,
            msg = requestResult.msg
        ) {
                emit(requestResult.msg)
                requestResult
            }
    }

    suspend fun matchLabelsV1(
        name: String, pageNum: Int, pageSize: Int
    ) = request {
        // name is sent with paging values, so a search for labels is paged like the other list
        // calls.
        val requestResult = mApi.matchLabelsV1(name, pageNum, pageSize)
        responseCodeExceptionHandler(
            code = requestResult.code,
            msg = requestResult.msg
        ) {}
        emit(requestResult.data)
    }

    suspend fun queryUserPostFlow(
        reqBean: TogetherPostReqBean
    ) = request {
        val requestResult = mApi.queryUserPostFlow(
            reqBean
        )
        responseCodeExceptionHandler(
            code = requestResult.code,
            msg = requestResult.msg
        ) {}
        emit(requestResult.data)
    }

    suspend fun fetchUserPostFlow(
        reqBean: TogetherPostReqBean
    ) = safeApiCall {
        mApi.fetchUserPostFlow(
            reqBean
        )
    }

    suspend fun queryHistoryPost(
        pageNum: Int, pageSize: Int, searchWord: String?, historyCategory: Int
    ) = safeApiCall {
        // The four arguments, including a searchWord that may be null, are packed into one request
        // body before the call.
        val reqBean = HistoryPostReqBean(pageNum, pageSize, searchWord, historyCategory)
        mApi.queryHistoryPost(reqBean)
    }

    suspend fun deleteHistoryPost(
        historyCategory: Int
    ) = safeApiCallBoolean {
        // Only historyCategory is sent, so the deletion is scoped by category rather than by
        // individual record.
        val reqBean = HistoryDeleteReqBean(historyCategory)
        mApi.deleteHistoryPost(reqBean)
    }

    suspend fun addHistoryRecord(
        req: HistoryRecordReq
    ) = request {
        val requestResult = mApi.addHistoryRecord(
            req
        )
        responseCodeExceptionHandler(
            code = requestResult.code,
            msg = requestResult.msg
        ) {}
        emit(requestResult.data)
    }

    suspend fun friends(
        pageNum: Int
    ) = request {
        val requestResult = mApi.friends(
            pageNum
        )
        responseCodeExceptionHandler(
            code = requestResult.code,
            msg = requestResult.msg
        ) {}
        emit(requestResult.data)
    }

}
