/*
 * Wraps the home module's remote calls in flows. Most methods call one HomeApiService endpoint
 * through mApi, pass the response's code and msg to responseCodeExceptionHandler, and emit the
 * payload through the request builder inherited from HttpBaseRepository. Methods differ mainly in
 * where emit sits: after the handler returns, inside the handler's block (so emission depends on
 * the handler running it), or with no handler call at all (so the payload is emitted whatever the
 * code). A few methods hand the FlowCollector and the repository to helper functions instead of
 * calling mApi inline. The class holds no state beyond mApi, so its methods need no particular
 * call order.
 */
package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.LivingDto
import com.aldafen.ssm.common.bean.LoginSuccessfulBean
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.viewmodel.HttpBaseRepository
import com.aldafen.ssm.module.home.net.HomeApiService
import com.aldafen.ssm.module.home.net.bean.LiveCheckOutageExit

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.AppVersionResponse
import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.BindUserInfo
import com.aldafen.ssm.common.bean.CriticizeFeedsResp
import com.aldafen.ssm.common.bean.CriticizeStarResp
import com.aldafen.ssm.common.bean.EmptyRequest
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.InteractChatRequest
import com.aldafen.ssm.common.bean.InteractScoreRequest
import com.aldafen.ssm.common.bean.InviteChatRequest
import com.aldafen.ssm.common.bean.MessageHomeOverBean
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostInviationListBean
import com.aldafen.ssm.common.bean.PrivacyBeanResponse
import com.aldafen.ssm.common.bean.QueryAppMenuResponse
import com.aldafen.ssm.common.bean.QueryListResponse
import com.aldafen.ssm.common.bean.SearchFeedBackRequest
import com.aldafen.ssm.common.bean.SetTeenPasswordRequest
import com.aldafen.ssm.common.bean.SuggestionResponse
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.ResponseCodeEnum
import com.aldafen.ssm.common.pay.CreateOrderRequest
import com.aldafen.ssm.common.pay.CreateOrderRes
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.PostDetailBean
import com.aldafen.ssm.common.ui.comment.ShowSelfListPagBean
import com.aldafen.ssm.module.home.net.bean.ActivityLaunchPageResp
import com.aldafen.ssm.module.home.net.bean.FeedGlobalResBean
import com.aldafen.ssm.module.home.net.bean.FeedListBean
import com.aldafen.ssm.module.home.net.bean.FollowUsersListBean
import com.aldafen.ssm.module.home.net.bean.InviteCheckListResponse
import com.aldafen.ssm.module.home.net.bean.PayAllSuccessBean
import com.aldafen.ssm.module.home.net.bean.PostFeedListBody
import com.aldafen.ssm.module.home.net.bean.PostGlobalFeedRequestBody
import com.aldafen.ssm.module.home.net.bean.PostTypeResponse
import com.aldafen.ssm.module.home.net.bean.RecommendSearchResBean
import com.aldafen.ssm.module.home.net.bean.SysActivityBannerResp
import com.aldafen.ssm.module.home.net.bean.SysActivityInfo
import com.aldafen.ssm.module.home.net.bean.TXFaceInfoBean
import com.aldafen.ssm.module.home.net.bean.UpDataUserInfoPost
import com.aldafen.ssm.module.home.net.bean.UserDetailBean
import com.aldafen.ssm.module.home.net.bean.VerifyIdPost
import com.aldafen.ssm.module.home.net.bean.group.GroupDetailBean
import com.aldafen.ssm.module.home.net.bean.group.GroupInfoRequest
import com.aldafen.ssm.push.PushBindTokenBean
import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector

@Singleton
class HomeRepository @Inject constructor(internal val mApi : HomeApiService) : HttpBaseRepository() {

    /**
     * This is the pattern most methods share: the API call runs, then responseCodeExceptionHandler
     * gets the code and msg with an empty block, then emit follows on the next line. The payload
     * is therefore emitted whenever the handler returns normally. The method is not marked
     * suspend, so it can be called from plain code; the API call itself is made inside the request
     * block.
     */
    fun queryLiveInfo(roomNum: Int): Flow<LivingDto> =
        request {
            val response = mApi.queryLiveInfo(roomNum)
            responseCodeExceptionHandler(response.code,response.msg) { }
            emit(response.data)
        }

