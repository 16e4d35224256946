/*
 * Wraps each live-streaming call on the injected mApi service in a Flow built by the inherited
 * request helper, so callers get one typed stream per call. Every method follows the same path: it
 * awaits the API response, passes its code and msg to responseCodeExceptionHandler, and then emits
 * a value to the collector. The methods differ in where that emit sits. Some emit after the
 * handler returns, others only from inside the trailing block handed to the handler, and a few
 * emit a Boolean or the raw code instead of the payload. The only state is mApi, which must be
 * injected before any method's block reads it.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.LivingDto
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.helper.ResponseCodeEnum
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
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
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * The constructor takes no arguments. The DI framework builds the instance through it and then
 * fills mApi by field injection, so mApi is not yet set while constructors, including
 * BaseRepository's, are running.
 */
class LiveRepository @Inject constructor() : BaseRepository() {

    /**
     * Because mApi is lateinit, reading it before injection throws
     * UninitializedPropertyAccessException. Every method here reads it only inside its request
     * block, never in the method body itself.
     */
    @Inject
    lateinit var mApi: LiveApiService

    /**
     * 开播之前的检查
     */
    fun preLive(): Flow<PreLiveResponse> {
        // emit is only an alias for the block's receiver, so emit.emit(x) sends x through that
        // receiver. The same alias appears in every method below.
        return request { val emit = this
            val response = mApi.preLive()
            // The trailing block is empty, so nothing happens inside the handler for this call.
            // The emit on the next line is a separate statement, so it runs only if the handler
            // returns normally and does not throw.
            responseCodeExceptionHandler(response.code, response.msg) {}
            // The payload is forwarded unchanged, and callers receive whatever data object the
            // response carries.
            emit.emit(response.data)
        }
    }

    /**
     * 修改房间封面
     */
    fun changeCoverUrl(req: ChangeCoverUrlRequest): Flow<Boolean> {
        return request { val emit = this
            val response = mApi.changeCoverUrl(req)
            responseCodeExceptionHandler(response.code, response.msg) {}
            // The flow carries true only when response.code equals ResponseCodeEnum.SUCCESS.code.
            // Any other code that gets past the handler yields false rather than an error.
            emit.emit(ResponseCodeEnum.SUCCESS.code == response.code)
        }
    }

    /**
     * 房间历史消息
     */
    fun roomHistoryMsg(liveRecordDetailId: Int): Flow<ArrayList<LiveRoomHistoryMsgResponse>> {
        return request { val emit = this
            val response = mApi.roomHistoryMsg(liveRecordDetailId)
            responseCodeExceptionHandler(response.code, response.msg) {}
            emit.emit(response.data)
        }
    }

    /**
     * 申请直播权限
     */
    fun applyLiveRoom(req: LiveRoomApplyReq): Flow<Boolean> {
        return request { val emit = this
            val response = mApi.applyLiveRoom(req)
            // Here the emit lives inside the block given to the handler, so a value reaches the
            // collector only if responseCodeExceptionHandler invokes that block. When it does, the
            // Boolean compares the code with the literal 200, not with ResponseCodeEnum.
            responseCodeExceptionHandler(response.code, response.msg) { emit.emit(response.code == 200) }
        }
    }

    /**
     * 获取直播分类
     */
    fun getLiveCategory(): Flow<LiveCategoryResp> {
        return request { val emit = this
            val response = mApi.getLiveCategory()
            // This uses the same inside-the-block shape. If the handler never runs its callback,
            // this flow emits nothing for the call.
            responseCodeExceptionHandler(response.code, response.msg) { emit.emit(response.data) }
        }
    }

    /**
     * 获取直播分类榜单
     */
    fun liveCategoryRank(categoryItemCode: String, liveRecordDetailId: Int): Flow<LiveCategoryRankResponse> {
        return request { val emit = this
            // Both arguments go to the API in the order received: the category code first, then
            // the broadcast record id.
            val response = mApi.liveCategoryRank(categoryItemCode, liveRecordDetailId)
            responseCodeExceptionHandler(response.code, response.msg) {}
            emit.emit(response.data)
        }
    }

