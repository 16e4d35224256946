/*
 * Home-screen view model that turns repository Flows into callbacks and LiveData updates for the
 * UI. Most methods launch a coroutine in viewModelScope, collect one Flow from HomeRepository or
 * CommonRepository, drop upstream errors in catch, and pass each emitted value to a callback or a
 * LiveData field. A few launch on Dispatchers.IO, so their callbacks run on a background thread.
 * The upload helpers chain calls: a voucher is fetched first, and its fields then drive the Aliyun
 * upload or cover handling. The two convert methods are plain mappers that build VideoDetailsBean
 * items for the current user or for news content.
 */
package com.aldafen.ssm.module.home.vm

import android.app.Activity
import com.aldafen.ssm.push.PushBindTokenBean
import androidx.lifecycle.MutableLiveData
import com.aldafen.ssm.common.aliyun.VodUploadResult
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.common.constant.RouteUrl
import com.aldafen.ssm.common.event.CallStartInfoBean
import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.aliyun.AliyunOssMediaUploader
import com.aldafen.ssm.common.aliyun.AliyunVodUploader
import com.aldafen.ssm.common.aliyun.VideoCoverMediaFactory
import com.aldafen.ssm.common.bean.BindUserInfo
import com.aldafen.ssm.common.bean.CriticizeFeedsResp
import com.aldafen.ssm.common.bean.CriticizeStarResp
import com.aldafen.ssm.common.bean.LivingDto
import com.aldafen.ssm.common.bean.PostInviationListBean
import com.aldafen.ssm.common.ui.comment.ShowSelfListPagBean
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.home.net.bean.ActivityLaunchPageResp
import com.aldafen.ssm.module.home.net.bean.FeedListBean
import com.aldafen.ssm.module.home.net.bean.SysActivityBannerResp
import com.aldafen.ssm.module.home.net.bean.SysActivityInfo
import com.aldafen.ssm.module.home.net.bean.TXFaceInfoBean
import com.aldafen.ssm.module.home.net.bean.UserDetailBean
import com.aldafen.ssm.module.home.net.bean.group.GroupDetailBean
import com.aldafen.ssm.module.home.net.reop.HomeRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import javax.inject.Inject
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.bean.ApiResult
import com.aldafen.ssm.common.bean.AppVersionResponse
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.InteractChatRequest
import com.aldafen.ssm.common.bean.LoginSuccessfulBean
import com.aldafen.ssm.common.bean.MessageHomeOverBean
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PrivacyBeanResponse
import com.aldafen.ssm.common.bean.QueryAppMenuResponse
import com.aldafen.ssm.common.bean.QueryListResponse
import com.aldafen.ssm.common.bean.SearchFeedBackRequest
import com.aldafen.ssm.common.bean.SetTeenPasswordRequest
import com.aldafen.ssm.common.bean.SuggestionResponse
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.pay.CreateOrderRequest
import com.aldafen.ssm.common.pay.CreateOrderRes
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.ui.comment.Counter
import com.aldafen.ssm.common.ui.comment.Creator
import com.aldafen.ssm.common.ui.comment.Video
import com.aldafen.ssm.module.home.net.bean.LiveCheckOutageExit
import com.aldafen.ssm.module.home.net.bean.PayAllSuccessBean
import com.aldafen.ssm.module.home.net.bean.PostFeedListBody
import com.aldafen.ssm.module.home.net.bean.PostTypeResponse
import com.aldafen.ssm.module.home.net.bean.UpDataUserInfoPost
import com.aldafen.ssm.module.home.net.bean.VerifyIdPost
import com.aldafen.ssm.module.home.net.bean.group.GroupInfoRequest
import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.entity.LocalMedia
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

/**
 * Most fetch methods return results through the callback passed to each call; some, such as the
 * follow feed, post them to the LiveData fields below.
 */