    fun checkIsExistLiving(): Flow<LiveCheckOutageExit> =
        request {
            val response = mApi.checkIsExistLiving()
            responseCodeExceptionHandler(response.code,response.msg) { }
            emit(response.data)
        }

    /**
     * Here emit sits inside the handler's block, so data reaches the collector only if
     * responseCodeExceptionHandler invokes that block. If the handler returns without calling it,
     * the flow ends with nothing emitted.
     */
    fun continueLive(): Flow<Any> =
        request {
            val response = mApi.continueLive()
            responseCodeExceptionHandler(response.code,response.msg) {
                emit(response.data)
            }
        }

    fun endLive(liveRecordDetailId : Int): Flow<Boolean> =
        request {
            val response = mApi.endLive(liveRecordDetailId)
            responseCodeExceptionHandler(response.code,response.msg) { }
            // Emits a Boolean derived from the code instead of the payload: code 200 gives true,
            // and any other code that gets past the handler gives false.
            emit(response.code == 200)
        }

    /**
     * Declared suspend, so callers need a coroutine even to obtain the flow. The four methods
     * above can be called from plain code.
     */
    suspend fun getSsoStep(token: String): Flow<LoginSuccessfulBean> =
        request {
            val response = mApi.getSsoStep(token)
            responseCodeExceptionHandler(response.code, response.msg) { }
            emit(response.data)
        }

    suspend fun getImToken(userId: String): Flow<String> =
        request {
            val response = mApi.getImToken(userId)
            responseCodeExceptionHandler(response.code, response.msg) { }
            emit(response.data)
        }


    /**
     * No return type is declared on this method, so the explicit request<FeedListBean> type
     * argument is what fixes the element type of the returned flow.
     */
    suspend fun postFeedFlows(body: PostFeedListBody)= request<FeedListBean> {
        val response=mApi.postFeedFlows(body)
        responseCodeExceptionHandler(
            response.code,
            response.msg,
            requestType = { }
        )
        emit(response.data)

    }

    suspend fun postFollowfeeds(body: PostFeedListBody)= request<FeedListBean>{
        val response=mApi.postFollowfeeds(body)
        responseCodeExceptionHandler(
            response.code,
            response.msg,
            requestType = { }
        )
        emit(response.data)
    }

    suspend fun getRecommendUsers()= request<FollowUsersListBean> {
        val response=mApi.getRecommendUsers()
        responseCodeExceptionHandler(
            response.code,
            response.msg,
            requestType = { }
        )
        emit(response.data)
    }

    suspend fun getSearchFeeds(body: PostFeedListBody)= request<FeedListBean> {
        val response=mApi.getSearchFeeds(body)
        responseCodeExceptionHandler(
            response.code,
            response.msg,
            requestType = { }
        )
        emit(response.data)
    }

    suspend fun getRecommendSearch()= request<RecommendSearchResBean>{
        val response=mApi.getRecommendSearch()
        responseCodeExceptionHandler(
            response.code,
            response.msg,
            requestType = { }
        )
        emit(response.data)
    }

    suspend fun getFollowUsers(id: Int, cancel: Boolean)= request<String> {
        val response=mApi.getFollowUsers(id,cancel)
        responseCodeExceptionHandler(
            response.code,
            response.msg,
            requestType = { }
        )
        emit(response.data)
    }

    /**
     * 获取位置动态列表
     * 成功返回数据：FeedListBean
     */
    suspend fun postLbsfeeds(body: PostFeedListBody): Flow<FeedListBean> =
        request {
            // run makes the response the receiver, so code, msg and data refer to its fields. The
            // behaviour matches the explicit-val pattern above.
            mApi.postLbsfeeds(body).run {
                responseCodeExceptionHandler(code, msg, requestType = { })
                emit(data)
            }
        }

    /**
     * 获取用户资料
     * 成功返回数据：UserDetailBean
     */
    suspend fun getUserDetail(body: String): Flow<UserDetailBean> =
        request {
            mApi.getUserDetail(body).run {
                responseCodeExceptionHandler(code, msg, requestType = { })
                emit(data)
            }
        }

    /**
     * 获取群详情
     * 成功返回数据：GroupDetailBean
     */
    suspend fun getGroupDetail(groupId: String): Flow<GroupDetailBean> =
        request {
            mApi.getGroupDetail(groupId).run {
                responseCodeExceptionHandler(code, msg, requestType = { })
                emit(data)
            }
        }