    /**
     * 邀请用户观看
     */
    fun forwardUserRoom(req: ForwardUserRoomRequest): Flow<Any> {
        return request { val emit = this
            val response = mApi.forwardUserRoom(req)
            responseCodeExceptionHandler(response.code, response.msg) {}
            // The result type is Any, so callers get an untyped payload and must cast it
            // themselves.
            emit.emit(response.data)
        }
    }

    /**
     * 获取商品列表
     */
    fun getLivePromotionProducts(productType: Int): Flow<LivePromotionResp> {
        return request { val emit = this
            val response = mApi.getLivePromotionProducts(productType)
            responseCodeExceptionHandler(response.code, response.msg) { emit.emit(response.data) }
        }
    }

    /**
     * 主播查看自己讲解过的数据
     */
    fun getLivePromotionExplainList(liveRecordDetailId: Int): Flow<LivePromotionResp> {
        return request { val emit = this
            val response = mApi.getLivePromotionExplainList(liveRecordDetailId)
            // This shares LivePromotionResp with getLivePromotionProducts, but it looks items up
            // by broadcast record id rather than by product type.
            responseCodeExceptionHandler(response.code, response.msg) { emit.emit(response.data) }
        }
    }

    /**
     * 讲解商品
     */
    fun livePromotionExplain(id: Int): Flow<Boolean> {
        return request { val emit = this
            val response = mApi.livePromotionExplain(id)
            // The id is passed straight through. The Boolean is the code compared with 200,
            // emitted from inside the handler callback.
            responseCodeExceptionHandler(response.code, response.msg) { emit.emit(response.code == 200) }
        }
    }

    /**
     * 观众心跳保活
     */
    fun liveAudienceHeartbeat(roomNum: Int): Flow<Boolean> {
        // Each call builds its own flow around one mApi request. This class keeps no timer, so
        // repeating the heartbeat is up to the caller.
        return request { val emit = this
            val response = mApi.liveAudienceHeartbeat(roomNum)
            responseCodeExceptionHandler(response.code, response.msg) { emit.emit(response.code == 200) }
        }
    }

    /**
     * 正在讲解的商品
     */
    fun queryIntroduceProducts(liveRecordDetailId: Int): Flow<MsgContentIntroduceProduct> {
        return request { val emit = this
            val response = mApi.queryIntroduceProducts(liveRecordDetailId)
            responseCodeExceptionHandler(response.code, response.msg) { emit.emit(response.data) }
        }
    }

    /**
     * 判断自己是否是房间管理员
     */
    fun querySelfRoomManagerIf(roomNum: Int): Flow<Boolean> {
        return request { val emit = this
            val response = mApi.querySelfRoomManagerIf(roomNum)
            // The Boolean comes from the payload, not from the response code, unlike the other
            // Boolean-returning methods here.
            responseCodeExceptionHandler(response.code, response.msg) { emit.emit(response.data) }
        }
    }

    /**
     * UGS相关配置信息
     */
    fun getOSSVoucher(): Flow<UGSCOSSConfigBean> {
        return request { val emit = this
            val response = mApi.getOSSVoucher()
            responseCodeExceptionHandler(response.code, response.msg) {}
            emit.emit(response.data)
        }
    }

    /**
     * The id and the cancel flag are forwarded unchanged, and the String payload is emitted after
     * the handler returns. What cancel toggles is decided by the API.
     */
    fun getFollowUsers(id: Int, cancel: Boolean): Flow<String> {
        return request { val emit = this
            val response = mApi.getFollowUsers(id, cancel)
            responseCodeExceptionHandler(response.code, response.msg) {}
            emit.emit(response.data)
        }
    }

    /**
     * 直播间关注数据
     */
    fun livingFollowStatistics(req: LivingFollowStatisticsReq): Flow<String> {
        return request { val emit = this
            val response = mApi.livingFollowStatistics(req)
            responseCodeExceptionHandler(response.code, response.msg) {}
            emit.emit(response.data)
        }
    }

    /**
     * 查询当前关注状态
     */
    fun followStatus(followedUserId: Int, followerUserId: Int): Flow<String> {
        return request { val emit = this
            // mApi.followStatus receives followerUserId first and followedUserId second, the
            // reverse of this method's own parameter order. Keep that mapping in mind when
            // changing either signature.
            val response = mApi.followStatus(followerUserId, followedUserId)
            responseCodeExceptionHandler(response.code, response.msg) {}
            emit.emit(response.data)
        }
    }

