/*
 * Connects the UGSC screens to three repositories: posts and videos, comments, follows, rewards,
 * addresses, history news, calls, danmaku and topic feeds. Most methods follow one pattern. They
 * launch a coroutine in viewModelScope, collect a repository Flow, drop or log upstream errors in
 * catch, and pass each emitted value to a caller-supplied callback, so a failed request usually
 * means the callback never runs. A few results go through the LiveData fields instead. myReward
 * joins two sequential requests through a shared latch and result box. downloadVideo drives
 * FileDownloader directly, and a group of plain helpers converts between Content, VideoDetailsBean
 * and JSON strings.
 */
package com.aldafen.ssm.module.ugsc.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.QueryOneResponse
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.PostDetailBean
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.danmu.bytedance.data.DanmakuData
import com.aldafen.ssm.module.ugsc.net.repo.UgscRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import android.app.Application
import android.os.Environment
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.bean.BindUserInfo
import com.aldafen.ssm.common.bean.BuyCultureVideoRequest
import com.aldafen.ssm.common.bean.BuyCultureVideoResponse
import com.aldafen.ssm.common.bean.ExchangeWardRequest
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.HistoryContent
import com.aldafen.ssm.common.bean.HistoryRecordReq
import com.aldafen.ssm.common.bean.HistoryRequest
import com.aldafen.ssm.common.bean.HistoryResponse
import com.aldafen.ssm.common.bean.InviteMemberInfo
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import com.aldafen.ssm.common.bean.MyRewardResponse
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.ReCommandRequest
import com.aldafen.ssm.common.bean.ReCommandRequestNewFriendFeed
import com.aldafen.ssm.common.bean.RecommendUserCircularBean
import com.aldafen.ssm.common.bean.RecommendUserResBean
import com.aldafen.ssm.common.bean.RewardInfo
import com.aldafen.ssm.common.bean.ShareTodoReq
import com.aldafen.ssm.common.bean.User
import com.aldafen.ssm.common.bean.VideoExtraContentResBean
import com.aldafen.ssm.common.bean.WantRewardRequest
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.ui.comment.MatchLabelInfo
import com.aldafen.ssm.common.ui.comment.Video
import com.aldafen.ssm.module.ugsc.bean.DislikeAuthorRequest
import com.aldafen.ssm.module.ugsc.bean.DislikeRequest
import com.aldafen.ssm.module.live.bean.req.CallRequest
import com.aldafen.ssm.module.ugsc.net.bean.history.PublishHistoryRequest
import com.aldafen.ssm.module.ugsc.net.bean.video.CallConfigResponse
import com.aldafen.ssm.module.ugsc.net.bean.video.CollectionRelatedVideosResp
import com.aldafen.ssm.module.ugsc.net.bean.video.CopyrightHistoryItemBean
import com.aldafen.ssm.module.ugsc.net.bean.video.EmployeesBane
import com.aldafen.ssm.module.ugsc.net.bean.video.InteractUsers
import com.aldafen.ssm.module.ugsc.net.bean.video.RewardGiftBane
import com.aldafen.ssm.module.ugsc.net.bean.video.RewardUserBane
import com.aldafen.ssm.module.ugsc.net.bean.video.VideoCollectionResp
import com.aldafen.ssm.module.ugsc.publish.PublishPrepareResBean
import com.aldafen.ssm.module.ugsc.topic.bean.TopicReq
import com.google.gson.Gson
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * Receives its three repositories by constructor injection. mRepository is internal rather than
 * private, so other code in the same module can call it directly. Every coroutine started here
 * lives in viewModelScope, so requests still running when the ViewModel is cleared are cancelled
 * and their callbacks never fire. Unless a method picks another dispatcher, collection runs on
 * viewModelScope's main dispatcher, and callbacks may touch views.
 */