    // Emits the data directly, without checking the response code
    suspend fun getPostDetail(postId: String, userId:Int?): Flow<PostDetailBean> = request {
        mApi.getPostDetail(postId, userId).run {
            emit(data)
        }
    }

    /**
     * This String? overload checks the code before emitting, and produces a VideoDetailsBean
     * rather than a PostDetailBean.
     */
    suspend fun getPostDetail(postId: String,userId:String?): Flow<VideoDetailsBean> = request {
        mApi.getPostDetail(postId, userId).run {
            responseCodeExceptionHandler(code, msg, requestType = { })
            emit(data)
        }
    }


    /**
     * 获取群邀请链接
     * 成功返回数据：String
     */
    suspend fun getJoinInvitation(postId: String): Flow<String> =
        request {
            mApi.getJoinInvitation(postId).run {
                responseCodeExceptionHandler(code, msg, requestType = { })
                emit(data)
            }
        }

    //更新用户信息
    suspend fun postUpDateInfo(postId: UpDataUserInfoPost): Flow<String> = request {

        val map = mApi.postUpDateInfo(postId)
        responseCodeExceptionHandler(map.code, map.msg) { }
        emit(map.data)
    }

    //证件实人
    suspend fun postVerifID(postId: VerifyIdPost): Flow<String> = request {
        val map = mApi.postVerifID(postId)
        responseCodeExceptionHandler(map.code, map.msg) { }

        emit(map.data)
    }

    //  查询实人认证结果
    suspend fun getQueryResult(postId: String): Flow<String> = request {
        val map = mApi.getQueryResult(postId)
        responseCodeExceptionHandler(map.code, map.msg) { }
        emit(map.data)
    }

    // 查看用户注册邀请数量
    suspend fun getInviteList(postId: String): Flow<PostInviationListBean> = request {
        val map = mApi.getInviteList(postId)
        responseCodeExceptionHandler(map.code, map.msg) { }
        emit(map.data)
    }

    //腾讯 证件实人
    suspend fun postTXVerifID(postId: VerifyIdPost): Flow<TXFaceInfoBean> = request {
        val map = mApi.postTXVerifID(postId)
        responseCodeExceptionHandler(map.code, map.msg) { }
        emit(map.data)
    }

    //腾讯 查询实人识别结果
    suspend fun checkTXVerifID(postId: VerifyIdPost): Flow<TXFaceInfoBean> = request {
        val map = mApi.checkTXVerifID(postId)
        responseCodeExceptionHandler(map.code, map.msg) { }
        emit(map.data)
    }



    /**
     * 首页
     */

    /**
     * 获取人脸识别最终结果
     */
    suspend fun getTXQueryResult(
        postId: String,
    ): Flow<String>{
        return request{
            val result = mApi.getTXQueryResult(postId)
            // Emits before the handler sees the code. 400 and 200 each map to a fixed text. The
            // two face-check enum codes are emitted as their own numbers converted to text: a code
            // equal to AUTHENTICATION_CHECK_FACE.code comes out as that number's decimal string.
            // Any other code emits nothing here and is left to the handler.
            when (result.code) {
                400 -> emit("认证失败")
                200 -> emit("认证成功")
                ResponseCodeEnum.AUTHENTICATION_CHECK_FACE.code -> emit(ResponseCodeEnum.AUTHENTICATION_CHECK_FACE.code.toString())
                ResponseCodeEnum.AUTHENTICATION_FACE_NOT_MATCH.code -> emit(ResponseCodeEnum.AUTHENTICATION_FACE_NOT_MATCH.code.toString())
            }
            // Runs after the when, so for a failing code the collector has already received the
            // fixed 400 text or an enum code string before the handler acts on it.
            responseCodeExceptionHandler(result.code, result.msg) {}
        }
    }

    /**
     * 两要素实名认证
     */
    suspend fun posttwoElementRealNameAuthentication(
        postId: VerifyIdPost,
    ): Flow<String>{
        return request{
            val result = mApi.posttwoElementRealNameAuthentication(postId)
            // Same ordering as getTXQueryResult, but only 400 and 200 are mapped. Every other code
            // emits nothing before the handler runs.
            when (result.code) {
                400 -> emit("认证失败")
                200 -> emit("认证成功")
            }
            responseCodeExceptionHandler(result.code, result.msg) {}
        }
    }