    /**
     * This sends the V2 start request and emits the V2 response payload once the handler has
     * returned normally.
     */
    fun startLiveV2(params: StartLiveRequestV2): Flow<StartLiveResponseV2> {
        return request { val emit = this
            val response = mApi.startLiveV2(params)
            responseCodeExceptionHandler(response.code, response.msg) {}
            emit.emit(response.data)
        }
    }

    /**
     * 结束直播
     */
    fun endLive(params:Int,roomNum: Int): Flow<StartLiveResponse> {
        return request { val emit = this
            val response = mApi.endLive(params,roomNum)
            // params is an Int forwarded as the first argument, ahead of roomNum. The
            // StartLiveResponse payload is emitted only from the handler's callback.
            responseCodeExceptionHandler(response.code, response.msg) { emit.emit(response.data) }
        }
    }

    /**
     * 用户进入直播间
     */
    fun enterRoom(params: Int): Flow<JoinLiveResponse> {
        return request { val emit = this
            val response = mApi.enterRoom(params)
            responseCodeExceptionHandler(response.code, response.msg) {}
            emit.emit(response.data)
        }
    }

    /**
     * 根据直播间id查询直播间信息
     */
    fun roomInfo(roomNum: Int): Flow<LivingDto> {
        return request { val emit = this
            val response = mApi.roomInfo(roomNum)
            responseCodeExceptionHandler(response.code, response.msg) {}
            emit.emit(response.data)
        }
    }

    /**
     * 发送聊天信息
     */
    fun sendMessage(params: SendMsgRequest): Flow<Int> {
        return request { val emit = this
            val response = mApi.sendMessage(params)
            responseCodeExceptionHandler(response.code, response.msg) {}
            // This emits response.code instead of the payload, so collectors see a numeric status,
            // and only one that made it past the handler.
            emit.emit(response.code)
        }
    }

    /**
     * 发送礼物
     */
    fun sendGift(params: SendGiftRequest): Flow<StartLiveResponse> {
        return request { val emit = this
            val response = mApi.sendGift(params)
            // sendGift reuses StartLiveResponse as its result type and emits it only via the
            // handler callback.
            responseCodeExceptionHandler(response.code, response.msg) { emit.emit(response.data) }
        }
    }

    /**
     * 礼物列表
     */
    fun getGiftList(): Flow<ArrayList<LiveGiftInfo>> {
        return request { val emit = this
            val response = mApi.getGiftList()
            responseCodeExceptionHandler(response.code, response.msg) { emit.emit(response.data) }
        }
    }

    /**
     * 查询用户信息
     */
    fun queryUserInfo(userId: Int, roomNum: Int): Flow<MyPersonalCenterBean> {
        return request { val emit = this
            val response = mApi.queryUserInfo(userId, roomNum)
            // userId goes before roomNum in the API call, matching this method's parameter order.
            responseCodeExceptionHandler(response.code, response.msg) { emit.emit(response.data) }
        }
    }

    /**
     * 获取房间管理员列表
     */
    fun roomManagerList(): Flow<ArrayList<LiveUserInfo>> {
        // No room number is passed, unlike roomBannedList, so the API alone decides which managers
        // are returned.
        return request { val emit = this
            val response = mApi.roomManagerList()
            responseCodeExceptionHandler(response.code, response.msg) {}
            emit.emit(response.data)
        }
    }

    /**
     * 房间禁言列表
     */
    fun roomBannedList(roomNum: Int): Flow<ArrayList<LiveUserInfo>> {
        return request { val emit = this
            val response = mApi.roomBannedList(roomNum)
            responseCodeExceptionHandler(response.code, response.msg) {}
            emit.emit(response.data)
        }
    }

    /**
     * 房间禁言
     */
    fun roomBanned(params: RoomBannedRequest): Flow<Boolean> {
        return request { val emit = this
            val response = mApi.roomBanned(params)
            responseCodeExceptionHandler(response.code, response.msg) {}
            // Success means the code equals 200. The emission sits outside the callback, so a
            // Boolean is emitted on every normal return of the handler.
            emit.emit(response.code == 200)
        }
    }

