/*
 * Exposes live-streaming operations to the UI. Each call starts one coroutine in viewModelScope,
 * collects a Flow from the injected LiveRepository, and hands the result either to a
 * caller-supplied callback or to one of the lazily created LiveData fields. Errors from the
 * repository flow stop in catch: most methods pass them to handlerException, and the rest drop
 * them silently. Callbacks fire only for values the flow emits, except that endLive and
 * recommendLivingList also call back from catch. Methods launched on Dispatchers.IO run their
 * callbacks on an IO thread, and the rest run them on viewModelScope's main dispatcher.
 */
package com.aldafen.ssm.module.live.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.LivingDto
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.module.live.bean.LiveGiftInfo
import com.aldafen.ssm.module.live.bean.LiveUserInfo
import com.aldafen.ssm.module.live.bean.MsgContentIntroduceProduct
import com.aldafen.ssm.module.live.bean.RoomBannedRequest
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
import com.aldafen.ssm.module.live.bean.resp.LiveCategoryBean
import com.aldafen.ssm.module.live.bean.resp.LiveCategoryRankResponse
import com.aldafen.ssm.module.live.bean.resp.LiveEndResponse
import com.aldafen.ssm.module.live.bean.resp.LiveOnlineUserResp
import com.aldafen.ssm.module.live.bean.resp.LivePromotionResp
import com.aldafen.ssm.module.live.bean.resp.LiveRoomHistoryMsgResponse
import com.aldafen.ssm.module.live.bean.resp.PreLiveResponse
import com.aldafen.ssm.module.live.bean.resp.RecommendLiveResponse
import com.aldafen.ssm.module.live.bean.resp.StartLiveResponseV2
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The repository is the only dependency and comes in through constructor injection. Every public
 * method returns before its request finishes. Each launch is cancelled when viewModelScope is
 * cleared, so callbacks stop arriving if the view model is cleared mid-request.
 */
