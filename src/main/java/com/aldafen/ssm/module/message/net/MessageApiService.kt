/*
 * Declares the Retrofit endpoints the message module calls: the message overview and aggregated
 * lists, invitation and read-state actions, merchant customer-service chat, goods and order
 * checks, and following users. Every method is a suspend function, so it must be called from a
 * coroutine, and Retrofit builds each request from the annotations.
 */
package com.aldafen.ssm.module.message.net

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.BaseResponseNullable
import com.aldafen.ssm.common.bean.MessageHomeOverBean
import com.aldafen.ssm.module.message.di.bean.CustomerConversationResponse
import com.aldafen.ssm.module.message.di.bean.CustomerMessage
import com.aldafen.ssm.module.message.di.bean.CustomerSendRequest
import com.aldafen.ssm.module.message.di.bean.MessageAggregateListPost
import com.aldafen.ssm.module.message.di.bean.MessageListBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MessageApiService {

    /**
     * Despite the post prefix in its name, this is a GET with no query and no body.
     */
    @GET("ssm-app/api/app/msg/overview")
    suspend fun postOverViewMessage(
    ): BaseResponse<MessageHomeOverBean>


    /**
     * This is a real POST. The Retrofit instance's converter turns the MessageAggregateListPost
     * object into the request body, and the page of results comes back inside BaseResponse.
     */
    @POST("ssm-app/api/app/msg/pageAggregateList")
    suspend fun postPageAggregateList(
        @Body body: MessageAggregateListPost
    ): BaseResponse<MessageListBean>

    /**
     * 拒绝加入帖子
     */
    @GET("ssm-app/api/app/msg/refuseInviteJoin")
    suspend fun refuseInviteJoin(@Query("msgId")msgId: Int): BaseResponse<String>

    /***
     * 按消息类型一键已读
     */
    @GET("ssm-app/api/app/msg/readAllByAggregateType")
    suspend fun readAllByAggregateType(@Query("aggregateType") aggregateType : String ?): BaseResponse<String>

    /**
     * 同意加入邀请
     */
    @GET("ssm-app/api/app/inviteMember/inviteJoin")
    suspend fun getJoinInvitation(
        @Query("postId")lPostId:Int,
        @Query("inviteUserId")inviteUserId:Int,
        @Query("msgId")msgId:Int
        ): BaseResponse<String>

    /**
     * 查看商铺商品详情
     */
    @GET("ssm-promotion/api/promotion/open/merchants/checkGoodsDetail")
    suspend fun checkGoodsDetail(
        @Query("goodsId") goodsId: Int,
        @Query("activityId") activityId: Int?
    ): BaseResponseNullable<Any>

    /**
     * 客服会话列表
     */
    @GET("ssm-merchants/api/merchants/customer-service-chat/member/list")
    suspend fun customerConversationList(
        @Query("pageNum") pageNum: Int,
    ): BaseResponseNullable<CustomerConversationResponse>

    /**
     * 获取最新消息
     */
    @GET("ssm-merchants/api/merchants/customer-service-chat/latest")
    suspend fun queryNewestCustomerMsg(
        @Query("latestMessageId") latestMessageId: String?,
        @Query("merchantId") merId: String,
        @Query("userId") userId: String
    ): BaseResponse<List<CustomerMessage>>

    /**
     * 查询历史消息
     */
    @GET("ssm-merchants/api/merchants/customer-service-chat/history")
    suspend fun queryCustomerHistory(
        @Query("historyMaxId") historyMaxId: String?,
        @Query("merchantId") merId: String,
        @Query("userId") userId: String
    ): BaseResponseNullable<List<CustomerMessage>>

    /**
     * 发送客服消息
     */
    @POST("ssm-merchants/api/merchants/customer-service-chat")
    suspend fun sendCustomerMsg(@Body request: CustomerSendRequest): BaseResponse<String>

    /**
     * 订阅
     */
    @GET("ssm-app/api/app/user/follow")
    suspend fun follow(@Query("followedUserId") followedUserId: Int, @Query("cancel") isCancel: String): BaseResponse<String>

    /**
     * 关注用户
     */
    @GET("ssm-app/api/app/user/follow")
    suspend fun followedUserId(@Query("followedUserId") followedUserId: Int, @Query("cancel") isCancel: String): BaseResponse<String>

    /**
     * 校验订单是否存在
     */
    @GET("ssm-trade/api/trade/order/checkIsExist")
    suspend fun checkOrderIsExist(@Query("orderId") orderId: String): BaseResponseNullable<Boolean>
}
