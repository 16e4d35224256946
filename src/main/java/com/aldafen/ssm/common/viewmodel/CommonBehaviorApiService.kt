/*
 * Declares a Retrofit HTTP interface for the social actions around posts and comments: comment
 * listing, liking, favoriting, forwarding, sharing, friend lists and following. Each suspend
 * function maps to one GET or POST under one of three path prefixes (ssm-app, ssm-share,
 * ssm-behavior), and Retrofit generates the implementation. There is no shared state and no
 * required call order, but every call must run inside a coroutine. Most calls return the
 * BaseResponse wrapper, while the newer ssm-behavior like, favorite and forward calls return
 * ApiResponse instead.
 */
package com.aldafen.ssm.common.viewmodel

import com.aldafen.ssm.common.bean.ApiResponse
import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.BehaviorRecordRequestBody
import com.aldafen.ssm.common.bean.CommonFavoriteReqBody
import com.aldafen.ssm.common.bean.CommonForwardReqBody
import com.aldafen.ssm.common.bean.CommonLikeReqBody
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.PostAgainEditRequest
import com.aldafen.ssm.common.bean.PostForwardRequestBody
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.ShareTodoReq
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves them relative to the base URL, keeping any
 * path segment that URL carries.
 */
interface CommonBehaviorApiService {

    //获取评论列表
    @GET("ssm-app/api/app/comment/queryForLevel")
    suspend fun getQueryByPostId(
        @Query("postId") postId: String,
        @Query("pageNum") id: String,
        @Query("pageSize") pageSize: String,
        @Query("commentType") commentType: String,
        @Query("businessType") businessType: Int? = null
    ): BaseResponse<List<FirstContent>>

    //评论二级列表
    @GET("ssm-app/api/app/comment/queryByCommentId")
    suspend fun queryByCommentId(
        @Query("commentType") commentType: String,
        @Query("commentId") commentId: Int,
        @Query("excludeCommentIds") excludeCommentIds: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<CommentListBean>

    //点赞 /api/app/postOperate/like GET  请求参数：postId 帖子id likeIf 是否点赞

    @GET("ssm-app/api/app/postOperate/like")
    suspend fun getPostLike(
        @Query("postId") postId: String,
        @Query("likeIf") likeIf: Boolean
    ): BaseResponse<String>

    //收藏 /api/app/postOperate/favorite GET  请求参数：postId 帖子id favoriteIf 是否收藏
    @GET("ssm-app/api/app/postOperate/favorite")
    suspend fun postFavorite(
        @Query("postId") postId: String,
        @Query("favoriteIf") likeIf: Int
    ): BaseResponse<String>

    //转发 /api/app/postOperate/forward GET  请求参数：postId 帖子id
    @GET("ssm-app/api/app/postOperate/forward")
    suspend fun postForward(
        @Query("postId") postId: String,
    ): BaseResponse<String>

    //评论 /api/app/postOperate/comment  POST   请求参数：PostUserComment
    @POST("ssm-app/api/app/postOperate/comment")
    suspend fun postUserComment(
        @Body postId: PostUserComment
    ): BaseResponse<FirstContent>

    //删除评论 /api/app/postOperate/deleteComment  GET   请求参数：commentId 评论id
    @GET("ssm-app/api/app/postOperate/deleteComment")
    suspend fun delComment(
        @Query("commentId") commentId: Int
    ): BaseResponse<Any?>

    //评论点赞 /api/app/postOperate/likeComment  GET   请求参数：commentId 评论id likeIf 是否点赞
    @GET("ssm-app/api/app/postOperate/likeComment")
    suspend fun likeComment(
        @Query("commentId") commentId: Int,
        @Query("likeIf") likeIf: Int
    ): BaseResponse<String>

    // 分享 /api/app/postOperate/v1/forward  POST  请求参数：PostForwardRequestBody
    @POST("ssm-app/api/app/postOperate/v1/forward")
    suspend fun postForwardV1(
        @Body params: PostForwardRequestBody
    ): BaseResponse<String>

    /**
     * Only the page number is sent. Unlike the comment queries, there is no page size parameter.
     */
    @GET("ssm-app/api/app/user/friends")
    suspend fun friends(@Query("pageNum") pageNum: Int): BaseResponse<FanListBean>

    // 分享
    @POST("ssm-share/api/share/behavior/todo")
    suspend fun behaviorTodo(
        @Body req: ShareTodoReq
    ): BaseResponse<String>

    /**
     * Posted as a request body, so the configured Retrofit converter serializes
     * PostAgainEditRequest.
     */
    @POST("ssm-app/api/app/postOperate/addPostAgainEdit")
    suspend fun addPostAgainEdit(
        @Body params: PostAgainEditRequest
    ): BaseResponse<String>

    /**
     * Liking and unliking use separate endpoints that share the CommonLikeReqBody type. The caller
     * picks the endpoint, unlike getPostLike, which sends a likeIf flag to a single endpoint.
     */
    @POST("ssm-behavior/api/behavior/like/like")
    suspend fun addLike(@Body body: CommonLikeReqBody): ApiResponse<Any>

    /**
     * This takes the same body type as addLike, so a body built for a like can be reused to cancel
     * it.
     */
    @POST("ssm-behavior/api/behavior/like/cancel")
    suspend fun cancelLike(@Body body: CommonLikeReqBody): ApiResponse<Any>

    /**
     * Follows the same pattern as addLike and cancelLike: favoriting and cancelling are split
     * across two endpoints that share CommonFavoriteReqBody.
     */
    @POST("ssm-behavior/api/behavior/favorite/favorite")
    suspend fun favorite(@Body body: CommonFavoriteReqBody): ApiResponse<Any>

    @POST("ssm-behavior/api/behavior/favorite/cancel")
    suspend fun cancelFavorite(@Body body: CommonFavoriteReqBody): ApiResponse<Any>

    /**
     * This forward call has no matching cancel endpoint in this interface.
     */
    @POST("ssm-behavior/api/behavior/forward/forward")
    suspend fun forward(@Body body: CommonForwardReqBody): ApiResponse<Any>

    /**
     * Both user ids are sent as Int query parameters, and the follow status comes back as a
     * String.
     */
    @GET("ssm-app/api/app/user/followStatus")
    suspend fun followStatus(        @Query("followerUserId") followerUserId: Int,
                                     @Query("followedUserId") followedUserId: Int): BaseResponse<String>

    /**
     * The path is the generic addBehaviorRecord endpoint, so the body's contents decide what is
     * recorded. The Boolean result is wrapped in BaseResponse.
     */
    @POST("ssm-behavior/api/behavior/addBehaviorRecord")
    suspend fun followMerchants(@Body body: BehaviorRecordRequestBody): BaseResponse<Boolean>

    /**
     * Uses the same BehaviorRecordRequestBody type as followMerchants, sent to the matching
     * cancelBehaviorRecord path.
     */
    @POST("ssm-behavior/api/behavior/cancelBehaviorRecord")
    suspend fun cancelFollowMerchants(@Body body: BehaviorRecordRequestBody): BaseResponse<Boolean>
}