    /**
     * 直播间当前在线用户
     */
    fun onlineUserRoom(roomNum: Int): Flow<LiveOnlineUserResp> {
        return request { val emit = this
            val response = mApi.onlineUserRoom(roomNum)
            // The online-user payload is emitted only if the handler runs its callback.
            responseCodeExceptionHandler(response.code, response.msg) { emit.emit(response.data) }
        }
    }

    /**
     * 服务器时间
     */
    fun serverTime(): Flow<Long> {
        return request { val emit = this
            val response = mApi.serverTime()
            // The server time arrives as a Long payload. Its unit and epoch are set by the API,
            // not by this method.
            responseCodeExceptionHandler(response.code, response.msg) { emit.emit(response.data) }
        }
    }

    /**
     * 本场贡献
     */
    fun contributeRoomV2(): Flow<ArrayList<LiveUserInfo>> {
        // Like roomManagerList, this takes no room argument, and the list is emitted after the
        // handler returns.
        return request { val emit = this
            val response = mApi.contributeRoomV2()
            responseCodeExceptionHandler(response.code, response.msg) {}
            emit.emit(response.data)
        }
    }

    /**
     * 设置或者取消房管
     */
    fun setRoomManagerOrCancel(req: LiveManagerOptReq): Flow<Boolean> {
        return request { val emit = this
            val response = mApi.setRoomManagerOrCancel(req)
            responseCodeExceptionHandler(response.code, response.msg) {}
            // Setting and cancelling share one request type. The outcome is reduced to whether the
            // code equals 200.
            emit.emit(response.code == 200)
        }
    }

    /**
     * 获取直播结束信息
     */
    fun liveStatistics(liveRecordDetailId: Int): Flow<LiveEndResponse> {
        return request { val emit = this
            val response = mApi.liveStatistics(liveRecordDetailId)
            responseCodeExceptionHandler(response.code, response.msg) {}
            // The end-of-broadcast statistics for the given record id are emitted unchanged after
            // the handler returns.
            emit.emit(response.data)
        }
    }

    /**
     * 离开直播间
     */
    fun exitLiveRoom(roomNum: Int, liveRecordDetailId: Int): Flow<Any?> {
        return request { val emit = this
            val response = mApi.exitLiveRoom(roomNum, liveRecordDetailId)
            // The result type Any? lets a null payload pass through to the collector.
            responseCodeExceptionHandler(response.code, response.msg) { emit.emit(response.data) }
        }
    }

    /**
     * 直播间观看保活
     */
    fun keepLive(roomNum: Int, liveRecordDetailId: Int): Flow<String?> {
        return request { val emit = this
            val response = mApi.keepLive(roomNum, liveRecordDetailId)
            // Unlike liveAudienceHeartbeat, this also takes the record id and emits the nullable
            // String payload rather than a Boolean.
            responseCodeExceptionHandler(response.code, response.msg) { emit.emit(response.data) }
        }
    }

    /**
     * 直播点赞
     */
    fun livingLike(req: LivingLikeRequest): Flow<String?> {
        return request { val emit = this
            val response = mApi.livingLike(req)
            // The like request is forwarded as given, and the nullable String payload is emitted
            // from the handler callback.
            responseCodeExceptionHandler(response.code, response.msg) { emit.emit(response.data) }
        }
    }

    /**
     * The CallRequest is forwarded unchanged, and the nullable String payload is emitted only from
     * the handler callback.
     */
    fun call(params: CallRequest): Flow<String?> {
        return request { val emit = this
            val response = mApi.call(params)
            responseCodeExceptionHandler(response.code, response.msg) { emit.emit(response.data) }
        }
    }

    /**
     * 直播推荐
     */
    fun recommendLivingList(): Flow<List<RecommendLiveResponse>> {
        // This takes no arguments, and the recommendation list is emitted after the handler
        // returns.
        return request { val emit = this
            val response = mApi.recommendLivingList()
            responseCodeExceptionHandler(response.code, response.msg) {}
            emit.emit(response.data)
        }
    }

    /**
     * 直播间推荐
     */
    fun recommendLiveRoom(params: RecommendLiveRequest): Flow<List<RecommendLiveResponse>> {
        // This is the request-driven counterpart of recommendLivingList and yields the same
        // List<RecommendLiveResponse> type.
        return request { val emit = this
            val response = mApi.recommendLiveRoom(params)
            responseCodeExceptionHandler(response.code, response.msg) {}
            emit.emit(response.data)
        }
    }

}
