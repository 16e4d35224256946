/*
 * Declares the live-streaming feature's HTTP endpoints as Retrofit suspend functions, which
 * DILiveNetServiceModule turns into a callable proxy. Each call goes through the injected Retrofit
 * instance. The annotation fixes the verb and a path relative to its base URL, @Query values
 * become query-string pairs, @Path values are substituted into the URL template, and @Body objects
 * are serialized by the converter that instance was built with. Paths fall under two prefixes:
 * ssm-live for room, gift, product and manager calls, and ssm-app for profile, follow and
 * SDK-config calls. Every method is suspend, so callers must run it inside a coroutine.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.BaseResponseNullable
import com.aldafen.ssm.common.bean.LivingDto
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.module.live.bean.LiveGiftInfo
import com.aldafen.ssm.module.live.bean.LiveUserInfo
import com.aldafen.ssm.module.live.bean.MsgContentIntroduceProduct
import com.aldafen.ssm.module.live.bean.RoomBannedRequest
import com.aldafen.ssm.module.live.bean.req.CallRequest
import com.aldafen.ssm.module.live.bean.req.ChangeCoverUrlRequest
import com.aldafen.ssm.module.live.bean.req.ForwardUserRoomRequest
import com.aldafen.ssm.module.live.bean.req.LiveManagerOptReq
import com.aldafen.ssm.module.live.bean.req.LiveRoomApplyReq
import com.aldafen.ssm.module.live.bean.req.LivingFollowStatisticsReq
import com.aldafen.ssm.module.live.bean.req.LivingLikeRequest
import com.aldafen.ssm.module.live.bean.req.RecommendLiveRequest
import com.aldafen.ssm.module.live.bean.req.SendGiftRequest
import com.aldafen.ssm.module.live.bean.req.SendMsgRequest
import com.aldafen.ssm.module.live.bean.req.StartLiveRequestV2
import com.aldafen.ssm.module.live.bean.resp.JoinLiveResponse
import com.aldafen.ssm.module.live.bean.resp.LiveCategoryRankResponse
import com.aldafen.ssm.module.live.bean.resp.LiveCategoryResp
import com.aldafen.ssm.module.live.bean.resp.LiveEndResponse
import com.aldafen.ssm.module.live.bean.resp.LiveOnlineUserResp
import com.aldafen.ssm.module.live.bean.resp.LivePromotionResp
import com.aldafen.ssm.module.live.bean.resp.LiveRoomHistoryMsgResponse
import com.aldafen.ssm.module.live.bean.resp.PreLiveResponse
import com.aldafen.ssm.module.live.bean.resp.RecommendLiveResponse
import com.aldafen.ssm.module.live.bean.resp.StartLiveResponse
import com.aldafen.ssm.module.live.bean.resp.StartLiveResponseV2
import java.util.ArrayList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LiveApiService {
  /**
   * Sends ForwardUserRoomRequest as the serialized POST body. The payload type is Any, so callers
   * get no typed data back and can only inspect the wrapper.
   */
  @POST("ssm-live/api/live/room/forwardUserRoom")
  suspend fun forwardUserRoom(@Body req: ForwardUserRoomRequest): BaseResponseNullable<Any>

  /**
   * This endpoint is served by ssm-app rather than ssm-live, yet it also takes a roomNum. Both ids
   * are non-null Ints and are sent on every call, so queryUserInfo(7, 300) requests GET
   * ssm-app/api/app/user/your?userId=7&roomNum=300.
   */
  @GET("ssm-app/api/app/user/your")
  suspend fun queryUserInfo(
      @Query("userId") userId: Int,
      @Query("roomNum") roomNum: Int
  ): BaseResponse<MyPersonalCenterBean>

  /**
   * The room is selected only by roomNum in the query string, for example GET
   * ssm-live/api/live/room/onlineUserRoom?roomNum=42. By contrast, contributeRoomV2 also returns
   * online users but sends no room number.
   */
  @GET("ssm-live/api/live/room/onlineUserRoom")
  suspend fun onlineUserRoom(@Query("roomNum") roomNum: Int): BaseResponseNullable<LiveOnlineUserResp>

  /**
   * Takes no parameters, so every call requests the same URL. The liveCategoryRank call that
   * follows takes a nullable categoryItemCode: passing null yields only ?liveRecordDetailId=<id>,
   * while passing a code adds both pairs.
   */
  @GET("ssm-live/api/live/open/liveCategory")
  suspend fun getLiveCategory(): BaseResponseNullable<LiveCategoryResp>

  /**
   * 直播分类分享榜
   */
  @GET("ssm-live/api/live/open/liveCategoryRank")
  suspend fun liveCategoryRank(
      @Query("categoryItemCode") categoryItemCode: String?,
      @Query("liveRecordDetailId") liveRecordDetailId: Int
  ): BaseResponseNullable<LiveCategoryRankResponse>

  /**
   * 房间设置
   */
  @POST("ssm-live/api/live/room/roomBanned")
  suspend fun roomBanned(
      @Body params: RoomBannedRequest,
  ): BaseResponseNullable<Any>

  /**
   * 获取预开播信息
   */
  @GET("ssm-live/api/live/room/preLive")
  suspend fun preLive(): BaseResponseNullable<PreLiveResponse>

  /**
   * 开启直播
   */
  @POST("ssm-live/api/live/room/live")
  suspend fun startLiveV2(@Body params: StartLiveRequestV2): BaseResponse<StartLiveResponseV2>

  /**
   * 直播心跳
   * @param roomNum 房间号
   */
  @POST("ssm-live/api/live/room/audienceHeartbeat/{roomNum}")
  suspend fun liveAudienceHeartbeat(
      @Path("roomNum") roomNum: Int,
  ): BaseResponseNullable<Any>

  /**
   * Reads playback info under the open/ path and returns LivingDto from the common bean package,
   * so roomInfo(42) becomes GET ssm-live/api/live/open/playInfo?roomNum=42. Many of the calls that
   * follow need both roomNum and liveRecordDetailId, for example keepLive, exitLiveRoom and
   * endLive. Callers must therefore keep the detail id obtained earlier in the session to build
   * those requests.
   */
  @GET("ssm-live/api/live/open/playInfo")
  suspend fun roomInfo(@Query("roomNum") roomNum: Int): BaseResponse<LivingDto>

  /**
   * 直播间保活
   */
  @GET("ssm-live/api/live/room/roomHealthLive")
  suspend fun keepLive(
      @Query("roomNum") roomNum: Int,
      @Query("liveRecordDetailId") liveRecordDetailId: Int
  ): BaseResponse<String>


  /**
   * 用户进入房间
   */
  @GET("ssm-live/api/live/room/joinLiveRoom")
  suspend fun enterRoom(@Query("roomNum") roomNum: Int): BaseResponse<JoinLiveResponse>

  /**
   * 按钮发起通话
   */
  @POST("ssm-live/api/live/interact/call")
  suspend fun call(@Body params: CallRequest): BaseResponse<String>

  /**
   * 发送直播间消息
   */
  @POST("ssm-live/api/live/room/sendMessage")
  suspend fun sendMessage(
      @Body params: SendMsgRequest,
  ): BaseResponse<StartLiveResponse>

  /**
   * 发送礼物
   */
  @POST("ssm-live/api/live/gift/sendGift")
  suspend fun sendGift(
      @Body params: SendGiftRequest,
  ): BaseResponse<StartLiveResponse>

  /**
   * 点赞
   */
  @POST("ssm-live/api/live/room/livingLike")
  suspend fun livingLike(@Body req: LivingLikeRequest): BaseResponse<String>

  /**
   * 直播分钟数统计
   */
  @POST("ssm-live/api/live/room/livingFollowStatistics")
  suspend fun livingFollowStatistics(
      @Body params: LivingFollowStatisticsReq,
  ): BaseResponse<String>

  /**
   * 直播商品记录查询
   */
  @GET("ssm-live/api/live/room/promotionProducts")
  suspend fun getLivePromotionProducts(@Query("productType") productType: Int): BaseResponse<LivePromotionResp>

  /**
   * 直播间发起商品讲解
   */
  @POST("ssm-live/api/live/room/introduceProducts/{id}")
  suspend fun livePromotionExplain(@Path("id") id:Int): BaseResponseNullable<Any>

  /**
   * 直播间是否有正在讲解的商品
   */
  @GET("ssm-live/api/live/room/havePromotionProducts")
  suspend fun getLivePromotionExplainList(@Query("liveRecordDetailId") liveRecordDetailId: Int): BaseResponse<LivePromotionResp>

  /**
   * 获取OSS凭证
   */
  @GET("ssm-app/api/cpt/oss/getSdkConfig")
  suspend fun getOSSVoucher(): BaseResponse<UGSCOSSConfigBean>

  /**
   * 申请直播间
   */
  @POST("ssm-live/api/live/room/apply")
  suspend fun applyLiveRoom(@Body req: LiveRoomApplyReq): BaseResponseNullable<Any>

  /**
   * 完善房间信息
   */
  @POST("ssm-live/api/live/room/changeCoverUrl")
  suspend fun changeCoverUrl(@Body req: ChangeCoverUrlRequest): BaseResponseNullable<Any>

  /**
   * 结束直播
   */
  @GET("ssm-live/api/live/room/playOver")
  suspend fun endLive(
      @Query("liveRecordDetailId") liveRecordDetailId: Int,
      @Query("roomNum") roomNum: Int
  ): BaseResponse<StartLiveResponse>

  /**
   * 查询服务器时间
   */
  @GET("ssm-live/api/live/room/serverTime")
  suspend fun serverTime(): BaseResponse<Long>

  /**
   * 查询直播中讲解的商品
   */
  @GET("ssm-live/api/live/open/introduceProducts")
  suspend fun queryIntroduceProducts(@Query("liveRecordDetailId") liveRecordDetailId: Int): BaseResponseNullable<MsgContentIntroduceProduct>

  /**
   * 查询直播间在线用户列表及贡献值榜单
   */
  @GET("ssm-live/api/live/room/contributeRoom")
  suspend fun contributeRoomV2(): BaseResponseNullable<ArrayList<LiveUserInfo>>

  /**
   * 查询是否管理员
   */
  @GET("ssm-live/api/live/room/checkRoomManagerIf")
  suspend fun querySelfRoomManagerIf(@Query("roomNum") roomNum: Int): BaseResponseNullable<Boolean>

  /**
   * 设置/取消管理员
   */
  @POST("ssm-live/api/live/room/roomManager")
  suspend fun setRoomManagerOrCancel(@Body req: LiveManagerOptReq): BaseResponse<Any>

  /**
   * 查询管理员列表
   */
  @GET("ssm-live/api/live/room/roomManagerList")
  suspend fun roomManagerList(): BaseResponseNullable<ArrayList<LiveUserInfo>>

  /**
   * 查询直播间禁播列表
   */
  @GET("ssm-live/api/live/room/roomBannedList")
  suspend fun roomBannedList(@Query("roomNum") roomNum: Int): BaseResponseNullable<ArrayList<LiveUserInfo>>

  /**
   * 查看是否关注了主播
   */
  @GET("ssm-app/api/app/user/followStatus")
  suspend fun followStatus(
      @Query("followerUserId") followerUserId: Int,
      @Query("followedUserId") followedUserId: Int
  ): BaseResponse<String>

  /**
   * 关注/取消关注用户
   */
  @GET("ssm-app/api/app/user/follow")
  suspend fun getFollowUsers(
      @Query("followedUserId") id: Int,
      @Query("cancel") cancel: Boolean
  ): BaseResponse<String>

  /**
   * 退出直播间
   */
  @GET("ssm-live/api/live/room/exitLiveRoom")
  suspend fun exitLiveRoom(
      @Query("roomNum") roomNum: Int,
      @Query("liveRecordDetailId") liveRecordDetailId: Int
  ): BaseResponse<Any>

  /**
   * 获取直播间历史消息
   */
  @GET("ssm-live/api/live/open/roomHistoryMsg")
  suspend fun roomHistoryMsg(@Query("liveRecordDetailId") liveRecordDetailId: Int): BaseResponseNullable<ArrayList<LiveRoomHistoryMsgResponse>>

  /**
   * 直播结束统计信息
   */
  @GET("ssm-live/api/live/room/liveStatistics")
  suspend fun liveStatistics(@Query("liveRecordDetailId") liveRecordDetailId: Int): BaseResponseNullable<LiveEndResponse>

  /**
   * 获取礼物列表
   */
  @GET("ssm-live/api/live/gift/list")
  suspend fun getGiftList(): BaseResponse<ArrayList<LiveGiftInfo>>

  /**
   * 推荐列表直播中
   */
  @GET("ssm-live/api/live/open/livingList")
  suspend fun recommendLivingList(): BaseResponseNullable<List<RecommendLiveResponse>>

  /**
   * 推荐直播间
   */
  @POST("ssm-live/api/live/open/recommendLiveRoom")
  suspend fun recommendLiveRoom(@Body params: RecommendLiveRequest): BaseResponseNullable<List<RecommendLiveResponse>>
}