    suspend fun getBindInfo(): Flow<BindUserInfo> {
        return request {
            val s = mApi.getBindInfo()
            responseCodeExceptionHandler(s.code, s.msg) {
                emit(s.data)
            }
        }
    }


    /*** 设备收藏 */
    suspend fun collect(deviceId :String ,originalDeviceId: String): Flow<String?> {
        return request {
            // Named arguments keep deviceId and originalDeviceId from being swapped, since both
            // are Strings.
            val listData = mApi.collect(deviceId = deviceId,originalDeviceId = originalDeviceId)
            responseCodeExceptionHandler(listData.code, listData.msg) {}
            emit(listData.data)
        }
    }



    /**** 亮相 */
    suspend fun getShowSelfList(postId :String ,pageNum: String,pageSize :String): Flow<ShowSelfListPagBean> {
        return request {
            val listData = mApi.getShowSelfList(postId = postId, type = pageNum, page = pageSize)
            responseCodeExceptionHandler(listData.code, listData.msg) {}
            emit(listData.data)
        }
    }

    /*** 付款 */
    suspend fun allPayed(groupId: String,allPayed :Boolean): Flow<String?> {
        return request {
            val listData = mApi.allPayed(postId = groupId, pageNum = allPayed)
            responseCodeExceptionHandler(listData.code, listData.msg) {}
            emit(listData.data)
        }
    }
    suspend fun allPayedMember(groupId: String): Flow<PayAllSuccessBean> = request {
        val response =
            mApi.allPayedMember(groupId).also {
                responseCodeExceptionHandler(
                    it.code,
                    it.msg,
                    requestType = {}
                )
            }
        emit(response.data)
    }

    suspend fun unJoin(groupId: String): Flow<String> = request {
        val response =
            mApi.unJoin(groupId).also { responseCodeExceptionHandler(it.code, it.msg, requestType = {}) }
        emit(response.data)
    }

    suspend fun queryByCommentId(commentId: Int, excludeCommentIds: String): Flow<CommentListBean> = request {
        val response =
            mApi.queryByCommentId(commentId,excludeCommentIds).also { responseCodeExceptionHandler(it.code, it.msg, requestType = {}) }
        emit(response.data)
    }

    suspend fun fans(pageNum: Int, type: String, mutuallyFirstIf:Boolean): Flow<FanListBean> =     request {
        // Delegates to emitFans and passes this FlowCollector, so that function does the emitting.
        // The argument order there is type before pageNum, the reverse of this method's
        // parameters.
        emitFans(this, type, pageNum, mutuallyFirstIf)
    }

    suspend fun fans(pageNum: Int, pageSize: Int,  search:String): Flow<FanListBean> = request {
        // Calls the three-argument friends endpoint with paging and a search term, unlike the
        // one-argument call in friends(pageNum) further down. Overload resolution tells the two
        // fans methods apart by parameter types: (Int, Int, String) here versus (Int, String,
        // Boolean) above.
        val response =
            mApi.friends(pageNum,pageSize,search).also {
                // the list is emitted only once the response code has been accepted
                responseCodeExceptionHandler(it.code,it.msg, requestType = { emit(it.data) })
            }
    }

    suspend fun followedUserId(followedUserId: String, cancel: String): Flow<String> = request {
        val response =
            mApi.followedUserId(followedUserId,cancel).also {
                responseCodeExceptionHandler(it.code,it.msg, requestType = {})
            }

        emit(response.data)
    }

    suspend fun followStatus(followedUserId: String, followerUserId: String): Flow<String> = request {
        val response =
            mApi.followStatus(followerUserId,followedUserId).also {
                responseCodeExceptionHandler(it.code,it.msg, requestType = {})
            }

        emit(response.data)
    }

    /**
     * Update group info.
     */
    suspend fun updateGroupInfo(body: GroupInfoRequest): Flow<String?> {
        return request {
            val resp = mApi.updateGroupInfo(body)
            // Throws when the response code signals a failed request
            responseCodeExceptionHandler(resp.code, resp.msg) {
            }
            // Reached only if responseCodeExceptionHandler returns, and then resp.data is emitted
            // even though the handler's block is empty.
            emit(resp.data)
        }
    }