class HomeViewModel @Inject constructor(
    internal val mRepository: HomeRepository,
    private val commonRepository: CommonRepository,
    internal val behaviorRepository: CommonBehaviorRepository,
    private val aliyunVodUploader: AliyunVodUploader,
    internal val aliyunOssMediaUploader: AliyunOssMediaUploader,
    private val videoCoverMediaFactory: VideoCoverMediaFactory
) : BaseViewModel() {

    /**
     * Status codes used as callback arguments; startVideoUpload passes the same numbers as
     * literals, 0 on success and 1 on failure.
     */
    companion object {
        const val CODE_SUCCESS = 0
        const val CODE_ERROR = 1
    }

    /**
     * Receives the token from getImToken; a failed request leaves the previous value, and
     * observers get nothing.
     */
    val imToken: MutableLiveData<String> = MutableLiveData()
    val discoveryFeedlist: MutableLiveData<FeedListBean> = MutableLiveData()
    /**
     * Set by getFollowUsers just before its callback runs, so an observer and the callback refer
     * to the same response.
     */
    val followUsers: MutableLiveData<String> = MutableLiveData()
    /**
     * Written by postLbsfeeds; a failed request keeps whatever list was posted before.
     */
    val localFeedlist: MutableLiveData<FeedListBean> = MutableLiveData()
    /**
     * Written by getUserDetail before its optional callback runs.
     */
    val userDetail: MutableLiveData<UserDetailBean> = MutableLiveData()
    /**
     * Written by getGroupDetail before its callback runs, with the same value.
     */
    val groupDetail: MutableLiveData<GroupDetailBean> = MutableLiveData()
    val joinInvitation: MutableLiveData<String> = MutableLiveData()
    val upDataUserInfo: MutableLiveData<String> = MutableLiveData()
    val queryResult: MutableLiveData<String> = MutableLiveData()
    val inviteList: MutableLiveData<PostInviationListBean> = MutableLiveData()
    /**
     * This field and the next two are filled by postTXVerifID, checkTXVerifID and getTXQueryResult
     * in that order; each keeps its last value when its request fails.
     */
    val txFaceInfo: MutableLiveData<TXFaceInfoBean> = MutableLiveData()
    val txCheckFaceInfo: MutableLiveData<TXFaceInfoBean> = MutableLiveData()
    val txFaceResult: MutableLiveData<String> = MutableLiveData()
    /**
     * Written by posttwoElementRealNameAuthentication.
     */
    val twoElement: MutableLiveData<String> = MutableLiveData()
    val bindUserInfo: MutableLiveData<BindUserInfo> = MutableLiveData()
    /**
     * Written by getShowSelfList; each page replaces the value rather than adding to it.
     */
    val showSelfList: MutableLiveData<ShowSelfListPagBean> = MutableLiveData()
    val picturePublishProcess: MutableLiveData<Int> = MutableLiveData()

    /**
     * Pattern shared by most fetches below: viewModelScope runs on the main thread, catch drops
     * any upstream failure, and the callback runs once per emitted value. A failed request means
     * the callback never runs, and an exception thrown inside the callback is not handled by
     * catch, which only sees failures upstream of it.
     */
    fun getCriticizeFeeds(callback: (List<CriticizeFeedsResp>) -> Unit) {
        viewModelScope.launch {
            mRepository.getCriticizeFeeds()
                .catch { }
                .collect { callback(it) }
        }
    }

    fun getCriticizeStar(callback: (CriticizeStarResp?) -> Unit) {
        viewModelScope.launch {
            // On failure the callback still runs, with null ("no data"). This is the only fetch
            // here that reports a failure at all.
            mRepository.getCriticizeStar()
                .catch { callback(null) }
                .collect { callback(it) }
        }
    }

    fun getLaunchPage(callback: (ActivityLaunchPageResp) -> Unit) {
        viewModelScope.launch {
            mRepository.getLaunchPage()
                .catch { }
                .collect { callback(it) }
        }
    }

    fun getActivityBannerList(callback: (SysActivityBannerResp) -> Unit) {
        viewModelScope.launch {
            mRepository.getActivityBannerList()
                .catch { }
                .collect { callback(it) }
        }
    }

    fun queryActivityDetail(activityId: Int, callback: (SysActivityInfo) -> Unit) {
        viewModelScope.launch {
            mRepository.queryActivityDetail(activityId)
                .catch { }
                .collect { callback(it) }
        }
    }

    fun queryLiveInfo(roomNum: Int, callback: (LivingDto) -> Unit) {
        viewModelScope.launch {
            mRepository.queryLiveInfo(roomNum)
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * The callback accepts null, so a null emission reaches it; a failed request does not.
     */
    fun checkIsExistLiving(callback: (LiveCheckOutageExit?) -> Unit) {
        viewModelScope.launch {
            mRepository.checkIsExistLiving()
                .catch { }
                .collect { callback(it) }
        }
    }

    fun continueLive(callback: (Any?) -> Unit) {
        viewModelScope.launch {
            mRepository.continueLive()
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * The callback receives only the Boolean the repository emits; if the request fails it never
     * runs, so a caller waiting on it gets no signal.
     */
    fun endLive(liveRecordDetailId: Int, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            mRepository.endLive(liveRecordDetailId)
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * A failure calls back with null, so the callback runs on both outcomes and null is the
     * failure case.
     */
    fun getSsoStep(token: String,callback: (LoginSuccessfulBean?)->Unit) {
        viewModelScope.launch {
            mRepository.getSsoStep(token)
                .catch { callback(null) }
                .collect { callback(it) }
        }
    }

    /**
     * The token goes to imToken instead of a callback; setting value directly is allowed because
     * viewModelScope collects on the main thread.
     */
    fun getImToken(userId: String) {
        viewModelScope.launch {

            mRepository.getImToken(userId)
                .catch { }
                .collect { imToken.value = it }
        }
    }

    /**
     * Each emitted response is handed to PostFollowfeedsCollector, which is built around this view
     * model; a failed request reaches it with nothing.
     */
    fun postFollowfeeds(body: PostFeedListBody) {
        viewModelScope.launch {
            mRepository.postFollowfeeds(body)
                .catch { }
                .collect(PostFollowfeedsCollector(this@HomeViewModel))
        }
    }

    /**
     * The callback gets the id passed in, not the response, and runs after followUsers has been
     * updated.
     */
    fun getFollowUsers(id: Int,cancel:Boolean,callback:(Int)->Unit) {
        viewModelScope.launch {
            mRepository.getFollowUsers(id,cancel)
                .catch { }
                .collect {
                    followUsers.value = it
                    callback(id)
                }
        }
    }

    fun postLbsfeeds(body: PostFeedListBody){
        viewModelScope.launch {
            mRepository.postLbsfeeds(body)
                .catch { }
                .collect { localFeedlist.value = it }
        }
    }

    /**
     * Get user detail
     * @param userId
     */
    fun getUserDetail(userId: String, callback: ((UserDetailBean) -> Unit)? = null) {
        // The callback is optional; with null, only userDetail is updated.
        viewModelScope.launch {
            mRepository.getUserDetail(userId).catch { }.collect {
                userDetail.value = it
                callback?.invoke(it)
            }
        }
    }

    /**
     * Nothing is done with the results here; the call only runs the repository flow to completion
     * and drops any failure.
     */
    fun fetchBaseUserInfos(userIdList: List<String>) {
        viewModelScope.launch {
            commonRepository.fetchBaseUserInfos(userIdList).catch { }.collect { }
        }
    }

    /**
     * Like fetchBaseUserInfos, this runs the refresh and discards both results and errors.
     */
    fun refreshUserRemarks() {
        viewModelScope.launch {
            commonRepository.refreshUserRemarkList().catch { }.collect { }
        }
    }

    /**
     * Get group detail
     * @param userId
     */
    fun getGroupDetail(userId: String, callback: (GroupDetailBean) -> Unit) {
        viewModelScope.launch {
            // The userId argument goes unchanged to mRepository.getGroupDetail; LiveData is set
            // first, then the callback gets the same value.
            mRepository.getGroupDetail(userId).catch { }.collect {
                groupDetail.value = it
                callback(it)
            }
        }
    }

    /**
     * Get post detail
     * @param postId
     */
    fun getPostDetail(postId: String, userId: String?, callback: (VideoDetailsBean?) -> Unit) {
        viewModelScope.launch {
            // A failure calls back with null; userId may be null and is passed through as is.
            mRepository.getPostDetail(postId, userId).catch { callback(null) }.collect { callback(it) }
        }
    }

    fun getJoinInvitation(postId: String) {
        viewModelScope.launch {
            mRepository.getJoinInvitation(postId).catch { }.collect {
                joinInvitation.value = it
            }
        }
    }

    fun postUpDateInfo(postId: UpDataUserInfoPost) {
        viewModelScope.launch {
            mRepository.postUpDateInfo(postId).catch { }.collect { }
        }
    }

    fun getQueryResult(postId: String) {
        viewModelScope.launch {
            mRepository.getQueryResult(postId).catch { }.collect {
                queryResult.value = it
            }
        }
    }

    fun getInviteList(postId: String) {
        viewModelScope.launch {
            mRepository.getInviteList(postId).catch { }.collect { inviteList.value = it }
        }
    }

    fun postTXVerifID(postId: VerifyIdPost) {
        viewModelScope.launch {
            mRepository.postTXVerifID(postId).catch { }
                .collect { txFaceInfo.value = it }
        }
    }

    fun checkTXVerifID(postId: VerifyIdPost) {
        viewModelScope.launch {
            mRepository.checkTXVerifID(postId).catch { }
                .collect { txCheckFaceInfo.value = it }
        }
    }

    fun getTXQueryResult(postId: String) {
        viewModelScope.launch {
            mRepository.getTXQueryResult(postId).catch { }
                .collect { txFaceResult.value = it }
        }
    }

    //二要素实名认证
    fun posttwoElementRealNameAuthentication(postId: VerifyIdPost) {
        viewModelScope.launch {
            mRepository.posttwoElementRealNameAuthentication(postId)
                .catch { }
                .collect { twoElement.value = it }
        }
    }

    //获取账户设备绑定信息
     fun getBindInfo(callback:(BindUserInfo)->Unit) {
        viewModelScope.launch {
            // Results go to BindInfoCollector, which receives this view model and the callback; a
            // failed request never reaches it.
            mRepository.getBindInfo().catch { }.collect(BindInfoCollector(this@HomeViewModel, callback))
        }
    }

     /**
      * This function shares the name collect with Flow.collect; the trailing collect inside it is
      * the Flow's, because it is called on the Flow returned by mRepository.collect.
      */
     fun collect(deviceId: String, originalDeviceId: String,) {
        viewModelScope.launch {
            mRepository.collect(deviceId, originalDeviceId).catch { }.collect { }
        }
    }
    //获取自己铺货列表
    fun getShowSelfList(postId: String, pageNum: String, pageSize: String) {
        viewModelScope.launch {
            // Page number and size are passed as strings without checks or conversion.
            mRepository.getShowSelfList(postId, pageNum, pageSize)
                .catch { }.collect { showSelfList.value = it }
        }
    }

    /** 全款 */
    fun allPayed(groupId: String, allPayed: Boolean, callback: (String?) -> Unit) {
        viewModelScope.launch {
            // The callback accepts a null string when the repository emits one; a failure does not
            // call it.
            mRepository.allPayed(groupId, allPayed)
                .catch { }
                .collect{callback(it)}
        }
    }

    /** 全款 */
    fun allPayedMember(groupId: String, callback: (PayAllSuccessBean) -> Unit) {
        viewModelScope.launch {
            mRepository.allPayedMember(groupId)
                .catch { }
                .collect{callback(it)}
        }
    }

    /** 全款 */
    fun allPayedPlusMeili(groupId: String, targetUserId : Int, callback: () -> Unit) {
        viewModelScope.launch {
            // The callback takes no arguments and only marks a successful emission.
            mRepository.allPayedPlusMeili(groupId, targetUserId)
                .catch { }
                .collect{callback()}
        }
    }

    /** 退出/解散 帖子/群聊 */
    fun unJoin(postId: String, callback : () -> Unit) {
        viewModelScope.launch {
            mRepository.unJoin(postId).catch { }.collect {
                    callback()
            }
        }
    }

    /** 请求 粉丝列表 */
    fun fans(pageNum: Int, type: String, mutuallyFirstIf: Boolean, callback: (FanListBean) -> Unit) {
        // There are two fans overloads. Kotlin picks this one for (Int, String, Boolean) and the
        // next one for (Int, Int, String), so a caller passing an Int page size lands in the
        // other.
        viewModelScope.launch {
            mRepository.fans(pageNum, type, mutuallyFirstIf).catch { }.collect {
                    callback(it)
            }
        }
    }

    /** 请求 粉丝列表 */
    fun fans(pageNum: Int, pageSize: Int, search: String, callback: (FanListBean) -> Unit) {
        viewModelScope.launch {
            mRepository.fans(pageNum, pageSize, search).catch { }.collect {
                    callback(it)
            }
        }
    }


    /** 请求 关注用户 */
    fun followedUserId(followedUserId: String, cancel: String, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.followedUserId(followedUserId, cancel).catch { }.collect {
                    callback()
            }
        }
    }

    /**
     * 判断关注状态
     */
    fun followStatus(followedUserId: String, followerUserId: String, callback: (name: String) -> Unit) {
        viewModelScope.launch {
            // The callback receives the repository's string as it is; failures are silent.
            mRepository.followStatus(followedUserId, followerUserId)
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * 修改群信息
     */
    fun updateGroupInfo(body: GroupInfoRequest, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.updateGroupInfo(body)
                .catch { }
                .collect { callback() }
        }
    }

    /**
     * 视频签名
     */
    fun getTxVodSign(callback: (result: String?) -> Unit) {
        viewModelScope.launch {
            // The callback accepts null when the repository emits it; a failure does not call it.
            mRepository.getTxVodSign()
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * SDK授权
     */
    fun getSdkVoucher(
        path: String,
        title: String,
        postFeed: PostFeed,
        callback: (result: UGSCSdkVoucherBean) -> Unit
    ) {
        // Launched on Dispatchers.IO, so the callback runs on a background thread and must switch
        // to the main thread before touching views or setting LiveData values.
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.getSdkVoucher(
                path,
                title
            ).catch { }
                .collect { callback(it) }
        }
    }

    /**
     * OSS授权
     */
    fun getOSSVoucher(bean: PostFeed, callback: (result: UGSCOSSConfigBean) -> Unit) {
        // Also runs on Dispatchers.IO; the config object is changed in place before the callback
        // sees it, so the callback runs on a background thread.
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.getOSSVoucher()
                .catch { }
                .collect {
                    // The feed rides along on the config, so the upload step knows what to send.
                    it.postFeed = bean
                    callback(it)
                }
        }
    }

    /**
     * 帖子创建
     */
    fun postFeedCreate(body: PostFeed, callback: (id: String?) -> Unit) {
        viewModelScope.launch {
            // The callback gets the new id on success and null on failure.
            mRepository.postFeedCreate(body)
                .catch { callback(null) }
                .collect { callback(it) }
        }
    }

    /**
     * 帖子修改
     */
    fun postFeedUpdate(body: PostFeed, onErrorToast: (String) -> Unit): Flow<String> {
        // Returns a cold Flow. The update request is sent only when the caller collects it, and
        // again on every new collection. mRepository.postFeedUpdate is a suspend call returning
        // ApiResult, not a Flow.
        return flow {
            when (val result = mRepository.postFeedUpdate(body)) {
                is ApiResult.Success -> {
                    // On success the flow emits exactly one value, the returned data.
                    emit(result.data)
                }
                is ApiResult.Error -> {
                    // A blank message, for example " ", falls back to a fixed Chinese text meaning
                    // "publish failed, please try again later"; the flow then completes without
                    // emitting, and any other ApiResult case does the same without a toast.
                    onErrorToast(if (result.msg.isBlank()) "发布失败，请稍后再试" else result.msg)
                }
                else -> {
                }
            }
        }
    }
    //获取post类型
    fun postType(groupId: String, callback: (PostTypeResponse) -> Unit) {
        viewModelScope.launch {
            mRepository.postType(groupId)
                .catch { }
                .collect { callback(it) }
        }
    }

    fun dislikePost(postId: String, callback: () -> Unit) {
        // The callback takes no arguments; it runs only after a successful emission.
        viewModelScope.launch {
            mRepository.dislikePost(postId)
                .catch { }
                .collect { callback() }
        }
    }

    fun dislikeAuthor(userId: String, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.dislikeAuthor(userId)
                .catch { }
                .collect { callback() }
        }
    }

    //获取举报类型
    fun getReportType(callback: (arrayList:ArrayList<String>) -> Unit) {
        viewModelScope.launch {
            // A null list from the repository is skipped through let, so the callback only ever
            // sees a non-null list.
            commonRepository.getReportType()
                .catch { }
                .collect { it?.let(callback) }
        }
    }
    //举报
    fun reportTypes(types: String, postId: String, reportType: Int, callback: () -> Unit) {
        viewModelScope.launch {
            // The report succeeds silently for the caller unless the flow emits; failures never
            // call back.
            commonRepository.reportTypes(types,postId,reportType).catch { }
        .collect { callback() }
        }
    }
    //查询单个
    fun queryOne(name: String, group: String,callback: (voiceTag:String?) -> Unit) {
        viewModelScope.launch {
            // A failure passes an empty string, while a success without an entry passes null
            // through it?.value.
            commonRepository.queryOne(name, group)
                .catch { callback("") }
                .collect { callback(it?.value) }
        }
    }
    //查询多个
    fun queryList(
        names: Array<String>,
        group: String,
        callback: (List<QueryListResponse>) -> Unit
    ) {
        viewModelScope.launch {
            // A failure passes an empty list, so the callback runs on both outcomes and an empty
            // result looks the same as a failed one.
            mRepository.queryList(names, group)
                .catch { callback(emptyList()) }
                .collect { callback(it) }
        }
    }

    /*****************************App升级***********************************************/
    fun getLatestVersion(appVersion: String, ssmChannel: String, callback: (response: AppVersionResponse?) -> Unit) {
        viewModelScope.launch {
            // A failure calls back with null, so update checks always get an answer.
            mRepository.getLatestVersion(appVersion, ssmChannel)
                .catch { callback(null) }
                .collect { callback(it) }
        }
    }

    fun getPostType(postType: String, callback: (response: String?) -> Unit) {
        viewModelScope.launch {
            mRepository.getPostType(postType)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    /*****************************下载和激活***********************************************/
    fun download(channel: String, deviceId: String) {
        viewModelScope.launch {
            // Results of both requests are not used
            mRepository.download(channel)
                .catch { it.printStackTrace() }
                .collect { }
            mRepository.activite(deviceId)
                .catch { it.printStackTrace() }
                .collect { }
        }
    }

    /*****************************查询Menu***********************************************/
    fun queryAppMenu(longitude: Double, latitude: Double, callback: (response: ArrayList<QueryAppMenuResponse>) -> Unit) {
        viewModelScope.launch {
            // Logs the thread name at the start of the request, which is the viewModelScope
            // thread.
            L.i("queryAppMenu:${Thread.currentThread().name}")
            mRepository.queryAppMenu(longitude, latitude)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    /*****************************设备登录***********************************************/

    fun loginDevice(callback: (response: LoginSuccessfulBean?) -> Unit) {
        viewModelScope.launch {
            // A failure prints the stack trace and skips the callback, even though the callback
            // accepts null.
            mRepository.loginDevice()
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    /*****************************绑定邀请码信息***********************************************/

    fun bindInviteCode(
        inviteCode: String,
        invitePostId: String,
        type: String,
        callback: (response: String?) -> Unit
    ) {
        viewModelScope.launch {
            // All three strings go to the repository unchanged; a failure only prints the stack
            // trace.
            mRepository.bindInviteCode(inviteCode, invitePostId, type)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    /*****************************儿童模式***********************************************/
    fun childrenModel(
        params: SetTeenPasswordRequest,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            // The callback signals success only; failures print the stack trace.
            mRepository.childrenModel(params)
                .catch { it.printStackTrace() }
                .collect { callback() }
        }
    }

    








    /**
     * 开启儿童模式
     */
    fun childrenModelEnable(params: SetTeenPasswordRequest, callback: () -> Unit) {
        viewModelScope.launch {
            // Unlike childrenModel, failures here are dropped without logging.
            mRepository.childrenModelEnable(params)
                .catch { }
                .collect {
                    callback()
                }
        }
    }

    fun interactChat(params: InteractChatRequest) {
        // The request is sent and its result ignored; there is no way for the caller to learn the
        // outcome.
        viewModelScope.launch {
            mRepository.interactChat(params)
                .catch { }
                .collect { }
        }
    }

    fun postMyPersonal(callback: (() -> Unit)? = null) {
        // Runs on Dispatchers.IO, so the optional callback runs on a background thread; with null,
        // the request still runs.
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.postMyPersonal()
                .catch { }
                .collect {
                    if (callback != null) {
                        callback()
                    }
                }
        }
    }

    // 转化 自己发布的视频列表 viewPng 视频
    fun convertPublishVideoListData(data: List<PostFeed>): ArrayList<VideoDetailsBean> {
        // Builds one VideoDetailsBean per PostFeed, always in input order and always one output
        // per input. Each item is logged, creator and counters are filled locally, and the branch
        // below decides which video address is used.
        val result = arrayListOf<VideoDetailsBean>()
        data.forEach {
            LogUtils.e("发布成功-转化数据")
            LogUtils.json(LogUtils.E, it)
            // Example: postId 42 with a local path goes to this branch; postId 42 with an empty
            // local path, or a null postId, goes to the else branch.
            if (it.postId != null && !it.videoLocalPath.isNullOrEmpty()) {
                val tempBean = VideoDetailsBean()
                tempBean.content = it.content
                // All counters start at zero or empty, because the post has only just been created
                // on this device.
                tempBean.counter = Counter(0, 0, 0, 0, "", "", "", 0, 0, 0, 0L, 0, 0L)
                // The creator is the signed-in user as read from SpManager, since every item here
                // is one the user published.
                tempBean.creator = Creator(SpManager.avatar(), SpManager.username(), SpManager.userId())
                // The !! cannot fail, because the condition above already checked postId.
                tempBean.postId = it.postId!!.toInt()
                tempBean.type = it.type
                tempBean.title = ""
                // The text means "just now"; it is shown in place of a real publish time.
                tempBean.publishTime = "刚刚"

                tempBean.culture = it.culture
                tempBean.copyrightSetIf = it.copyrightSetIf
                tempBean.extraInfo = it.extraInfo
                tempBean.cultureCreativeIf = it.cultureCreativeIf
                tempBean.originPostId = it.originPostId
                // materialSource is copied only in this branch.
                tempBean.materialSource = it.materialSource
                // The local file path takes the slot that the else branch fills with videoUrl, so
                // playback uses the copy on the device.
                tempBean.video = Video("", "", it.videoId, "", "", it.videoImage, it.videoLocalPath, "", false, "", "")
                tempBean.authorName = it.authorName ?: ""
                result.add(tempBean)
            } else {
                val tempBean = VideoDetailsBean()
                tempBean.content = it.content
                tempBean.counter = Counter(0, 0, 0, 0, "", "", "", 0, 0, 0, 0L, 0, 0L)
                tempBean.creator = Creator(SpManager.avatar(), SpManager.username(), SpManager.userId())
                // A null postId becomes 0 here.
                tempBean.postId = it.postId?.toInt() ?: 0
                tempBean.type = it.type
                tempBean.title = ""
                tempBean.publishTime = "刚刚"
                tempBean.culture = it.culture
                tempBean.copyrightSetIf = it.copyrightSetIf
                tempBean.extraInfo = it.extraInfo
                tempBean.cultureCreativeIf = it.cultureCreativeIf
                tempBean.originPostId = it.originPostId
                // The remote videoUrl is used, since no usable local path exists.
                tempBean.video = Video("", "", it.videoId, "", "", it.videoImage, it.videoUrl, "", false, "", "")
                tempBean.authorName = it.authorName ?: ""
                result.add(tempBean)
            }

        }
        return result
    }

    // 转化 新闻数据 viewPng 视频
    fun convertVideoListData(data: List<Content>): ArrayList<String> {
        // Returns JSON strings, not beans, one for each Content that has both a postId and a
        // video.
        val result = arrayListOf<String>()
        data.forEach {
            // Entries missing either are dropped, so indexes in the result may not match the
            // input: three items with the middle one lacking a video give two strings.
            if (it.postId != null && it.video != null) {
                val tempBean = VideoDetailsBean()
                tempBean.content = it.content
                tempBean.counter = it.counter
                tempBean.creator = it.creator
                tempBean.postId = it.postId
                tempBean.type = it.type
                tempBean.title = it.title
                tempBean.publishTime = it.publishTime
                tempBean.video = Video(
                    it.video.url1,
                    it.video.url2,
                    it.video.videoId,
                    it.video.imageUrl,
                    it.video.url,
                    it.video.image,
                    it.video.videoUrl,
                    it.video.coverUrl
                )
                // Each bean is serialized with the shared Gson instance from GsonUtils.
                result.add(GsonUtils.get().toJson(tempBean))
            }
        }
        return result
    }

    // 发布动态
    fun publish(postFeed: PostFeed, images: List<LocalMedia>, callback: (String) -> Unit) {
        // only local files still need uploading
        val unUploadImages = images.filter { !it.path.startsWith("http") }
        // The callback receives the uploaded images as JSON. Example: if every image path starts
        // with http, the filtered list is empty, getOSSVoucher answers with an empty list, and the
        // callback gets "[]".
        getOSSVoucher(unUploadImages) { uploadedImages, _ ->
            callback(GsonUtils.get().toJson(uploadedImages))
        }
    }

    fun getOSSVoucher(
        images: List<LocalMedia>,
        callback: ((List<ImageX>, Map<String, String>) -> Unit)? = null
    ) {
        // Runs on Dispatchers.IO. A failed voucher request calls back with an empty list and map;
        // a successful one calls back the same way when images is empty.
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.getOSSVoucher()
                .catch {
                    if (callback != null) {
                        callback(listOf(), mapOf())
                    }
                }
                .collect {
                    if (images.isEmpty() && callback != null) {
                        callback(listOf(), mapOf())
                    }
                }
        }
    }



    /**
     * Upload image
     */
    fun uploadVideoCover(images: List<LocalMedia>, callback: ((ImageX, Map<String, String>) -> Unit)? = null) {
        // Runs on Dispatchers.IO. After the voucher emits, it calls getOSSVoucher, which fetches a
        // voucher again; only the first returned image is passed on, and an empty list means the
        // callback is never called.
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.getOSSVoucher()
                .catch { it.printStackTrace() }
                .collect {
                    getOSSVoucher(images) { imageList, headers ->
                        imageList.firstOrNull()?.let { image -> callback?.invoke(image, headers) }
                    }
                }
        }
    }

    /**
     * Create order
     */
    fun createOrder(params: CreateOrderRequest, payType: Int, callback: (CreateOrderRes) -> Unit) {
        // A failure prints the stack trace and skips the callback.
        viewModelScope.launch {
            mRepository.createOrder(params, payType)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }


    /**
     * Get SDK upload token
     */
    fun getSdkVoucher(path: String, title: String, callback: (UGSCSdkVoucherBean) -> Unit) {
        // Runs on Dispatchers.IO; a failure only prints the stack trace, so the callback never
        // fires.
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.getSdkVoucher(path, title)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }


    /**
     * Upload video
     */
    fun uploadVideo(videoLocalMedia: LocalMedia, callback: (Int, String, String, String) -> Unit) {
        // The callback fires when the upload ends (0 success, 1 failure), with the voucher's
        // videoId, address and auth.
        val title = videoLocalMedia.fileName ?: videoLocalMedia.realPath.substringAfterLast("/")
        // The title is fileName, or when that is null the text after the last slash of realPath,
        // for example a path ending in /DCIM/clip.mp4 gives clip.mp4. The voucher callback runs on
        // an IO thread, so the upload is started from there, and a failed voucher request means
        // the callback never fires.
        getSdkVoucher(videoLocalMedia.realPath, title) { voucher ->
            startVideoUpload(
                videoLocalMedia.realPath,
                title,
                voucher.uploadAddress,
                voucher.uploadAuth
            ) { status ->
                callback(status, voucher.videoId, voucher.uploadAddress, voucher.uploadAuth)
            }
        }
    }


    /**
     * Save video cover
     */
    internal fun saveVideoCover(videoLocalMedia: LocalMedia, callback: (Int, String) -> Unit) {
        // A null cover becomes an empty list through listOfNotNull, so uploadVideoCover then has
        // no image to pass and the callback does not run; otherwise it receives 0 and the image's
        // toString text.
        videoCoverMediaFactory.create(videoLocalMedia) { cover ->
            uploadVideoCover(listOfNotNull(cover)) { image, _ -> callback(0, image.toString()) }
        }
    }


    /**
     * Start video upload
     */
    internal fun startVideoUpload(mOutputPath: String, title: String, uploadAddress: String, uploadAuth: String, callback: (Int) -> Unit) {
        // Progress is not reported: success gives 0, failure 1.
        aliyunVodUploader.upload(mOutputPath, title, uploadAddress, uploadAuth) { result ->
            if (result == VodUploadResult.Success) callback(0) else if (result is VodUploadResult.Failure) callback(1)
        }
    }

    /**
     * Get privacy info
     */
    fun getPrivacy(callback: (PrivacyBeanResponse) -> Unit) {
        viewModelScope.launch {
            // A failure prints the stack trace and skips the callback.
            mRepository.getPrivacy()
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    /**
     * Get address list
     */
    fun userAddressList(callback: (ArrayList<AddressRequest>) -> Unit) {
        viewModelScope.launch {
            // A null list becomes empty and null entries are removed before copying into an
            // ArrayList: [a, null, b] arrives as [a, b].
            commonRepository.userAddressList()
                .catch { it.printStackTrace() }
                .collect { callback(ArrayList(it.orEmpty().filterNotNull())) }
        }
    }

    /**
     * add address
     */
    fun userAddress(params: AddressRequest, callback: () -> Unit) {
        viewModelScope.launch {
            // The callback only signals that the address was saved.
            commonRepository.userAddress(params)
                .catch { it.printStackTrace() }
                .collect { callback() }
        }
    }

    /**
     * default address
     */
    fun userAddressDefault(id: Int, callback: () -> Unit) {
        viewModelScope.launch {
            // The callback only signals that the default address was set.
            commonRepository.userAddressDefault(id)
                .catch { it.printStackTrace() }
                .collect { callback() }
        }
    }

    fun userAddressDelete(id: Int, callback: () -> Unit) {
        viewModelScope.launch {
            // Unlike the other address calls, failures here are dropped without logging.
            commonRepository.userAddressDelete(id).catch { }
                .collect { callback() }
        }
    }


    fun postOverViewMessage(callback: (MessageHomeOverBean) -> Unit) {
        viewModelScope.launch {
            // The callback gets the overview bean; failures are silent.
            mRepository.postOverViewMessage().catch { }
                .collect { callback(it) }
        }
    }

    /**
     * 获取推送原型+token
     * @param callback Function0<Unit>
     */
    fun pushGetVendorType(callback: () -> Unit) {
        viewModelScope.launch {
            // The callback runs on failure as well as on each emission, so the caller always
            // continues.
            mRepository.pushGetVendorType().catch { callback() }
                .collect { callback() }
        }
    }

    /**
     * 绑定token
     * @param vendorType Int
     * @param pushRegId String
     */
    fun pushBindToken(vendorType: Int, pushRegId: String) {
        // The token is stored locally before the request, and stays stored even if binding fails.
        SpUtils.putString("key_push_device_token", pushRegId)
        viewModelScope.launch {
            mRepository.pushBindToken(PushBindTokenBean(vendorType, pushRegId)).catch { }
                .collect { }
        }
    }

    /**
     * 添加意见反馈
     */
    suspend fun addFeedback(
        request: SearchFeedBackRequest,
        callback: (SuggestionResponse) -> Unit,
    ) {
        // A suspend function without its own launch: it runs in the caller's coroutine, returns
        // after the flow completes, and is cancelled with the caller's scope.
        mRepository.addFeedback(request).catch { }
            .collect { callback(it) }
    }

    /**
     * 关注用户
     */
    fun concernUser(id: Int, cancel: String, callback: (String) -> Unit) {
        viewModelScope.launch {
            // The callback receives the repository's string; failures are silent.
            mRepository.concernUser(id, cancel).catch { }
                .collect { callback(it) }
        }
    }

    fun followMerchants(merchantsId: String, cancel: Boolean, success: () -> Unit) {
        viewModelScope.launch {
            // Passes cancel first, then merchantsId, then success, which is a different order from
            // this method's own parameters.
            followMerchantsFlow(cancel, merchantsId, success)
        }
    }


    /**
     * 退出登录
     */
    fun logout(callback: () -> Unit) {
        viewModelScope.launch {
            // The callback runs only after a successful emission; a failed request never calls
            // back.
            mRepository.logout().catch { }.collect { callback() }
        }
    }

    /**
     * 获取我的私信列表-粉丝列表
     */
    fun friends(pageNum: Int, callback: (FanListBean) -> Unit) {
        viewModelScope.launch {
            // Only the page number is sent; failures are silent.
            mRepository.friends(pageNum).catch { }.collect { callback(it) }
        }
    }
    /** An incoming call: the caller's dialog opens with type 0 (answer or refuse). */
    fun initiateCall(activity: Activity, bean: CallStartInfoBean) {
        // Navigates through ARouter from the given activity, passing userId and callId as Int
        // extras together with the fixed type.
        ARouter.getInstance().build(RouteUrl.UGSC.DialogCallActivity)
            .withInt("userId", bean.userId)
            .withInt("callId", bean.callId)
            .withInt("type", 0)
            .navigation(activity)
    }
}