class UGSCViewModel @Inject constructor(
    internal val mRepository: UgscRepository,
    private val commonRepository: CommonRepository,
    private val behaviorRepository: CommonBehaviorRepository
) : BaseViewModel() {

    /**
     * The two-argument getPostDetail(postId, userId) writes each result here through value. The
     * three-argument overload of the same name returns its result only to its callback and leaves
     * this field as it is.
     */
    val postDetail = MutableLiveData<PostDetailBean>()
    val queryOne = MutableLiveData<QueryOneResponse>()
    val danmuData = MutableLiveData<List<DanmakuData>>()
    val sendDanmuData = MutableLiveData<DanmakuData>()

    /**
     * 获取oss信息
     */
    fun getOSSVoucher(
        bean: PostFeed,
        callback: (ossData: UGSCOSSConfigBean) -> Unit
    ) {
        // Launched on Dispatchers.IO, so unlike the other callbacks in this class, this one runs
        // on a background thread. A caller that updates views from it has to switch to the main
        // thread itself. A failed voucher request is swallowed by the empty catch, and the
        // callback is skipped.
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.getOSSVoucher()
                .catch {
                }
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * 获取视频详情
     */
    fun getPostDetail(
        userId: String,
        postId: String,
        excludePostIds: String?,
        callback: (feedData: VideoDetailsBean) -> Unit
    ) {
        // A failed request is swallowed by the empty catch and leaves the callback uncalled.
        // excludePostIds goes to the repository as given, null included.
        viewModelScope.launch {
            mRepository.getPostDetail(
                userId,
                postId,
                excludePostIds
            )
                .catch {
                }
                .collect {
                    callback(it)
                }
        }
    }

    fun upDateVideoDetail(
        userId: String,
        postId: String,
        excludePostIds: String?,
        callback: (feedData: VideoDetailsBean) -> Unit
    ) {

        // Makes the same repository call with the same arguments as the four-argument
        // getPostDetail, so the two methods behave the same and differ only in name.
        viewModelScope.launch {
            mRepository.getPostDetail(
                userId,
                postId,
                excludePostIds
            )
                .catch {
                }
                .collect {
                    callback(it)
                }
        }
    }

    /*
     *    查询一级评论
     */
    fun getQueryByPostId(
        postId: String,
        pageNum: String,
        pageSize: String = "15",
        commentType: String,
        callback: (List<FirstContent>) -> Unit
    ) {
        // Page number and page size travel as strings, and pageSize defaults to "15". The catch
        // covers only the repository flow, so an exception thrown inside the callback is not
        // caught here and reaches the coroutine scope.
        viewModelScope.launch {
            behaviorRepository.getQueryByPostId(postId, pageNum, pageSize, commentType)
                .catch { }
                .collect { callback(it) }
        }
    }

    /*
  *    查询一级评论
  */
    fun getQueryByBusinessType(
        postId: String,
        pageNum: String,
        pageSize: String = "15",
        commentType: String,
        businessType: Int,
        callback: (List<FirstContent>) -> Unit
    ) {
        viewModelScope.launch {
            // Same request as getQueryByPostId with businessType added as a fifth argument. Paging
            // defaults are the same.
            behaviorRepository.getQueryByPostId(postId, pageNum, pageSize, commentType,businessType)
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * Result codes passed as the first argument of the downloadVideo callback. Callers should
     * compare against these names rather than the raw numbers 0, 1 and 2.
     */
    companion object {
        const val DOWNLOAD_CALLBACK_SUCCESS = 0
        const val DOWNLOAD_CALLBACK_ERROR = 1
        const val DOWNLOAD_CALLBACK_PROGRESS = 2
    }


    /**
     * 获取评论列表.
     */
    fun queryByCommentId(commentId: Int, excludeCommentIds: String, commentType: String, pageNum: Int, pageSize: Int, callback: (CommentListBean) -> Unit) {
        viewModelScope.launch {
            // The repository flow is obtained first and then collected. The empty catch drops
            // failures, so the callback runs only when a CommentListBean is emitted.
            val query = behaviorRepository.queryByCommentId(commentId, excludeCommentIds, commentType, pageNum, pageSize)
            query.catch { }.collect { callback(it) }
        }
    }

    /**
     * 点赞某条评论.
     */
    fun likeComment(commentId: Int, likeIf: Int, callback: (Int) -> Unit) {
        viewModelScope.launch {
            // The callback gets back the likeIf value that was sent, not anything read from the
            // response. Once the request emits, the UI can take the requested state as confirmed.
            // On failure nothing is emitted, the callback is skipped, and the UI stays as it was.
            val flow = behaviorRepository.likeComment(commentId, likeIf)
            flow.catch { }.collect { callback(likeIf) }
        }
    }

    /**
     * 发布评论.
     */
    fun postUserComment(postId: PostUserComment, callback: (FirstContent) -> Unit) {
        viewModelScope.launch {
            // The parameter named postId carries the whole PostUserComment request. The callback
            // receives the FirstContent the repository emits for it.
            val flow = behaviorRepository.postUserComment(postId)
            flow.catch { }.collect { callback(it) }
        }
    }

    /**
     * 删除某个帖子的评论.
     */
    fun delComment(commentId: Int, callback: () -> Unit) {
        viewModelScope.launch {
            // The callback carries no data. Any emitted value is taken as the sign that the
            // deletion went through, and a failure produces no call at all.
            val flow = behaviorRepository.delComment(commentId)
            flow.catch { }.collect { callback() }
        }
    }

    /**
     * 关注用户
     */
    fun getFollowUsers(id: Int, cancel: Boolean, callback: () -> Unit) {
        viewModelScope.launch {
            // id and cancel are passed to the repository unchanged. The callback signals only that
            // a value arrived, without saying which state the follow ended in.
            val flow = mRepository.getFollowUsers(id, cancel)
            flow.catch { }.collect { callback() }
        }
    }

    /**
     * 点赞帖子
     */
    fun postOperateLike(id: Int, cancel: Boolean, callback: () -> Unit) {
        viewModelScope.launch {
            // The Int post id is turned into a String because the behavior repository takes post
            // ids as strings. postFavorite and postForward convert the same way.
            val flow = behaviorRepository.getPostLike(id.toString(), cancel)
            flow.catch { }.collect { callback() }
        }
    }

    /**
     * add to favorite
     */
    fun postFavorite(postId: Int, favoriteIf: Int, callback: () -> Unit) {
        viewModelScope.launch {
            // favoriteIf is sent as given. The callback carries no data, so the caller has to
            // track the new favorite state itself.
            val flow = behaviorRepository.postFavorite(postId.toString(), favoriteIf)
            flow.catch { }.collect { callback() }
        }
    }

    /**
     * Forward posts
     */
    fun postForward(
        postId: Int,
        userIds: List<Int>?,
        repostPlatform: String?,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            // userIds and repostPlatform may be null and reach the repository as they are. The
            // callback fires once per emitted value.
            behaviorRepository.postForward(postId.toString(), userIds, repostPlatform)
                .catch { }
                .collect { callback() }
        }
    }

    /**
     * Match tags by name
     */
    fun matchLabelsV1(
        name: String,
        pageNum: Int,
        pageSize: Int,
        callback: (ArrayList<MatchLabelInfo>) -> Unit
    ) {
        viewModelScope.launch {
            // Only the content list of the result reaches the callback. Any other fields of the
            // response object are dropped here.
            mRepository.matchLabelsV1(name, pageNum, pageSize)
                .catch { }
                .collect { callback(it.content) }
        }
    }

    /**
     * Get Post Details
     */
    fun getPostDetail(postId: String, userId: Int) {
        viewModelScope.launch {
            // The result goes to the postDetail LiveData rather than a callback. Observers see the
            // latest detail, and one that subscribes later still gets it.
            mRepository.getPostDetail(postId, userId)
                .catch { }
                .collect { postDetail.value = it }
        }
    }

    /**
     * Get the fan list for the given type
     */
    fun fans(pageNum: Int, type: String, callback: (FanListBean) -> Unit) {
        viewModelScope.launch {
            // pageNum and type are passed straight through. The whole FanListBean goes to the
            // callback unchanged.
            mRepository.fans(pageNum, type)
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * Get Join Invitation
     */
    fun getJoinInvitation(postId: String, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.getJoinInvitation(postId)
                .catch { }
                .collect { callback() }
        }
    }

    /**
     * Follow status
     */
    fun followedUserId(followedUserId: Int, followerUserId: Int, callback: (relatesFlag: String) -> Unit) {
        viewModelScope.launch {
            // The two ids are handed to followStatus in the same order they arrive here. The
            // callback gets the relation flag string the repository emits.
            mRepository.followStatus(followedUserId, followerUserId)
                .catch { }
                .collect { callback(it) }
        }
    }


    fun postDelete(postId: String, callback: () -> Unit) {
        viewModelScope.launch {
            // The callback runs once per emitted value and carries no data. Failures are dropped
            // silently.
            mRepository.postDelete(postId)
                .catch { }
                .collect { callback() }

        }
    }

    fun bindInfo(callback: (userInfo: BindUserInfo?) -> Unit) {
        viewModelScope.launch {
            // The callback type allows a null BindUserInfo, and whatever the repository emits is
            // passed on without a null check.
            mRepository.bindInfo()
                .catch { }
                .collect { result -> callback(result) }

        }
    }

    fun dislikePost(
        type: VideoDetailsBean.FeedFlowType,
        postId: String,
        reasonType: DislikeRequest.ReasonType = DislikeRequest.ReasonType.DontLikeKind,
        reason: String? = null,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            // Enum values are reduced to their code fields here. reasonType defaults to
            // DontLikeKind and reason to null when the caller supplies neither.
            val request = DislikeRequest(type.code, postId, reasonType.code, reason)
            mRepository.dislikePost(request)
                .catch { }
                .collect { callback() }

        }
    }

    fun dislikeAuthor(
        userId: String,
        reason: String? = null,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            // reason defaults to null, so the request may carry only the user id.
            val request = DislikeAuthorRequest(userId, reason)
            mRepository.dislikeAuthor(request)
                .catch { }
                .collect { callback() }

        }
    }

    fun recommendFeedsByVideo(params: ReCommandRequest, callback: (list: ArrayList<VideoDetailsBean>?) -> Unit) {
        viewModelScope.launch {
            // The list handed to the callback may be null, as its type allows. Callers must handle
            // that as well as an empty list.
            mRepository.recommendFeedsByVideo(params)
                .catch { }
                .collect { result ->
                    callback(result)
                }

        }
    }

    fun recommendFeedsByPicText(params: ReCommandRequest, callback: (list: ArrayList<VideoDetailsBean>?) -> Unit) {
        viewModelScope.launch {
            // Same shape as recommendFeedsByVideo, with the same request type sent to the
            // picture-and-text recommendation call.
            mRepository.recommendFeedsByPicText(params)
                .catch { }
                .collect { result ->
                    callback(result)
                }

        }
    }

    fun newRecommendNewFriendFeeds(
        params: ReCommandRequestNewFriendFeed,
        callback: (list: ArrayList<VideoDetailsBean>?) -> Unit
    ) {
        viewModelScope.launch {
            // Uses its own request type, but the nullable list reaches the callback the same way
            // as in the two recommendation methods above.
            mRepository.newRecommendNewFriendFeeds(params)
                .catch { }
                .collect { result ->
                    callback(result)
                }

        }
    }

    /**
     * 历史新闻天数条件查询
     */
    fun historyNewsQuery(pageNum: Int, serenetoneIf: Boolean?, callback: (HistoryResponse) -> Unit) {
        viewModelScope.launch {
            // Each page holds 5 entries. The current user id is read from SpUtils under the key
            // USERID and falls back to 0 when none is stored. serenetoneIf may be null and is
            // passed on as given.
            val request = HistoryRequest(pageNum, pageSize = 5, serenetoneIf = serenetoneIf, currentUserId = SpUtils.getInt("USERID", 0))
            mRepository.historyNewsQuery(request)
                .catch { }
                .collect { callback(it) }
        }
    }

    fun hotNewsQuery(pageNum: Int, callback: (HistoryResponse) -> Unit) {
        viewModelScope.launch {
            // Page size is left at its default here
            val request = HistoryRequest(pageNum, serenetoneIf = null, currentUserId = SpUtils.getInt("USERID", 0))
            // Reads the same USERID key with the same fallback of 0 as historyNewsQuery, but sends
            // serenetoneIf as null.
            mRepository.hotNewsQuery(request)
                .catch { }
                .collect { callback(it) }
        }
    }


    fun inviteRecommendUserJoin() {
        viewModelScope.launch {
            // Fire-and-forget: the emitted value is collected and discarded, and failures are
            // silent.
            mRepository.inviteRecommendUserJoin()
                .catch { }
                .collect { }
        }
    }

    fun likeInviteRecommendUser(postId: Int, recommandUserId: Int, isLike: Boolean) {
        viewModelScope.launch {
            // No callback. The result is ignored, so the caller gets no confirmation that the like
            // was stored.
            mRepository.likeInviteRecommendUser(postId, recommandUserId, isLike)
                .catch { }
                .collect { }
        }
    }

    fun refuseInviteJoin(msgId: Int, callback: () -> Unit) {
        viewModelScope.launch {
            // The callback runs only after the repository emits, and failures skip it silently.
            mRepository.refuseInviteJoin(msgId)
                .catch { }
                .collect { callback() }
        }
    }


    fun acceptJoinInvitation(postId: Int, inviteUserId: Int, msgId: Int, callback: () -> Unit) {
        viewModelScope.launch {
            // All three ids are passed through in the order received. The callback carries no
            // data.
            mRepository.acceptJoinInvitation(postId, inviteUserId, msgId)
                .catch { }
                .collect { callback() }
        }
    }


    /** 历史新闻发布 */
    fun saveHistoryNews(params: PublishHistoryRequest, callback: () -> Unit) {
        viewModelScope.launch {
            // The callback carries no data and runs once per emitted value.
            mRepository.saveHistoryNews(params)
                .catch { }
                .collect { callback() }
        }
    }

    fun isLikeHistoryNews(historyNewsId: Int, isLike: Boolean, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            val collector = mRepository.isLikeHistoryNews(historyNewsId, isLike)
            // As in likeComment, the callback echoes the isLike that was sent, once the request
            // emits.
            collector.catch { }.collect { callback(isLike) }
        }
    }

    fun hisotryNewsForward(historyNewsId: Int, callback: () -> Unit) {
        viewModelScope.launch {
            val collector = mRepository.hisotryNewsForward(historyNewsId)
            // The callback carries no data, and failures are silent.
            collector.catch { }.collect { callback() }
        }
    }

    fun queryHistoryTemplate(callback: (ArrayList<HistoryContent>) -> Unit) {
        viewModelScope.launch {
            val collector = mRepository.queryHistoryTemplate()
            // The template list goes to the callback unchanged.
            collector.catch { }.collect { callback(it) }
        }
    }

    fun favoriteAnnotations(commentId: Int, favoriteIf: Int, callback: (Int) -> Unit) {
        viewModelScope.launch {
            val collector = mRepository.favoriteAnnotations(commentId, favoriteIf)
            // The callback echoes the favoriteIf that was sent, not a value from the response.
            collector.catch { }
                .collect { callback(favoriteIf) }
        }
    }

    fun commentForward(commentId: Int) {
        viewModelScope.launch {
            val collector = mRepository.commentForward(commentId)
            // Fire-and-forget: the result is discarded, and no caller learns whether the forward
            // succeeded.
            collector.catch { }.collect { }
        }
    }

    fun keepCall() {
        viewModelScope.launch {
            val collector = mRepository.keepCall()
            // Fire-and-forget, like commentForward. Failures are silent.
            collector.catch { }.collect { }
        }
    }

    fun interactAwards(callback: (ArrayList<RewardGiftBane>) -> Unit) {
        viewModelScope.launch {
            val collector = mRepository.interactAwards()
            // The gift list is handed over unchanged.
            collector.catch { }.collect { callback(it) }
        }
    }

    fun rewards(callback: (ArrayList<RewardUserBane>) -> Unit) {
        viewModelScope.launch {
            val collector = mRepository.rewards()
            // The reward user list is handed over unchanged.
            collector.catch { }.collect { callback(it) }
        }
    }
    /**
     * 查找企业员工
     * @param callback 返回
     */
    fun enterpriseEmployee (
        callback: (arrayList: ArrayList<EmployeesBane>) -> Unit
    ) {
        viewModelScope.launch {
            // Unlike the empty catch blocks above, failures here are logged through L.e with the
            // exception message. The callback still does not run.
            mRepository.enterpriseEmployee().catch { throwable ->
                L.e("enterpriseEmployee exception ${throwable.message}")
            }.collect {
                callback.invoke(it)
            }
        }
    }
    /**
     * 视频接口
     * @param params CallRequest 请求参数
     * @param callback 返回
     */
    fun call (
        params: CallRequest,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            // catch is applied before collect, so a failure is logged, ends the flow, and the
            // callback is skipped.
            val flow = mRepository.call(params).catch { throwable ->

                L.e("call exception ${throwable.message}")
            }
            flow.collect {
                callback.invoke()
            }
        }
    }

    /**
     * 个人中心接口
     * @param id 用户id
     * @param callback 返回
     */
    fun postMyPersonal(id: String, callback: (myPersonalCenterBean: MyPersonalCenterBean) -> Unit) {
        viewModelScope.launch {
            val flow = mRepository.postMyPersonal(id).catch { throwable ->

                L.e("postMyPersonal exception ${throwable.message}")
            }
            flow.collect {
                // A null emission is skipped by the safe call, so the callback only ever sees a
                // non-null bean.
                it?.let(callback)
            }
        }
    }

    /**
     * 互动对象接口
     * @param callback receives the interaction users
     */
    fun interactUsers (
        callback: (InteractUsers) -> Unit,
    ) {
        viewModelScope.launch {

            // A failure is logged with its message and leaves the callback uncalled.
            val flow = mRepository.interactUsers().catch { throwable ->
                L.e("interactUsers exception ${throwable.message}")
            }

            flow.collect {
                callback.invoke(it)
            }
        }
    }

    /**
     * 查询通话参数
     * @param callback [@kotlin.ExtensionFunctionType] Function1<CallConfigResponse, Unit>
     */
    fun callConfig (
        callback: (CallConfigResponse) -> Unit,
    ) {
        viewModelScope.launch {

            // A failure is logged with its message, and the callback is not invoked.
            val flow = mRepository.callConfig().catch { throwable ->
                L.e("call config exception ${throwable.message}")
            }

            flow.collect {
                callback(it)
            }
        }
    }


    /**
     * 设置用户地址
     * @param params AddressRequest
     * @param callback 设置返回
     */
    fun userAddress (
        params: AddressRequest,
        callback: () -> Unit,
    ) {
        viewModelScope.launch {
            // A failure is logged only when it has a message. One without a message passes without
            // any trace.
            val flow = commonRepository.userAddress(params).catch {it.message?.let { message ->
                L.e(message) }
            }
            flow.collect {
                callback()
            }
        }
    }

    /**
     * 用户地址信息
     * @param callback Function1<ArrayList<AddressRequest>, Unit>
     */
    fun userAddressList (
        callback: (ArrayList<AddressRequest>) -> Unit,
    ) {
        viewModelScope.launch {
            // Failures are logged in the same way as userAddress, only when a message exists.
            val flow = commonRepository.userAddressList().catch {it.message?.let { message ->
                L.e(message) }
            }
            flow.collect {
                // Null data gives an empty list.
                callback(ArrayList(it.orEmpty().filterNotNull()))
            }
        }
    }

    fun wantReward (
        params: WantRewardRequest,
        callback: () -> Unit,
    ) {
        viewModelScope.launch {
            // Failures are logged in the same way, only when a message exists.
            val flow = mRepository.wantReward(params).catch {it.message?.let { message ->
                L.e(message) }
            }

            // Each emitted value invokes the callback; failures are only logged by catch.
            flow.collect {
                callback()
            }
        }
    }
    fun myReward(callback: (myRewardResponse: MyRewardResponse) -> Unit) {
        // The latch is only counted down and read, never awaited, so the main thread is not
        // blocked. Each request counts it down once, on emission or failure, and zero triggers the callback.
        val counter = CountDownLatch(2)
        // Ref.ObjectRef is a mutable box shared by the local function and the lambdas below. It
        // starts with a default response holding blank fields and empty lists, so anything a
        // failed request leaves unset still has a value when the callback fires.
        val myRewardResponse = Ref.ObjectRef<MyRewardResponse>()
        myRewardResponse.element =
            MyRewardResponse(
                "",
                "",
                "",
                arrayListOf(),
                arrayListOf()
            )
        // Shared by both requests. Once the count is zero, another countDown leaves it at zero, so
        // any further emission runs the callback again with the same object.
        fun arrived() {
            counter.countDown()
            if (counter.count == 0L) {
                callback(myRewardResponse.element)
            }
        }
        viewModelScope.launch {
            // A failing request is printed and still counts down, so the callback runs with the
            // data that did arrive.
            mRepository.myReward().catch { throwable ->
                throwable.printStackTrace()
                arrived()
            }.collect(MyRewardCollector(counter, myRewardResponse, callback))

            // Runs only after the myReward flow has completed or failed, because both collect
            // calls are sequential in one coroutine. The two requests therefore never overlap.
            mRepository.exchangeReward().catch { throwable ->
                throwable.printStackTrace()
                arrived()
            }.collect {
                // Only rewardInfoList is taken from this response. Other fields keep whatever the
                // first request or the default put there.
                myRewardResponse.element.rewardInfoList = it
                arrived()
            }
        }
    }

    fun inviteDetail(callback: (rules: ArrayList<InviteMemberInfo>) -> Unit) {
        viewModelScope.launch {
            // A failure only prints a stack trace, and the callback is not called.
            mRepository.inviteDetail().catch { throwable ->
                throwable.printStackTrace()
            }.collect { callback(it) }
        }
    }

    fun rewardDetail(callback: (rule: ArrayList<RewardInfo>) -> Unit) {
        viewModelScope.launch {
            // Same as inviteDetail: a failure is printed, and the callback is skipped.
            mRepository.rewardDetail().catch { throwable ->
                throwable.printStackTrace()
            }.collect { callback(it) }
        }
    }


    fun userAddressDelete(id: Int, callback: () -> Unit) {
        viewModelScope.launch {
            // The callback carries no data. A failure prints a stack trace and skips it.
            commonRepository.userAddressDelete(id).catch { throwable ->
                throwable.printStackTrace()
            }.collect { callback() }
        }
    }

    fun userAddressDefault(id: Int, callback: () -> Unit) {
        viewModelScope.launch {
            // Same pattern as userAddressDelete, with the address id passed through.
            commonRepository.userAddressDefault(id).catch { throwable ->
                throwable.printStackTrace()
            }.collect { callback() }
        }
    }

    fun exChange(params: ExchangeWardRequest, callback: () -> Unit) {
        viewModelScope.launch {
            // The callback fires only on emission. A failed exchange prints a stack trace and
            // leaves the caller without notice.
            mRepository.exChange(params).catch { throwable ->
                throwable.printStackTrace()
            }.collect { callback() }
        }
    }

    fun addPostAgainEdit(postId: Int) {
        viewModelScope.launch {
            // No callback. The result is collected and discarded.
            behaviorRepository.addPostAgainEdit(postId).catch { throwable ->
                throwable.printStackTrace()
            }.collect { }
        }
    }


    /**
     * 获取指定作者的视频列表
     */
    fun allByPosterUserId(
        posterUserId: Int,
        pageNum: Int,
        pageSize: Int,
        callback: (BuyCultureVideoResponse) -> Unit,
    ) {
        viewModelScope.launch {
            // The three paging arguments are passed straight through, and the whole response goes
            // to the callback.
            mRepository.allByPosterUserId(posterUserId, pageNum, pageSize)
                .catch { it.printStackTrace() }
                .collect { callback.invoke(it) }
        }
    }

    /**
     * 查询已购买的视频
     */
    fun alreadyBuy(
        posterUserId: Int,
        pageNum: Int,
        pageSize: Int,
        callback: (BuyCultureVideoResponse) -> Unit,
    ) {
        viewModelScope.launch {
            // Same arguments and same error handling as allByPosterUserId, but sent to the
            // already-bought query.
            mRepository.alreadyBuy(posterUserId, pageNum, pageSize)
                .catch { it.printStackTrace() }
                .collect { callback.invoke(it) }
        }
    }

    fun buyCultureVideo(params: BuyCultureVideoRequest, callback: () -> Unit) {
        viewModelScope.launch {
            // The callback carries no data and confirms only that the purchase request emitted.
            mRepository.buyCultureVideo(params)
                .catch { it.printStackTrace() }
                .collect { callback.invoke() }
        }
    }

    /**
     * 查找关注信息
     */
    fun follows(
        followType: Int,
        fansPageNum: Int,
        followPageNum: Int,
        callback: (ArrayList<User>) -> Unit
    ) {
        viewModelScope.launch {
            // 0 (fans), 1 (followed users) and 2 (both merged); any other followType launches
            // nothing and the callback is never invoked.
            when (followType) {
                0, 1, 2 -> loadFollows(followType, fansPageNum, followPageNum, callback)
            }
        }
    }

    /**
     * 搜索用户
     */
    fun findUserByLikeNickname(nickname: String, callback: (ArrayList<User>) -> Unit) {
        viewModelScope.launch {
            mRepository.findUserByLikeNickname(nickname)
                .catch { it.printStackTrace() }
                .collect { callback.invoke(it as ArrayList<User>) }
        }
    }

    /**
     * 判断 followerUserId 是否关注了 followedUserId
     */
    fun existsFollowed(
        followerUserId: Int,
        followedUserId: Int,
        callback: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            // The Boolean answer goes to the callback unchanged. A failure prints a stack trace
            // and skips it.
            mRepository.existsFollowed(followerUserId, followedUserId)
                .catch { it.printStackTrace() }
                .collect { callback.invoke(it) }
        }
    }


    /**
     * 视频转换格式
     * @param data List<Content>
     * @return ArrayList<VideoDetailsBean>
     */
    fun convertVideoListData(data: List<Content>): ArrayList<VideoDetailsBean> {
        // Builds a new list and never changes the input. An empty data list gives an empty result.
        val videoListData = ArrayList<VideoDetailsBean>()
        data.forEach {
            // Items without a postId or a video are dropped, so the result can be shorter than the
            // input. For example, three items where one lacks a video give two beans.
            if (it.postId != null && it.video != null) {
                val bean = VideoDetailsBean()
                bean.content = it.content
                bean.counter = it.counter
                bean.creator = it.creator
                bean.postId = it.postId
                bean.type = it.type
                bean.title = it.title
                bean.publishTime = it.publishTime
                // A new Video is built with eight fields in the constructor's positional order.
                // Swapping two of these arguments would silently mix up URLs, because most are
                // likely of the same type.
                bean.video = Video(
                    it.video.url1,
                    it.video.url2,
                    it.video.videoId,
                    it.video.imageUrl,
                    it.video.url,
                    it.video.image,
                    it.video.videoUrl,
                    it.video.coverUrl,
                )
                videoListData.add(bean)
            }
        }
        return videoListData
    }


    /**
     * 字符串转换为视频列表对象
     */
    fun convertStringToVideoBeanList(videoBeanList: List<String>): ArrayList<VideoDetailsBean> {
        val data = ArrayList<VideoDetailsBean>()
        videoBeanList.forEach {
            // Each string is parsed with the shared Gson instance. A string that is not valid JSON
            // makes Gson throw, which ends the whole conversion with no partial result.
            data.add(GsonUtils.get().fromJson(it, VideoDetailsBean::class.java))
        }
        return data
    }

    /**
     * 视频对象转换为字符串列表
     */
    fun convertVideoToStringList(data: List<VideoDetailsBean>): ArrayList<String> {
        val stringList = ArrayList<String>()
        data.forEach {
            // Applies the same postId and video filter as convertVideoListData. A round trip
            // through convertStringToVideoBeanList therefore keeps only beans that have both.
            if (it.postId != null && it.video != null) {
                stringList.add(GsonUtils.get().toJson(it))
            }
        }
        return stringList
    }

    fun likedPost(
        pageNum: Int,
        pageSize: Int,
        userId: String,
        layoutIf: Boolean,
        callback: (postsList: List<Content>) -> Unit
    ) {
        viewModelScope.launch {
            // The four arguments are passed straight through, and the post list goes to the
            // callback unchanged.
            mRepository.likedPost(pageNum, pageSize, userId, layoutIf)
                .catch { it.printStackTrace() }
                .collect { callback.invoke(it) }
        }
    }

    fun postMyCreated(pageNum: Int, pageSize: Int, userId: String?, layoutIf: Boolean, callback: (List<Content>) -> Unit) {
        viewModelScope.launch {
            // userId may be null here, unlike in likedPost, and is passed on as given.
            mRepository.postMyCreated(pageNum, pageSize, userId, layoutIf)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    fun favoritePost(pageNum: Int, pageSize: Int, userId: String?, layoutIf: Boolean, callback: (List<Content>) -> Unit) {
        viewModelScope.launch {
            // Same shape as postMyCreated, sent to the favorites query.
            mRepository.favoritePost(pageNum, pageSize, userId, layoutIf)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    fun danmuData(postId: Int, userId: Int?,duration: Long) {
        viewModelScope.launch {
            // Results are handed to DanmuDataCollector together with this ViewModel and userId,
            // not to a callback.
            mRepository.danmuData(postId)
                .catch { it.printStackTrace() }
                .collect(DanmuDataCollector(this@UGSCViewModel, userId))
        }
    }

    fun sendDanmu(postId: Int, timeMsel: Long, content: String) {
        viewModelScope.launch {
            // Runs sendDanmuRequest inside viewModelScope, so the send is cancelled if the
            // ViewModel is cleared first.
            sendDanmuRequest(postId, timeMsel, content)
        }
    }

    fun copyrightHistory(postId: Int, pageIndex: Int, pageSize: Int,downIf:Boolean=false, callback: (List<CopyrightHistoryItemBean>) -> Unit) {
        viewModelScope.launch {
            // downIf defaults to false. All arguments and the callback go to loadCopyrightHistory
            // inside viewModelScope.
            loadCopyrightHistory(postId, pageIndex, pageSize, downIf, callback)
        }
    }

    fun getVideoExtraContent(postId: Int, callback: (VideoExtraContentResBean) -> Unit) {
        viewModelScope.launch {
            // The extra content bean goes to the callback unchanged. A failure prints a stack
            // trace and skips it.
            mRepository.getVideoExtraContent(postId)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    fun getPublishRecommendLabels(callback: (List<String>) -> Unit) {
        viewModelScope.launch {
            // The label list is passed on unchanged.
            mRepository.getPublishRecommendLabels()
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    fun getPublishPrepare(callback: (PublishPrepareResBean) -> Unit) {
        viewModelScope.launch {
            // A failed prepare request only prints a stack trace, so the caller gets no callback.
            mRepository.getPublishPrepare()
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    fun getCreationList(postId: Int, pageNum: Int, pageSize: Int, callback: (List<VideoDetailsBean>) -> Unit) {
        viewModelScope.launch {
            // The paging arguments and callback go to loadCreationList inside viewModelScope.
            loadCreationList(postId, pageNum, pageSize, callback)
        }
    }

    fun getRecommendUser(callback: (RecommendUserResBean) -> Unit) {
        viewModelScope.launch {
            // The response goes to the callback unchanged. A failure prints a stack trace and
            // skips it.
            mRepository.getRecommendUser()
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    /**
     * 每日限量推荐轮播用户
     */
    fun getCircularRecommendUser(callback: (List<RecommendUserCircularBean>) ->
    Unit) {
        viewModelScope.launch {
            mRepository.getCircularRecommendUser().catch {
            }.collect {
                // Errors caught above are dropped and the callback is never called.
                mViewState.update = true
                // mViewState.update is set before the callback and only on success.
                callback.invoke(it)
            }
        }
    }

    /**
     * 下载视频到应用的下载目录，文件名为 postId.mp4
     * @param postId Int
     * @param videoPath String
     * @param callback Function3<Int, String, Int, Unit>
     */
    fun downloadVideo(postId: Int, videoPath: String, callback: (Int,
                                                                 String, Int) -> Unit) {
        // The file name is the post id, so downloading the same post again targets the same path.
        // For example, post 42 is saved as 42.mp4 in the app's external Downloads folder.
        val file = File(BaseApplication.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "$postId.mp4")
        // One automatic retry, and progress is reported at most every 300 ms. Callback codes are
        // DOWNLOAD_CALLBACK_PROGRESS with a percent, DOWNLOAD_CALLBACK_SUCCESS with the file path,
        // and DOWNLOAD_CALLBACK_ERROR for failed.
        // Pending, paused and warn report nothing.
        FileDownloader.getImpl().create(videoPath)
            .setAutoRetryTimes(1)
            .setCallbackProgressMinInterval(300)
            .setPath(file.absolutePath)
            .setListener(object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                }

                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    // The multiplication is done in Long because soFarBytes * 100 would overflow
                    // Int above about 21.4 million bytes. For example, 1,572,864 of 3,145,728
                    // bytes gives 157,286,400 / 3,145,728 = 50. An unknown or zero total reports
                    // 0.
                    val progress = if (totalBytes > 0) (soFarBytes.toLong() * 100 / totalBytes).toInt() else 0
                    // The message is a fixed "downloading". Only the third argument carries the
                    // percentage.
                    callback.invoke(DOWNLOAD_CALLBACK_PROGRESS, "downloading", progress)
                }

                override fun completed(task: BaseDownloadTask?) {
                    // Reports 100 and the absolute path of the saved file, so the caller can open
                    // it directly.
                    callback.invoke(DOWNLOAD_CALLBACK_SUCCESS, file.absolutePath, 100)
                }

                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    // The Throwable is not forwarded. Callers get only the error code, the fixed
                    // text "failed" and a progress of 0.
                    callback.invoke(DOWNLOAD_CALLBACK_ERROR, "failed", 0)
                }

                override fun warn(task: BaseDownloadTask?) {
                }
            }).start()
    }

    /**
     *标签数据获取
     */
    fun searchLabelFeeds(
        type: Int,
        label: String?,
        pageNum: Int,
        pageSize: Int,
        callback: (List<VideoDetailsBean>) -> Unit,
    ) {
        viewModelScope.launch {
            // label may be null. TopicReq takes type, label, page number and page size in that
            // order.
            mRepository.searchLabelFeeds(TopicReq(type, label,
                pageNum, pageSize)).catch {
            }.collect {
                mViewState.update = true
                // A missing postDetailList becomes an empty list, so the callback receives a list
                // rather than null.
                callback.invoke(it.postDetailList.orEmpty())
            }
        }
    }

    /**
     * 添加历史记录
     */
    fun addHistoryRecord(postId: String?) {
        // Null or empty ids return at once without a request. A non-empty id must be a decimal
        // number, because toLong throws on any other text.
        if (!postId.isNullOrEmpty()) {
            viewModelScope.launch {
                mRepository.addHistoryRecord(HistoryRecordReq(
                    targetId = postId.toLong()
                )).catch {
                }.collect {

                }
            }
        }
    }

    /**
     * 是否直播
     */
    fun checkIsLiving(roomNum: Int, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            mRepository.checkIsLiving(roomNum).catch {
            }.collect {
                // mViewState.update is set only when a live status arrives. Errors leave it
                // untouched and skip the callback.
                mViewState.update = true
                callback.invoke(it)
            }
        }
    }

    /**
     *
     * @param videoId Long
     * @param callback Function1<VideoCollectionResp, Unit>
     */
    fun queryVideoCollection(videoId: Long, callback:
        (VideoCollectionResp) -> Unit) {
        viewModelScope.launch {
            mRepository.queryVideoCollection(videoId).catch {
                callback.invoke(Gson().fromJson(Gson().toJson(it),
                    VideoCollectionResp::class.java))
            }.collect {
                // A successful response goes to the callback as it is.
                callback.invoke(it)
            }
        }
    }

    /**
     * 获取合集-相关视频列表
     * @param videoId Long?
     * @param callback Function1<CollectionRelatedVideosResp, Unit>
     */
    fun queryCollectionVideos(
        collectionId: Long, videoId: Long?,
        pageNum: Int,
        callback: (CollectionRelatedVideosResp) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.queryCollectionVideos(collectionId,
                videoId, pageNum).catch {
                callback.invoke(Gson().fromJson(Gson().toJson(it),
                    CollectionRelatedVideosResp::class.java))
            }.collect {
                // A successful response goes to the callback as it is.
                callback.invoke(it)
            }
        }
    }
    fun behaviorTodo(req: ShareTodoReq, callback: (String) -> Unit) {
        viewModelScope.launch {
            behaviorRepository.behaviorTodo(req).catch {
            }.collect {

                // As in checkIsLiving, the view-state flag is set only on a successful emission,
                // just before the callback.
                mViewState.update = true
                callback.invoke(it)
            }
        }
    }

    fun getPostDetail(
        postId: String,
        userId: Int,
        callback: (PostDetailBean) -> Unit
    ) {
        viewModelScope.launch {
            // Same request as the two-argument getPostDetail, but the result goes only to the
            // callback and postDetail stays unchanged.
            mRepository.getPostDetail(postId, userId)
                .catch { }
                .collect { callback(it) }
        }
    }
}