class LiveViewModel @Inject constructor(
    private val mRepository: LiveRepository
) : BaseViewModel() {

    /**
     * Each LiveData field is created on first access through lazy, which is synchronized by
     * default. The first postValue from an IO coroutine and the first observer on the main thread
     * therefore get the same instance.
     */
    val giftList by lazy { MutableLiveData<ArrayList<LiveGiftInfo>>() }

    val categoryList by lazy { MutableLiveData<List<LiveCategoryBean>>() }

    /**
     * This property shares its name with the liveEndData(Int) function. Inside that function, the
     * bare name resolves to this property.
     */
    val liveEndData by lazy { MutableLiveData<LiveEndResponse>() }

    val livePromotionData by lazy { MutableLiveData<LivePromotionResp>() }

    /**
     * It has the same type as livePromotionData but is kept apart, so the explain list posted by
     * getLivePromotionExplainList and the products posted by getLivePromotionProducts reach
     * separate observers.
     */
    val livePromotionExplainData by lazy { MutableLiveData<LivePromotionResp>() }

    /**
     * The callback runs inside collect on the Dispatchers.IO context, so it must switch to the
     * main thread before touching views.
     */
    fun preLive(callback: (PreLiveResponse) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.preLive()
                .catch {
                    // Inside catch, this is the flow's FlowCollector, not the view model, so
                    // handlerException receives the collector together with the thrown error.
                    handlerException(this, it)
                }.collect {
                    // catch handles only errors from the repository flow. An exception thrown by
                    // the callback here is not caught by it and propagates out of the launched
                    // coroutine.
                    callback(it)
                }
        }
    }

    /**
     * Nothing is reported back, because the response is dropped by the empty collect. That collect
     * is still needed as the terminal call that runs the flow.
     */
    fun changeCoverUrl(coverUrl: String) {
        viewModelScope.launch {
            mRepository.changeCoverUrl(
                ChangeCoverUrlRequest(
                    coverUrl = coverUrl
                )
            ).catch {
                handlerException(this, it)
            }.collect {}
        }
    }

    /**
     * Failures are swallowed by the empty catch, so the caller gets neither a callback nor an
     * error. The callback runs on an IO thread.
     */
    fun roomHistoryMsg(liveRecordDetailId: Int, callback: (List<LiveRoomHistoryMsgResponse>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.roomHistoryMsg(liveRecordDetailId)
                .catch {}
                .collect {
                    callback(it)
                }
        }
    }

    fun applyLiveRoom(req: LiveRoomApplyReq, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.applyLiveRoom(req)
                .catch {
                    handlerException(this, it)
                }
                // The flow emits only on success (a failed code throws in the repository).
                // A thrown error gives no callback; the callback runs on the main thread.
                .collect(ApplyLiveRoomCollector(callback))
        }
    }

    fun getLiveCategory() {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the categoryList part of the response is posted, and any other fields are
            // dropped.
            mRepository.getLiveCategory()
                .catch {
                    handlerException(this, it)
                }.collect {
                    // Posts the category list. postValue is needed because
                    // this runs on an IO thread.
                    categoryList.postValue(it.categoryList)
                }
        }
    }

    /**
     * As in preLive, the callback runs on the IO dispatcher.
     */
    fun liveCategoryRank(categoryItemCode: String, liveRecordDetailId: Int, callback: (LiveCategoryRankResponse) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.liveCategoryRank(categoryItemCode, liveRecordDetailId)
                .catch {
                    handlerException(this, it)
                }.collect {
                    callback(it)
                }
        }
    }

    /**
     * The empty collect is the terminal operator. Without a terminal operator the flow is never
     * collected, so a cold flow would never send the request.
     */
    fun forwardUserRoom(req: ForwardUserRoomRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.forwardUserRoom(req)
                .catch {
                    handlerException(this, it)
                }.collect {

                }
        }
    }

    fun getLivePromotionProducts(productType :Int) {
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.getLivePromotionProducts(productType = productType)
                .catch {
                    handlerException(this, it)
                }.collect {
                    // Posts the result. postValue keeps only the latest
                    // value if several arrive before the main thread delivers them.
                    livePromotionData.postValue(it)
                }
        }
    }

    /**
     * Unlike getLivePromotionProducts, this is launched on the main dispatcher, yet it still uses
     * postValue. The value therefore reaches observers on a later main-loop turn rather than at
     * once.
     */
    fun getLivePromotionExplainList(liveRecordDetailId:Int) {
        viewModelScope.launch {
            mRepository.getLivePromotionExplainList(liveRecordDetailId)
                .catch {
                    handlerException(this, it)
                }.collect {
                    livePromotionExplainData.postValue(it)
                }
        }
    }

    /**
     * A false result is dropped without a callback, so callback(false) is never made and the
     * caller hears only about success.
     */
    fun livePromotionExplain(id: Int,callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            mRepository.livePromotionExplain(id)
                .catch {
                    handlerException(this, it)
                }.collect {
                    if (it) callback(true)
                }
        }
    }

    /**
     * Each call sends a single heartbeat, so any repetition has to be driven by the caller.
     */
    fun liveAudienceHeartbeat(roomNum: Int) {
        viewModelScope.launch {
            mRepository.liveAudienceHeartbeat(roomNum)
                .catch {
                    handlerException(this, it)
                }.collect {
                }
        }
    }

    /**
     * In main-dispatcher methods like this one, the callback runs on the main thread and can
     * update views directly.
     */
    fun queryIntroduceProducts(liveRecordDetailId: Int, callback: (MsgContentIntroduceProduct) -> Unit) {
        viewModelScope.launch {
            mRepository.queryIntroduceProducts(liveRecordDetailId)
                .catch {
                    handlerException(this, it)
                }.collect {
                    callback(it)
                }
        }
    }

    fun querySelfRoomManagerIf(roomNum: Int, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            mRepository.querySelfRoomManagerIf(roomNum)
                .catch {
                    handlerException(this, it)
                }.collect {
                    callback(it)
                }
        }
    }

    /**
     * The post bean and the callback are handed to OssVoucherCollector, built with the explicit
     * type argument Unit. When the callback fires is decided by that collector's own code.
     */
    fun getOSSVoucher(bean: PostFeed, callback: (UGSCOSSConfigBean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.getOSSVoucher().catch {
                handlerException(this, it)
            }.collect(OssVoucherCollector<Unit>(bean, callback))
        }
    }

    /**
     * 关注该用户
     * @id 关注主播的id
     * @cancel 是否取消关注 true false
     */
    fun getFollowUsers(id: Int, cancel: Boolean, callback: () -> Unit) {
        // The callback takes no value and runs once per emission, whatever the response contains.
        // A callback here only means that no exception reached catch.
        viewModelScope.launch {
            mRepository.getFollowUsers(id, cancel)
                .catch {
                    handlerException(this, it)
                }.collect {
                    callback.invoke()
                }
        }
    }

    /**
     * 直播中的关注关注接口
     */
    fun livingFollowStatistics(req: LivingFollowStatisticsReq, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.livingFollowStatistics(req)
                .catch {
                    handlerException(this, it)
                }.collect {
                    callback.invoke()
                }
        }
    }

    /**
     * 查询当前直播间是否关注主播
     * @followedUserId 关注主播的id
     */
    fun followedUserId(followedUserId: Int, followerUserId: Int, callback: (String) -> Unit) {
        // followedUserId calls followStatus with both ids and passes the resulting String to the
        // caller unchanged.
        viewModelScope.launch {
            mRepository.followStatus(followedUserId, followerUserId)
                .catch {
                    handlerException(this, it)
                }.collect {
                    callback(it)
                }
        }
    }

    fun startLiveV2(params: StartLiveRequestV2, callback: (StartLiveResponseV2) -> Unit) {
        viewModelScope.launch {
            mRepository.startLiveV2(params)
                .catch {
                    handlerException(this, it)
                }.collect {
                    callback(it)
                }
        }
    }

    /**
     * The callback runs whether the request fails or succeeds; it is skipped only if the flow
     * completes without emitting. Example: a network error runs handlerException and then the
     * callback once, and a success with one emission runs the callback once.
     */
    fun endLive(params: Int, roomNum: Int, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.endLive(params, roomNum)
                .catch {
                    handlerException(this, it)
                    callback()
                }
                .collect {
                    callback()
                }
        }
    }

    /**
     * 退出直播间
     */
    fun exitLiveRoom(liveRecordDetailId: Int, roomNum: Int) {
        // The repository takes roomNum first, the reverse of this method's parameter order. Both
        // errors and results are ignored.
        viewModelScope.launch {
            mRepository.exitLiveRoom(roomNum, liveRecordDetailId).catch {

            }.collect {

            }
        }
    }

    /**
     * The single Int params is passed to enterRoom as is.
     */
    fun joinRoom(params: Int, callback: (JoinLiveResponse) -> Unit) {
        viewModelScope.launch {
            mRepository.enterRoom(params)
                .catch {
                    handlerException(this, it)
                }.collect {
                    callback(it)
                }
        }
    }

    fun roomInfo(roomNum: Int, callback: (LivingDto) -> Unit) {
        viewModelScope.launch {
            mRepository.roomInfo(roomNum)
                .catch { handlerException(this, it) }
                .collect {
                    callback(it)
                }
        }
    }

    fun sendMessage(params: SendMsgRequest, callback: (Int) -> Unit) {
        viewModelScope.launch {
            mRepository.sendMessage(params)
                .catch { handlerException(this, it) }
                .collect { callback(it) }
        }
    }

    fun sendGift(params: SendGiftRequest, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.sendGift(params)
                .catch { handlerException(this, it) }
                .collect { callback() }
        }
    }

    /**
     * The emitted list is posted as is, since postValue stores the object it is given. Observers
     * therefore receive that same ArrayList.
     */
    fun loadGiftList() {
        viewModelScope.launch {
            mRepository.getGiftList()
                .catch {
                    handlerException(this, it)
                }.collect {
                    giftList.postValue(it)
                }
        }
    }

    fun queryUserInfo(userId: Int, roomNum: Int, callback: (MyPersonalCenterBean) -> Unit) {
        viewModelScope.launch {
            mRepository.queryUserInfo(userId, roomNum)
                .catch { handlerException(this, it) }
                .collect {
                callback(it)
            }
        }
    }

    /**
     * A room number of 0 is rejected before any request is made. The rejection is logged as an
     * error, and the callback is never called.
     */
    fun onLineUser(roomNum: Int, callback: (LiveOnlineUserResp) -> Unit) {
        if (roomNum == 0) {
            L.e("onLineUser 传值错误：roomNum == 0")
            return
        }
        viewModelScope.launch {
            mRepository.onlineUserRoom(roomNum)
                .catch {
                }.collect {
                // The result is passed on. Errors are dropped with no
                // callback.
                callback(it)
            }
        }
    }

    fun roomManagerList(callback: (List<LiveUserInfo>) -> Unit) {
        viewModelScope.launch {
            mRepository.roomManagerList()
                .catch {
                }.collect {
                    // The list is passed on, and errors are dropped with
                    // no callback.
                    callback(it)
                }
        }
    }

    fun roomBannedList(roomNum: Int, callback: (List<LiveUserInfo>) -> Unit) {
        viewModelScope.launch {
            mRepository.roomBannedList(roomNum)
                .catch {
                }.collect {
                    // The list is passed on, and errors are dropped with
                    // no callback.
                    callback(it)
                }
        }
    }

    /**
     * This overload always bans, because the request's first argument is fixed to true.
     * roomBannedCancel fixes it to false, and the overload below takes it from the caller.
     */
    fun roomBanned(bannedUserId: Int, roomNum: Int, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.roomBanned(RoomBannedRequest(true, bannedUserId, roomNum))
                .catch {
                    handlerException(this, it)
                }
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * Here the ban flag comes from bannedIf. As in the fixed-flag forms, the callback gets the
     * repository's Boolean on an IO thread.
     */
    fun roomBanned(bannedIf: Boolean, bannedUserId: Int, roomNum: Int, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.roomBanned(RoomBannedRequest(bannedIf, bannedUserId, roomNum))
                .catch {
                    handlerException(this, it)
                }
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * This sends the same request as roomBanned with the flag set to false, so it lifts the ban.
     */
    fun roomBannedCancel(bannedUserId: Int, roomNum: Int, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.roomBanned(RoomBannedRequest(false, bannedUserId, roomNum))
                .catch {
                    handlerException(this, it)
                }
                .collect {
                    callback(it)
                }
        }
    }

    fun serverTime(callback: (Long) -> Unit) {
        viewModelScope.launch {
            mRepository.serverTime().catch {
                handlerException(this, it)
            }.collect {
                // The server time is passed on.
                callback(it)
            }
        }
    }

    fun contributeRoomV2(callback: (ArrayList<LiveUserInfo>) -> Unit) {
        viewModelScope.launch {
            mRepository.contributeRoomV2()
                .catch {
                }
                .collect {
                    // The list is passed on, and errors are dropped with
                    // no callback.
                    callback(it)
                }

        }
    }

    /**
     * Unlike the ban methods, errors here are swallowed without handlerException, and the callback
     * runs on the main thread.
     */
    fun setRoomManagerOrCancel(req: LiveManagerOptReq, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            mRepository.setRoomManagerOrCancel(req)
                .catch {
                }.collect {
                    callback(it)
                }
        }
    }

    /**
     * Because the result goes to the property, callers observe liveEndData instead of receiving a
     * callback.
     */
    fun liveEndData(liveRecordDetailId: Int) {
        viewModelScope.launch {
            // Posts the statistics, and errors leave liveEndData
            // unchanged.
            mRepository.liveStatistics(liveRecordDetailId)
                .catch {
                }
                .collect { liveEndData.postValue(it) }
        }
    }

    /**
     * The empty collect runs the request and the empty catch hides failures, so the caller never
     * learns whether it failed.
     */
    fun keepLive(roomNum: Int, liveRecordDetailId: Int) {
        viewModelScope.launch {
            mRepository.keepLive(roomNum, liveRecordDetailId)
                .catch {
                }
                .collect {

                }
        }
    }

    /**
     * likeSize is sent as given in one request, and no counts are accumulated here.
     */
    fun livingLike(likeSize: Int, roomNum: Int) {
        viewModelScope.launch {
            mRepository.livingLike(
                LivingLikeRequest(
                    likeSize = likeSize,
                    roomNum = roomNum
                )
            )
                .catch {
                }
                .collect {

                }
        }
    }

    /**
     * On error the caller gets emptyList() after handlerException, so a failure is still followed
     * by a list callback. If the flow fails after it has already emitted, the callback runs twice,
     * the second time with an empty list.
     */
    fun recommendLivingList(callback: (List<RecommendLiveResponse>) -> Unit) {
        viewModelScope.launch {
            mRepository.recommendLivingList()
                .catch {
                    handlerException(this, it)
                    callback(emptyList())
                }
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * The callback is a suspend extension on CoroutineScope and gets the launch block's scope as
     * its receiver. Coroutines it starts are children of this job, so the launch finishes only
     * after them. Errors are dropped with no callback.
     */
    fun recommendLiveRoom(excludeRoomNums: List<Int>, callback: suspend CoroutineScope.(List<RecommendLiveResponse>) -> Unit) {
        viewModelScope.launch {
            mRepository.recommendLiveRoom(
                RecommendLiveRequest(excludeRoomNums)
            )
                .catch {
                }
                .collect { callback(it) }
        }
    }

}
