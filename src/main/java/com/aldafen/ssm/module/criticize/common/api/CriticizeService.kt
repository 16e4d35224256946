/*
 * Declares the criticism feature's network endpoints as a Retrofit interface, which
 * DICriticizeServiceModule turns into an implementation from the shared Retrofit instance. Every
 * method is a suspend function, so it must be called from a coroutine. Each result is wrapped in
 * BaseResponse, with the payload type given as its type argument. Paths are relative to the
 * Retrofit base URL. POST methods send their argument as the request body, and GET methods pass
 * their arguments as query or path values.
 */
package com.aldafen.ssm.module.criticize.common.api

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean
import com.aldafen.ssm.module.criticize.create.bean.CreateCriticizeReq
import com.aldafen.ssm.module.criticize.create.bean.CriticizeDel
import com.aldafen.ssm.module.criticize.main.bean.CriticizeBean
import com.aldafen.ssm.module.criticize.main.bean.CriticizeCommentLike
import com.aldafen.ssm.module.criticize.main.bean.CriticizeLike
import com.aldafen.ssm.module.criticize.main.bean.CriticizeProblemCasesResp
import com.aldafen.ssm.module.criticize.main.bean.CriticizeResp
import com.aldafen.ssm.module.criticize.main.bean.PostCriticizeComment
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CriticizeService{

    //创建吐槽
    @POST("ssm-app/api/app/criticism/create")
    suspend fun createCriticize(@Body postId: CreateCriticizeReq): BaseResponse<Any>

    //吐槽点赞
    @POST("ssm-app/api/app/criticism/like")
    suspend fun criticismLike(@Body req: CriticizeLike): BaseResponse<String>


    @GET("ssm-app/api/app/criticism/query/feeds")
    suspend fun getCriticizeList(
        @Query("type") type: Int,
        @Query("evaluate") evaluate: Int?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int?,
        @Query("orderType") orderType: Int,
        @Query("startCriticismId") startCriticismId: Long?
    ): BaseResponse<CriticizeResp>

    /**
     * Lists the current user's own posts one page at a time, returning a bare list rather than a
     * CriticizeResp.
     */
    @GET("ssm-app/api/app/criticism/query/feeds/me")
    suspend fun getCriticizeListMe(@Query("pageNum") pageNum: Int,@Query("pageSize") pageSize: Int?): BaseResponse<List<CriticizeBean>>
    //吐槽详情
    @GET("ssm-app/api/app/criticism/query/detail/{criticismId}")
    suspend fun queryCommentDetail( @Path("criticismId") criticismId: Int): BaseResponse<CriticizeBean>
    //获取评论回复列表
    @GET("ssm-app/api/app/criticism/query/comments")
    suspend fun queryByCommentId(
        @Query(value = "criticismId") criticismId: Int,
        @Query(value = "excludeCommentIds") excludeCommentIds: String,
        @Query(value = "pageNum") pageNum: Int,
        @Query(value = "pageSize") pageSize: Int
    ): BaseResponse<List<CriticizeBean>>

    //删除吐槽
    @POST("ssm-app/api/app/criticism/delete")
    suspend fun criticismDelete(@Body req: CriticizeDel): BaseResponse<Any>

    //删除评论
    @POST("ssm-app/api/app/criticism/comment/delete")
    suspend fun delComment(@Body req: CriticizeDel): BaseResponse<Any>


    /**
     * Sends a like for a comment, and the reply payload comes back as a plain string.
     */
    @POST("ssm-app/api/app/criticism/comment/like")
    suspend fun likeComment(@Body req: CriticizeCommentLike): BaseResponse<String>


    //吐槽回复
    @POST("ssm-app/api/app/criticism/comment")
    suspend fun postCriticizeComment(@Body postId: PostCriticizeComment): BaseResponse<CriticizeBean>

    /**
     * Requests an upload voucher, with pathName and title both sent as required query values.
     */
    @GET("ssm-app/api/cpt/vod/getSdkVoucher")
    suspend fun getSdkVoucher(@Query(value = "pathName") pathName :String,
        @Query(value = "title") title :String): BaseResponse<UGSCSdkVoucherBean>

    /**
     * Takes no arguments and returns the object storage upload configuration.
     */
    @GET("ssm-app/api/cpt/oss/getSdkConfig")
    suspend fun getOSSVoucher(): BaseResponse<UGSCOSSConfigBean>


    @GET("ssm-app/api/app/criticism/query/problem-cases")
    suspend fun problemCases():BaseResponse<List<CriticizeProblemCasesResp>>
}