    /**
     * Retrieve the vod sign.
     */
    suspend fun getTxVodSign(): Flow<String?> {
        return request {
            val resp = mApi.getTxVodSign()
            // Throws when the response code signals a failed request
            responseCodeExceptionHandler(resp.code, resp.msg) {
            }
            emit(resp.data)
        }
    }

    /**
     * Apply the paid plus meili option for the target user in the group.
     */
    suspend fun allPayedPlusMeili(groupId: String, targetUserId: Int): Flow<String?> {
        return request {
            val resp = mApi.allPayedPlusMeili(groupId, targetUserId)
            // Throws when the response code signals a failed request
            responseCodeExceptionHandler(resp.code, resp.msg) {
            }
            emit(resp.data)
        }
    }

    /**
     * Create a feed post.
     */
    suspend fun postFeedCreate(body: PostFeed): Flow<String?> {
        return request {
            val resp = mApi.postFeedCreate(body)
            // Throws when the response code signals a failed request
            responseCodeExceptionHandler(resp.code, resp.msg) {
            }
            emit(resp.data)
        }
    }

    /**
     * Modify Post
     */
    suspend fun postFeedUpdate(body: PostFeed) = safeApiCall {
        mApi.postFeedUpdate(body)
    }

    /**
     * Delete Post
     */
    suspend fun postDelete(postId: String): Flow<String?> {
        return request {
            val resp = mApi.postDelete(postId)
            // Throws when the response code signals a failed request
            responseCodeExceptionHandler(resp.code, resp.msg) {
            }
            emit(resp.data)
        }
    }


    /**
     * 获取文章类型
     */
    suspend fun postType(groupId: String): Flow<PostTypeResponse> {
        return request<PostTypeResponse> {
            var postApi: BaseResponse<PostTypeResponse> = mApi.postType(groupId)
            responseCodeExceptionHandler(
                code = postApi.code,
                msg = postApi.msg,
                requestType = { }
            )
            emit(postApi.data)
        }
    }


    /**
     * 不喜欢帖子
     */
    suspend fun dislikePost(postId: String): Flow<String> {
        return request<String> {
            var dislikePost: BaseResponse<String> = mApi.dislikePost(postId)
            responseCodeExceptionHandler(
                code = dislikePost.code,
                msg = dislikePost.msg,
                requestType = { }
            )
            emit(dislikePost.data)
        }
    }

    /**
     * 不喜欢作者
     */
    suspend fun dislikeAuthor(userId: String): Flow<String> {
        return request<String> {
            var dislikeAuthor: BaseResponse<String> = mApi.dislikeAuthor(userId)
            responseCodeExceptionHandler(
                code = dislikeAuthor.code,
                msg = dislikeAuthor.msg,
                requestType = { }
            )
            emit(dislikeAuthor.data)
        }
    }

    /**
     * 通过名称查询详细信息
     */
    suspend fun queryList(
        names: Array<String>,
        group: String
    ): Flow<List<QueryListResponse>> {
        return request<List<QueryListResponse>> {
            var queryList: BaseResponse<List<QueryListResponse>> =
                mApi.queryList(names, group)
            // No responseCodeExceptionHandler call: the payload is emitted whatever code came
            // back, so a failed response can reach the collector as its data value.
            emit(queryList.data)
        }
    }

    /**
     *检查更新
     */
    suspend fun getLatestVersion(appVersion: String,ssmChannel:String): Flow<AppVersionResponse> {
        return request<AppVersionResponse> {
            var latestVersion: BaseResponse<AppVersionResponse> =
                mApi.getLatestVersion(appVersion, "android",ssmChannel)
            emit(latestVersion.data)
        }
    }

    /**
     * 获取自定义广播的详情信息
     */
    suspend fun getPostType(postType: String): Flow<String> {
        return request<String> {
            var postDetail: BaseResponse<String> = mApi.getPostType(postType)
            // Another unchecked call: data is emitted without looking at code or msg.
            emit(postDetail.data)
        }
    }

    suspend fun download(channel: String): Flow<String> {
        return request<String> {
            // download follows the same unchecked pattern as getPostType.
            var download: BaseResponse<String> = mApi.download(channel)
            emit(download.data)
        }
    }

