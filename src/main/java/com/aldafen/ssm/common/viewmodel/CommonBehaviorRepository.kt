/*
 * Wraps the behavior API service for post and comment actions such as favorites, likes, forwards,
 * comment paging, following and re-editing. Most methods run inside request from the base
 * repository, which yields a Flow: the service is called, its code and msg go to
 * responseCodeExceptionHandler, and then the data is emitted. A few methods instead pass emit to
 * that handler as requestType, so they emit only if the handler runs it. The add and cancel
 * methods for likes and favorites, and forward, return ApiResult<Boolean> through
 * safeApiCallBoolean instead of a Flow.
 */
package com.aldafen.ssm.common.viewmodel

import com.aldafen.ssm.common.bean.ApiResult
import com.aldafen.ssm.common.bean.BehaviorRecordRequestBody
import com.aldafen.ssm.common.bean.CommonFavoriteReqBody
import com.aldafen.ssm.common.bean.CommonForwardReqBody
import com.aldafen.ssm.common.bean.CommonLikeReqBody
import com.aldafen.ssm.common.bean.PostAgainEditRequest
import com.aldafen.ssm.common.bean.PostForwardRequestBody
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.ShareTodoReq
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * @Description 会动态评论相关api
 */
class CommonBehaviorRepository @Inject constructor(private val behaviorApiService: CommonBehaviorApiService) : CommonBaseRepository() {
    // 动态详情收藏
    suspend fun postFavorite(id:String,favoriteIf:Int) = request{
        val response  = behaviorApiService.postFavorite(id,favoriteIf)
        // The empty requestType lambda gives the handler nothing to run, so the emit below happens
        // whenever the handler returns normally.
        responseCodeExceptionHandler(response.code,response.msg,requestType = {})
        emit(response.data)
    }

    // 动态详情点赞
    suspend fun getPostLike(postId: String, likeIf: Boolean) = request {
        val response = behaviorApiService.getPostLike(postId, likeIf)
        responseCodeExceptionHandler(response.code,response.msg,requestType = {})
        emit(response.data)
    }

    // 动态详情转发，repostPlatform为分享到的平台类型
    suspend fun postForward(id: String, userId: List<Int>? = null, repostPlatform: String ? = null) = request {
        // userId and repostPlatform default to null, so a plain forward passes only the post ID
        // with both left null.
        val response = behaviorApiService.postForwardV1(PostForwardRequestBody(id,userId, repostPlatform = repostPlatform))
        responseCodeExceptionHandler(response.code,response.msg,requestType = {})
        emit(response.data)
    }

    // 首页分享
    suspend fun behaviorTodo(req: ShareTodoReq)  = request{
        val response = behaviorApiService.behaviorTodo(req)
        responseCodeExceptionHandler(response.code,response.msg,requestType = {})
        emit(response.data)
    }

    /**
     * 获取评论
     * @param postId：动态ID
     * @param pageNum：页码
     * @param pageSize：每页条数
     * @param commentType：评论类型
     * @param businessType：业务类型
     * */
    suspend fun getQueryByPostId(
        postId: String,
        pageNum: String,
        pageSize: String,
        commentType: String,
        businessType: Int? = null
    ) = request {
        // pageNum and pageSize are strings here, unlike queryByCommentId, which takes Int.
        // businessType is passed on as null when omitted.
        val response = behaviorApiService.getQueryByPostId(postId, pageNum, pageSize, commentType, businessType)
        responseCodeExceptionHandler(response.code,response.msg,requestType = {})
        emit(response.data)
    }

    /**
     * 获取二级评论
     * @param commentId：第一级评论ID
     * @param excludeCommentIds：需要排除的一级跟评ID
     * @param commentType：评论类型
     * @param pageNum：页码
     * @param pageSize：每页条数
     * */
    suspend fun queryByCommentId(
        commentId: Int,
        excludeCommentIds: String,
        commentType: String,
        pageNum: Int,
        pageSize: Int
    ) = request {
        // The service takes commentType first, so the argument order differs from this method's
        // parameters. Keep the arguments matched by position when either signature changes.
        val response = behaviorApiService.queryByCommentId(commentType, commentId, excludeCommentIds, pageNum, pageSize)
        responseCodeExceptionHandler(response.code,response.msg,requestType = {})
        emit(response.data)
    }

