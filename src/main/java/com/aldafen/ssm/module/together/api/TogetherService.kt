/*
 * Declares the Retrofit endpoints for the Together feature: feeds, posts, comments, likes,
 * follows, banners, upload credentials and viewing history. Every method is a suspend function, so
 * it must be called from a coroutine. Retrofit builds each request from the path and the @Query or
 * @Body parameters, then parses the reply into the declared wrapper, which is either ApiResponse
 * or BaseResponse. Some endpoints are declared twice, once for each wrapper, so callers pick the
 * method whose wrapper matches how they handle results.
 */
package com.aldafen.ssm.module.together.api

import com.aldafen.ssm.common.bean.ApiResponse
import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.HistoryDeleteReqBean
import com.aldafen.ssm.common.bean.HistoryPostReqBean
import com.aldafen.ssm.common.bean.HistoryRecordReq
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.ReCommandRequest
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.CommentLevelListBean
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.MatchLabelResponseV1
import com.aldafen.ssm.module.together.TogetherBannerItemResBean
import com.aldafen.ssm.module.together.TogetherPostReqBean
import com.aldafen.ssm.module.together.bean.RequestQslsUpdateBean
import java.util.ArrayList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TogetherService {


    /**
     * 已经参加的
     */
    @GET("ssm-app/api/app/user/joinedNewInvites")
    suspend fun joinedTogether(
        @Query("pageNum") id: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<ArrayList<VideoDetailsBean>>

    /**
     * Together的推荐列表
     */
    @POST("ssm-app/api/app/post/query/newrecommendFeeds")
    suspend fun fetchRecommendFeeds(@Body req: ReCommandRequest): ApiResponse<ArrayList<VideoDetailsBean>>


    /**
     * 1.另外一种查询数据 列表
     */
    @POST("ssm-app/api/app/post/query/queryUserPostFlow")
    suspend fun queryUserPostFlow(@Body reqBean: TogetherPostReqBean): BaseResponse<ArrayList<VideoDetailsBean>>


    /**
     * This uses the same path and body as queryUserPostFlow, but the reply is parsed into
     * ApiResponse instead of BaseResponse.
     */
    @POST("ssm-app/api/app/post/query/queryUserPostFlow")
    suspend fun fetchUserPostFlow(@Body reqBean: TogetherPostReqBean): ApiResponse<ArrayList<VideoDetailsBean>>

    /**
     * The parameter named postId is sent as commentId and id is sent as pageNum, and every value
     * goes out as a string. queryByCommentId calls the same path with a different result type.
     */
    @GET("ssm-app/api/app/comment/queryByCommentId")
    suspend fun getQueryByCommentId(
        @Query("commentId") postId: String,
        @Query("pageNum") id: String,
        @Query("pageSize") pageSize: String,
        @Query("excludeCommentIds") ecId: String
    ): BaseResponse<CommentLevelListBean>

    /**
     * The page values are passed as strings here, while the other paged calls use Int.
     */
    @GET("ssm-app/api/app/comment/queryForLevel")
    suspend fun getQueryByPostId(
        @Query("postId") postId: String,
        @Query("pageNum") id: String,
        @Query("pageSize") pageSize: String,
        @Query("commentType") commentType: String
    ): BaseResponse<List<FirstContent>>

    /**
     *  发布评论接口 POST
     */

    @POST("ssm-app/api/app/postOperate/comment")
    suspend fun postUserComment(@Body postId: PostUserComment): BaseResponse<FirstContent>

    /**
     * The parameter likeIf is sent as favoriteIf, an integer flag.
     */
    @GET("ssm-app/api/app/postOperate/favorite")
    suspend fun postFavorite(
        @Query("postId") postId: String, @Query("favoriteIf") likeIf: Int
    ): BaseResponse<String>

    @GET("ssm-app/api/app/postOperate/likeComment")
    suspend fun likeComment(
        @Query("commentId") commentId: Int, @Query("likeIf") likeIf: Int
    ): BaseResponse<String>

    @GET("ssm-app/api/app/post/delete")
    suspend fun postDelete(@Query("postId") postId: String): BaseResponse<String>

    @POST("ssm-app/api/app/post/update")
    suspend fun postFeedUpdate(@Body body: RequestQslsUpdateBean): BaseResponse<String>

    /**
     * This calls the same endpoint as fetchRecommendFeeds, wrapped in BaseResponse.
     */
    @POST("ssm-app/api/app/post/query/newrecommendFeeds")
    suspend fun newRecommendFeeds(@Body req: ReCommandRequest): BaseResponse<ArrayList<VideoDetailsBean>>

    /**
     * excludePostIds may be null, and Retrofit then leaves that query parameter out of the URL.
     */
    @GET("ssm-app/api/app/post/detail")
    suspend fun getPostDetail(
        @Query("currUserId") userId: String, @Query("postId") postId: String,
        @Query("excludePostIds") excludePostIds: String?
    ): BaseResponse<VideoDetailsBean>

    /**
     * cancel is sent as the text true or false.
     */
    @GET("ssm-app/api/app/user/follow")
    suspend fun getFollowUsers(
        @Query("followedUserId") id: Int, @Query("cancel") cancel: Boolean
    ): BaseResponse<String>

    @GET("ssm-app/api/app/postOperate/deleteComment")
    suspend fun delComment(
        @Query("commentId") commentId: Int,
    ): BaseResponse<Any>

    @GET("ssm-app/api/app/post/query/v1/matchLabels")
    suspend fun matchLabelsV1(
        @Query("name") name: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<MatchLabelResponseV1>

    @GET("ssm-app/api/cpt/vod/getSdkVoucher")
    suspend fun getSdkVoucher(
        @Query("pathName") pathName: String,
        @Query("title") title: String
    ): BaseResponse<UGSCSdkVoucherBean>

    @GET("ssm-app/api/cpt/oss/getSdkConfig")
    suspend fun getOSSVoucher(): BaseResponse<UGSCOSSConfigBean>

    @POST("ssm-app/api/app/post/createV2")
    suspend fun publishTogether(@Body postFeed: PostFeed): BaseResponse<String>

    @GET("ssm-app/api/app/advertising/online")
    suspend fun getTogetherBanner(): BaseResponse<ArrayList<TogetherBannerItemResBean>>

    @GET("ssm-app/api/app/user/friends")
    suspend fun friends(@Query("pageNum") pageNum: Int): BaseResponse<FanListBean>

    @GET("ssm-app/api/app/inviteMember/join")
    suspend fun getJoinInvitation(
        @Query("postId") postId: String,
    ): BaseResponse<String>

    /**
     * This calls the same path as getQueryByCommentId, but it adds commentType, pages with
     * integers and parses the reply into CommentListBean.
     */
    @GET("ssm-app/api/app/comment/queryByCommentId")
    suspend fun queryByCommentId(
        @Query("commentType") commentType: String, @Query("commentId") commentId: Int,
        @Query("excludeCommentIds") excludeCommentIds: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<CommentListBean>

    /**
     * likeIf is a Boolean here, while likeComment sends it as an Int.
     */
    @GET("ssm-app/api/app/postOperate/like")
    suspend fun postOperateLike(
        @Query("postId") id: Int, @Query("likeIf") likeIf: Boolean
    ): BaseResponse<String>

    /**
     * The history endpoints for viewing and deleting return ApiResponse, while adding a record
     * returns BaseResponse.
     */
    @POST("ssm-app/api/app/history/post/view")
    suspend fun queryHistoryPost(@Body reqBean: HistoryPostReqBean): ApiResponse<ArrayList<VideoDetailsBean>>

    @POST("ssm-app/api/app/history/post/delete")
    suspend fun deleteHistoryPost(@Body reqBean: HistoryDeleteReqBean): ApiResponse<String>

    @POST("ssm-app/api/app/history/add")
    suspend fun addHistoryRecord(
        @Body req: HistoryRecordReq
    ): BaseResponse<Any>

}