    suspend fun checkInInvite(postId: Int, checkIf: Boolean): Flow<String> {
        return request<String> {
            // Hands this FlowCollector and the repository itself to checkInInviteFlow, which does
            // the emitting. this@HomeRepository is needed because inside the request block, this
            // refers to the collector.
            checkInInviteFlow(this, checkIf, this@HomeRepository, postId)
        }
    }
    suspend fun checkInPageQuery(postId: Int, pageNum: Int, checkInIf: Boolean) : Flow<InviteCheckListResponse> {
        return  request {
            // The fourth argument is fixed at 5, and the code is not checked before the payload is
            // emitted.
            val response = mApi.checkInPageQuery(postId, pageNum, checkInIf,5)
            emit(response.data)
        }
    }

    suspend fun queryAppMenu(
        longitude: Double,
        latitude: Double,
    ): Flow<ArrayList<QueryAppMenuResponse>> {
        return request {
            val response = mApi.queryAppMenu(
                longitude = longitude,
                latitude = latitude
            )
            // Logs the name of the thread the request block runs on. This happens after the API
            // call returns and before the code is handled.
            L.i("request queryAppMenu:" + Thread.currentThread().getName())
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    suspend fun activite(deviceId: String): Flow<String?> {
        return request {
            val response = mApi.activite(deviceId)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    suspend fun loginDevice(): Flow<LoginSuccessfulBean?> {
        return request {
            val response = mApi.loginDevice()
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    suspend fun childrenModel(params: SetTeenPasswordRequest): Flow<String?> {
        return request {
            val response = mApi.childrenModel(params)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    suspend fun childrenModelEnable(params: SetTeenPasswordRequest): Flow<String?> {
        return request {
            val response = mApi.childrenModelEnable(params)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    suspend fun bindInviteCode(inviteCode: String, invitePostId:String,type:String) : Flow<String> {
        return request {
            val response = mApi.bindInviteCode(type, inviteCode,invitePostId)
            // The response is fetched but never read. The flow emits an empty string as soon as
            // the call returns, so collectors learn only that the call returned.
            emit("")
        }
    }

    suspend fun interactChat(params: InteractChatRequest): Flow<String> = request {
        // Same as bindInviteCode: the result of interactChat is dropped and an empty string is
        // emitted.
        mApi.interactChat(params)
        emit("")
    }

    suspend fun inviteChat(params: InviteChatRequest): Flow<String> = request {
        // inviteChat likewise ignores its response and emits the same constant.
        mApi.inviteChat(params)
        emit("")
    }

    suspend fun conditionIsOk(toUserId:Int): Flow<Boolean> = request {
        val apiResponse = mApi.conditionIsOk(toUserId)
        // The Boolean payload is emitted only from inside the handler's block, so a collector may
        // see no value at all when the block is not run.
        responseCodeExceptionHandler(apiResponse.code, apiResponse.msg) {
            emit(apiResponse.data)
        }
    }
    suspend fun interactScore(params: InteractScoreRequest): Flow<String> = request {
        val apiResponse = mApi.interactScore(params)
        responseCodeExceptionHandler(apiResponse.code, apiResponse.msg) {
            emit(apiResponse.data)
        }

    }

    suspend fun postMyPersonal(): Flow<MyPersonalCenterBean> = request {
        val apiResponse = mApi.postMyPersonal()
        responseCodeExceptionHandler(apiResponse.code, apiResponse.msg) {
            emit(apiResponse.data)
        }
    }

    suspend fun createOrder(params: CreateOrderRequest,payType:Int): Flow<CreateOrderRes> = request {
        // Like checkInInvite, passes the collector and this@HomeRepository to createOrderCollect.
        // payType is passed before params, the reverse of this method's parameter order.
        createOrderCollect(this, this@HomeRepository, payType, params)
    }

    suspend fun getPrivacy(): Flow<PrivacyBeanResponse> = request {
        val apiResponse = mApi.getPrivacy()
        responseCodeExceptionHandler(apiResponse.code, apiResponse.msg) {
        }
        //自己处理结果回调，以下代码必须要有
        emit(apiResponse.data)

    }

    suspend fun postOverViewMessage(): Flow<MessageHomeOverBean> = request {
        val apiResponse = mApi.postOverViewMessage()
        responseCodeExceptionHandler(apiResponse.code, apiResponse.msg) {
        }
        //自己处理结果回调，以下代码必须要有
        emit(apiResponse.data)

    }

    /**
     * 得到pushtype
     */
    suspend fun pushGetVendorType(): Flow<Int?> {
        return request {
            val response = mApi.pushGetVendorType()
            responseCodeExceptionHandler(response.code, response.msg) { }
            // The element type is Int?, so a null payload is passed on to collectors as null
            // rather than being rejected here.
            emit(response.data)
        }
    }

    /**
     * 绑定token
     */
    suspend fun pushBindToken(req: PushBindTokenBean): Flow<Any?> {
        // Declared as Flow<Any?>, so whatever payload the bind call returns, including null, is
        // emitted untyped after the handler returns.
        return request {
            val response = mApi.pushBindToken(req)
            responseCodeExceptionHandler(response.code, response.msg) { }
            emit(response.data)
        }
    }

    //全局搜索动态
    suspend fun getGlobalSearchFeeds(body:PostGlobalFeedRequestBody): Flow<FeedGlobalResBean> {

        return request {
            val res=  mApi.getSearchGlobalFeeds(body)
            responseCodeExceptionHandler(res.code, res.msg) { }
            emit(res.data)
        }
    }

    //关注用户
    suspend fun concernUser(id:Int,cancel:String): Flow<String> {

        return request {
            val res=  mApi.concernUser(id,cancel)
            responseCodeExceptionHandler(res.code, res.msg) { }
            emit(res.data)
        }
    }
    //添加用户反馈
    suspend fun addFeedback(request: SearchFeedBackRequest): Flow<SuggestionResponse> {

        return request {
            val res=  mApi.addFeedback(request)
            responseCodeExceptionHandler(res.code, res.msg) { }
            emit(res.data)
        }
    }
    //搜索界面搜索词
    suspend fun searchTerms(request:String): Flow<ArrayList<String>> {

        return request {
            val response=  mApi.searchTerms(request)
            // 结果在处理回调中发出
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    /** 退出登录 */
    suspend fun logout(): Flow<String> = request<String> {
        // Sends a newly built EmptyRequest as the body, and emits the payload only from inside the
        // handler's block.
        val resp = mApi.logout(EmptyRequest())
        responseCodeExceptionHandler(resp.code, resp.msg) {
            emit(resp.data)
        }
    }


    /** 我的关注 */
    suspend fun friends(pageNum: Int): Flow<FanListBean> = request<FanListBean> {
        // Uses the one-argument friends endpoint, distinct from the three-argument one used by
        // fans(pageNum, pageSize, search). Here emit follows the handler instead of sitting inside
        // its block.
        val resp = mApi.friends(pageNum)
        responseCodeExceptionHandler(resp.code, resp.msg) {
        }
        emit(resp.data)
    }

    /** 获取投票feeds */
    fun getCriticizeFeeds(): Flow<List<CriticizeFeedsResp>> = request<List<CriticizeFeedsResp>> {
        val resp = mApi.getCriticizeFeeds()
        responseCodeExceptionHandler(resp.code, resp.msg) {
            emit(resp.data)
        }
    }

    /** 获取投票星星 */
    fun getCriticizeStar(): Flow<CriticizeStarResp> = request<CriticizeStarResp> {
        val resp = mApi.getCriticizeStar()
        responseCodeExceptionHandler(resp.code, resp.msg) {
            emit(resp.data)
        }
    }

    /** 启动图 */
    fun getLaunchPage(): Flow<ActivityLaunchPageResp> = request<ActivityLaunchPageResp> {
        val resp = mApi.getLaunchPage()
        responseCodeExceptionHandler(resp.code, resp.msg) {
            emit(resp.data)
        }
    }

    /** 获取活动列表 */
    fun getActivityBannerList(): Flow<SysActivityBannerResp> = request<SysActivityBannerResp> {
        val resp = mApi.getActivityBannerList()
        responseCodeExceptionHandler(resp.code, resp.msg) {
        }
        // Emits after the handler returns, unlike the neighbouring getLaunchPage and
        // queryActivityDetail, which emit only from inside the block.
        emit(resp.data)
    }

    /** 获取活动详细信息 */
    fun queryActivityDetail(activityId: Int): Flow<SysActivityInfo> = request<SysActivityInfo> {
        // activityId is the only input. The detail is emitted only if the handler runs its block.
        val resp = mApi.queryActivityDetail(activityId)
        responseCodeExceptionHandler(resp.code, resp.msg) {
            emit(resp.data)
        }
    }
}