    /**
     * 动态评论点赞
     * */
    suspend fun likeComment(commentId:Int, likeIf: Int) = request{
        val response = behaviorApiService.likeComment(commentId, likeIf)
        responseCodeExceptionHandler(response.code,response.msg,requestType = {})
        emit(response.data)
    }

    /**
     * 动态评论/回复
     * */
    suspend fun postUserComment(postId: PostUserComment) = request {
        val response = behaviorApiService.postUserComment(postId)
        responseCodeExceptionHandler(response.code,response.msg,requestType = {})
        emit(response.data)
    }

    /**
     * 动态评论删除
     * */
    suspend fun delComment(commentId: Int) = request {
        val response = behaviorApiService.delComment(commentId)
        responseCodeExceptionHandler(response.code,response.msg,requestType = {})
        emit(response.data)
    }

    //再次编辑
    suspend fun addPostAgainEdit(postId: Int): Flow<String> = request {
        behaviorApiService.addPostAgainEdit(PostAgainEditRequest(postId)).let {
              // emit sits inside requestType here, so the String data reaches the Flow only if
              // responseCodeExceptionHandler invokes that lambda.
              responseCodeExceptionHandler(it.code, it.msg, requestType = { emit(it.data) })
            }
    }

    suspend fun friends(pageNum: Int) = request {
        val response = behaviorApiService.friends(pageNum = pageNum)
        responseCodeExceptionHandler(response.code,response.msg,requestType = {})
        emit(response.data)
    }

    suspend fun followMerchants(merchantsId: String): Flow<Boolean> = request {
        // Follow and cancel build the same BehaviorRecordRequestBody: type 3, targetType 2 and the
        // merchant ID as targetId. Only the endpoint differs, so change both bodies together.
        val response = behaviorApiService.followMerchants(BehaviorRecordRequestBody(type = 3, targetId = merchantsId, targetType = 2))
        responseCodeExceptionHandler(response.code,response.msg,requestType = { emit(response.data) })
    }

    suspend fun cancelFollowMerchants(merchantsId: String): Flow<Boolean> = request {
        val response = behaviorApiService.cancelFollowMerchants(body = BehaviorRecordRequestBody(type = 3, targetId = merchantsId, targetType = 2))
        responseCodeExceptionHandler(response.code,response.msg,requestType = { emit(response.data) })
    }

    /**
     * This suspends and returns the ApiResult<Boolean> from safeApiCallBoolean directly rather
     * than building a Flow. cancelLike sends the same body type to the cancel endpoint.
     */
    suspend fun addLike(body: CommonLikeReqBody): ApiResult<Boolean> {
        return safeApiCallBoolean { behaviorApiService.addLike(body) }
    }

    suspend fun cancelLike(body: CommonLikeReqBody): ApiResult<Boolean> {
        return safeApiCallBoolean { behaviorApiService.cancelLike(body) }
    }

    /**
     * Separate from postForward: this sends CommonForwardReqBody to the forward endpoint, while
     * postForward uses postForwardV1 inside a Flow.
     */
    suspend fun forward(body: CommonForwardReqBody): ApiResult<Boolean> {
        return safeApiCallBoolean { behaviorApiService.forward(body) }
    }

    /**
     *  是否关注
     */
    suspend fun followStatus(followedUserId: Int, followerUserId: Int) = request {
        // The service receives the follower ID first, which is the reverse of this method's
        // parameter order.
        val response = behaviorApiService.followStatus(followerUserId, followedUserId)
        responseCodeExceptionHandler(response.code, response.msg, requestType = {})
        emit(response.data)
    }

    /**
     * These mirror addLike and cancelLike, sending the same body type to two endpoints.
     */
    suspend fun addFavorite(body: CommonFavoriteReqBody): ApiResult<Boolean> = safeApiCallBoolean { behaviorApiService.favorite(body) }
    suspend fun cancelFavorite(body: CommonFavoriteReqBody): ApiResult<Boolean> = safeApiCallBoolean { behaviorApiService.cancelFavorite(body) }
}
