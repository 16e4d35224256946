/*
 * Wraps calls on the injected UgscApiService in Flows built by the inherited request block, which
 * has emit in scope. Most blocks call one API method, pass the response's code and msg to
 * responseCodeExceptionHandler, and emit the response's data to the collector. The methods differ
 * mainly in where emission happens: after the handler returns, inside the handler's callback, only
 * when data is non-null, or with no code check at all. Apart from mApi, which must be injected
 * before any flow here runs, no state is shared between calls.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostInviationListBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.ui.comment.MatchLabelResponse
import com.aldafen.ssm.module.ugsc.UgscApiService
import com.aldafen.ssm.module.ugsc.net.bean.CiitiesBean
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import com.aldafen.ssm.common.bean.BindUserInfo
import com.aldafen.ssm.common.bean.BuyCultureVideoRequest
import com.aldafen.ssm.common.bean.BuyCultureVideoResponse
import com.aldafen.ssm.common.bean.EmptyRequest
import com.aldafen.ssm.common.bean.ExchangeWardRequest
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.FansFollowResponse
import com.aldafen.ssm.common.bean.HistoryContent
import com.aldafen.ssm.common.bean.HistoryRecordReq
import com.aldafen.ssm.common.bean.HistoryRequest
import com.aldafen.ssm.common.bean.InviteMemberInfo
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import com.aldafen.ssm.common.bean.MyRewardResponse
import com.aldafen.ssm.common.bean.ReCommandRequest
import com.aldafen.ssm.common.bean.ReCommandRequestNewFriendFeed
import com.aldafen.ssm.common.bean.RecommendUserCircularBean
import com.aldafen.ssm.common.bean.RecommendUserResBean
import com.aldafen.ssm.common.bean.RewardInfo
import com.aldafen.ssm.common.bean.User
import com.aldafen.ssm.common.bean.WantRewardRequest
import com.aldafen.ssm.common.helper.ResponseCodeEnum
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.ui.comment.MatchLabelResponseV1
import com.aldafen.ssm.common.ui.comment.PostDetailBean
import com.aldafen.ssm.common.ui.comment.ShowSelfListPagBean
import com.aldafen.ssm.module.ugsc.bean.DislikeAuthorRequest
import com.aldafen.ssm.module.ugsc.bean.DislikeRequest
import com.aldafen.ssm.module.ugsc.creation.CreationListReqBean
import com.aldafen.ssm.module.live.bean.req.CallRequest
import com.aldafen.ssm.module.ugsc.net.bean.history.PublishHistoryRequest
import com.aldafen.ssm.module.ugsc.net.bean.video.CallConfigResponse
import com.aldafen.ssm.module.ugsc.net.bean.video.CollectionRelatedVideosResp
import com.aldafen.ssm.module.ugsc.net.bean.video.CopyrightHistoryReqBean
import com.aldafen.ssm.module.ugsc.net.bean.video.DanmuSendReqBean
import com.aldafen.ssm.module.ugsc.net.bean.video.EmployeesBane
import com.aldafen.ssm.module.ugsc.net.bean.video.InteractUsers
import com.aldafen.ssm.module.ugsc.net.bean.video.RewardGiftBane
import com.aldafen.ssm.module.ugsc.net.bean.video.RewardUserBane
import com.aldafen.ssm.module.ugsc.net.bean.video.VideoCollectionResp
import com.aldafen.ssm.module.ugsc.publish.PublishPrepareResBean
import com.aldafen.ssm.module.ugsc.topic.bean.TopicBean
import com.aldafen.ssm.module.ugsc.topic.bean.TopicReq
import java.util.ArrayList

/**
 * Ugsc 模块repository
 */
class UgscRepository @Inject constructor() : BaseRepository(){

    /**
     * Field-injected after construction by the DI container. Reading it earlier throws
     * UninitializedPropertyAccessException, so no flow below may run on an instance that was built
     * without injection.
     */
    @Inject
    lateinit var mApi: UgscApiService

    //获取帖子详情
    suspend fun getPostDetail(
        userId: String?,
        postId: String?,
        excludePostIds: String?
    ): Flow<VideoDetailsBean> {
        // userId, postId and excludePostIds go to the API in that order, nulls included. The block
        // acts as the body of the returned Flow because emit is available inside request.
        return request {
            val response = mApi.getPostDetail(userId, postId, excludePostIds)

            // The trailing callback is empty, so this call only gives the handler a chance to act
            // on code and msg. The emit below runs whenever the handler returns normally.
            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) { }

            emit(response.data)
        }
    }

    //创建帖子
    suspend fun postFeedCreate(body: PostFeed?): Flow<String> {
        // body may be null and is forwarded unchanged. The emitted String is the raw data field of
        // the response.
        return request {
            val response = mApi.postFeedCreate(
                body
            )

            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) { }

            emit(response.data)
        }
    }

    //请求所有的城市
    suspend fun getCities(): Flow<CiitiesBean> {
        // Takes no arguments and emits the whole CiitiesBean from data as a single value.
        return request {
            val response = mApi.getCities()

            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) { }

            emit(response.data)
        }
    }

    //获取邀请列表
    suspend fun getInviteList(postId: String?): Flow<PostInviationListBean> {
        return request {
            val response = mApi.getInviteList(postId)

            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) { }

            emit(response.data)
        }
    }

    //关注/取消关注用户
    suspend fun getFollowUsers(id: Int, cancel: Boolean): Flow<String> {
        // cancel is forwarded as-is alongside id; this method does not branch on it.
        return request {
            val response = mApi.getFollowUsers(id, cancel)

            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) { }

            emit(response.data)
        }
    }

    //标签匹配
    suspend fun matchLabels(name: String?): Flow<MatchLabelResponse> {
        return request {
            val response = mApi.matchLabels(name)

            responseCodeExceptionHandler(
                response.code,
                response.msg
            ) { }

            emit(response.data)
        }
    }

    /**
     * run makes the response the receiver, so code, msg and data refer to its fields. emit still
     * resolves to the request block's receiver, since the response has none. requestType is passed
     * by name and left empty.
     */
    suspend fun matchLabelsV1(name: String, pageNum: Int, pageSize: Int): Flow<MatchLabelResponseV1> =
        request {
            mApi.matchLabelsV1(name, pageNum, pageSize).run {
                responseCodeExceptionHandler(
                    code, msg,
                    requestType = {}
                )
                emit(this.data)
            }
        }


    /**
     * Forwards every value of fansFlow into this flow through emitAll. fansFlow receives type
     * first and pageNum second, the reverse of this method's parameter order.
     */
    suspend fun fans(pageNum: Int, type: String): Flow<FanListBean> = request {
        emitAll(fansFlow(type, pageNum))
    }

    /**
     * If the handler never invokes requestType, this flow completes without emitting anything.
     */
    suspend fun getJoinInvitation(postId: String): Flow<String> = request {
        mApi.getJoinInvitation(postId).run {
            // The data is only emitted from the success handler
            responseCodeExceptionHandler(code, msg, requestType = { emit(data) })
        }
    }

    suspend fun followStatus(followedUserId: Int, followerUserId: Int): Flow<String> = request {
        mApi.followStatus(followerUserId, followedUserId).run {
            responseCodeExceptionHandler(code, msg, requestType = {})
            emit(this.data)
        }
    }

    suspend fun postDelete(postId: String?): Flow<String> =
        request {
            mApi.postDelete(postId).run {
                responseCodeExceptionHandler(code, msg, requestType = {})
                emit(data)
            }
        }

    suspend fun bindInfo(): Flow<BindUserInfo> =
        request {
            mApi.bindInfo().run {
                responseCodeExceptionHandler(code,
                    msg,
                    requestType = {})
                emit(data)
            }
        }

    // Each request checks the response code and then emits the response data.
    suspend fun getShowSelfList(postId:String,pageNum:String,pageSize:String): Flow<ShowSelfListPagBean> = request {
        // apply keeps the response as receiver; its return value is unused, so only the emit
        // inside matters. The paging values are Strings here and are passed through without
        // parsing.
        mApi.getShowSelfList(postId,pageNum,pageSize).apply {
            responseCodeExceptionHandler(code, msg) { }
            emit(data)
        }
    }

    suspend fun dislikePost(request: DislikeRequest): Flow<String> = request {
        mApi.dislikePost(request).apply {
            responseCodeExceptionHandler(code, msg) { }
            emit(data)
        }
    }

    suspend fun dislikeAuthor(body: DislikeAuthorRequest): Flow<String> = request {
        mApi.dislikeAuthor(body).apply {
            responseCodeExceptionHandler(code, msg) { }
            emit(data)
        }
    }

    /**
     * Declared without suspend. This works because it only returns the Flow from request and does
     * not itself call any suspend function.
     */
    fun recommendFeedsByVideo(params: ReCommandRequest): Flow<ArrayList<VideoDetailsBean>> = request {
        mApi.recommendFeedsByVideo(params).apply {
            responseCodeExceptionHandler(code, msg) { }
            emit(data)
        }
    }

    fun recommendFeedsByPicText(params: ReCommandRequest): Flow<ArrayList<VideoDetailsBean>> = request {
        mApi.recommendFeedsByPicText(params).apply {
            responseCodeExceptionHandler(code, msg) { }
            emit(data)
        }
    }


    /**
     * The return type is inferred from the request block. also exposes the response as it, so
     * fields are read as it.code, it.msg and it.data. params may be null.
     */
    suspend fun newRecommendNewFriendFeeds(params: ReCommandRequestNewFriendFeed?) = request {
        mApi.newRecommendNewFriendFeeds(params).also {
            responseCodeExceptionHandler(it.code, it.msg) { }
            emit(it.data)
        }
    }

    /**
     * There is no responseCodeExceptionHandler call here, so data is emitted whatever code the
     * response carries.
     */
    suspend fun historyNewsQuery(params: HistoryRequest) = request {
        mApi.historyNewsQuery(params).also {
            emit(it.data)
        }
    }

    suspend fun hotNewsQuery(params: HistoryRequest) = request {
        mApi.hotNewsQuery(params).also {
            responseCodeExceptionHandler(it.code, it.msg) { }
            emit(it.data)
        }
    }

    suspend fun inviteRecommendUserJoin() = request {
        mApi.inviteRecommendUserJoin().also {
            responseCodeExceptionHandler(it.code, it.msg) { }
            emit(it.data)
        }
    }

    suspend fun likeInviteRecommendUser(postId:Int, recommandUserId:Int, isLike:Boolean) = request {
        // this@UgscRepository is needed because a bare this inside the request block would refer
        // to the block's receiver rather than the repository.
        likeInviteRecommendUserFlow(this@UgscRepository, isLike, recommandUserId, postId)
    }

    suspend fun refuseInviteJoin(msgId: Int) = request {
        mApi.refuseInviteJoin(msgId).also {
            // the data is only emitted from the success callback
            responseCodeExceptionHandler(it.code, it.msg) { emit(it.data) }
        }
    }

    /**
     * As in refuseInviteJoin, emission happens only through the handler's callback. Nothing
     * reaches the collector unless the handler calls that callback.
     */
    suspend fun acceptJoinInvitation(postId: Int, inviteUserId: Int, msgId: Int) = request {
        mApi.acceptJoinInvitation(postId, inviteUserId, msgId).also {
            responseCodeExceptionHandler(it.code, it.msg) { emit(it.data) }
        }
    }

    suspend fun saveHistoryNews(params: PublishHistoryRequest): Flow<String> {
        return request {
            // Uses the same pattern as getPostDetail: an empty callback, then an unconditional
            // emit once the handler returns.
            val response = mApi.saveHistoryNews(params)
            responseCodeExceptionHandler(response.code, response.msg) {
            }

            emit(response.data)
        }
    }

    /**
     * 历史故事转发
     */
    suspend fun hisotryNewsForward(historyNewsId: Int): Flow<String> {
        return request {
            val response = mApi.hisotryNewsForward(historyNewsId)
            // Here emission sits inside the callback, unlike saveHistoryNews. The two patterns
            // behave differently whenever the handler returns without running its callback.
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    /**
     * 查询历史故事模板
     */
    suspend fun queryHistoryTemplate(): Flow<ArrayList<HistoryContent>> {
        return request {
            val response = mApi.queryHistoryTemplate()
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    /**
     * 评论收藏
     */
    suspend fun favoriteAnnotations(commentId: Int, favoriteIf: Int): Flow<String> {
        return request {
            val response = mApi.favoriteAnnotations(commentId, favoriteIf)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    /**
     * 评论转发
     */
    suspend fun commentForward(commentId: Int): Flow<String> {
        return request {
            val response = mApi.commentForward(commentId)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    /**
     * 历史故事是否点赞
     */
    suspend fun isLikeHistoryNews(historyNewsId: Int, isLike: Boolean): Flow<String> {
        return request {
            // The qualified this is needed for the same reason as in likeInviteRecommendUser. The
            // helper receives isLike before historyNewsId.
            isLikeHistoryNewsFlow(this@UgscRepository, isLike, historyNewsId)
        }
    }

    /**
     * 获取互动礼物
     */
    suspend fun interactAwards(): Flow<ArrayList<RewardGiftBane>> {
        return request {
            val response = mApi.interactAwards()
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    /**
     * 获取打赏用户列表
     */
    suspend fun rewards(): Flow<ArrayList<RewardUserBane>> {
        return request {
            val response = mApi.rewards()
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    //企业员工
    suspend fun enterpriseEmployee(): Flow<ArrayList<EmployeesBane>> = request {
        // data?.let skips a null payload, so the flow can finish with no value even after the
        // callback ran.
        mApi.enterpriseEmployee().run {
            responseCodeExceptionHandler(code, msg) {
                data?.let { emit(it) }
            }
        }
    }

    //发起呼叫
    suspend fun call(params: CallRequest): Flow<String?> = request {
        // The Flow type is String?, yet let still filters out null data, so this path never hands
        // null to the collector.
        mApi.call(params).run {
            responseCodeExceptionHandler(code, msg) {
                data?.let { emit(it) }
            }
        }
    }

    //查询员工视频通话个中心
    suspend fun postMyPersonal(id: String): Flow<MyPersonalCenterBean?> = request {
        // Emits data directly with no code check. The nullable Flow type lets a null data pass
        // straight to the collector.
        emit(mApi.postMyPersonal(id).data)
    }

    //保持通话中
    suspend fun keepCall(): Flow<String?> = request {
        // A new EmptyRequest is built on every call. As in postMyPersonal, no code check runs
        // before emit.
        emit(mApi.keepCall(EmptyRequest()).data)
    }

    //获取实时视频互动用户（员工查询接口）
    suspend fun interactUsers(): Flow<InteractUsers> = request {
        mApi.interactUsers().run {
            responseCodeExceptionHandler(code, msg) {
                data?.let { emit(it) }
            }
        }
    }

    //查询企业视频问诊小时配置(员工查询接口)
    suspend fun callConfig(): Flow<CallConfigResponse> = request {
        mApi.callConfig().run {
            responseCodeExceptionHandler(code, msg) {
                data?.let { emit(it) }
            }
        }
    }

    //求打赏
    suspend fun wantReward(params: WantRewardRequest): Flow<String> = request {
        mApi.wantReward(params).run {
            responseCodeExceptionHandler(code, msg) {
                // Null data becomes an empty String, so each time the callback runs the collector
                // receives exactly one value.
                emit(data ?: "")
            }
        }
    }

    /**
     * The function declares no return type, so the explicit type argument to request fixes the
     * Flow's element type as MyRewardResponse.
     */
    suspend fun myReward() = request<MyRewardResponse> {
        val response = mApi.myReward()
        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    /**
     * As in myReward, the element type comes from the type argument, here ArrayList<RewardInfo>.
     * Emission happens only through the callback.
     */
    suspend fun exchangeReward() = request<ArrayList<RewardInfo>> {
        val response = mApi.exchangeReward()
        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    suspend fun inviteDetail() = request<ArrayList<InviteMemberInfo>> {
        val response = mApi.inviteDetail()
        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    suspend fun rewardDetail() = request<ArrayList<RewardInfo>> {
        val response = mApi.rewardDetail()
        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    suspend fun exChange(params: ExchangeWardRequest) = request<String> {
        val response = mApi.exChange(params)
        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    suspend fun alreadyBuy(
        posterUserId: Int,
        pageNum: Int,
        pageSize: Int = 10
    ) = request<BuyCultureVideoResponse> {
        // The API takes paging first and posterUserId last, reversing this signature. pageSize
        // defaults to 10 when callers omit it.
        val response = mApi.alreadyBuy(
            pageNum, pageSize, posterUserId
        )
        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    suspend fun allByPosterUserId(
        posterUserId: Int,
        pageNum: Int,
        pageSize: Int = 10
    ) = request<BuyCultureVideoResponse> {
        // Uses the same argument reordering and default page size of 10 as alreadyBuy.
        val response = mApi.allByPosterUserId(
            pageNum, pageSize, posterUserId
        )
        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    suspend fun buyCultureVideo(params: BuyCultureVideoRequest): Flow<String> = request {
        val response = mApi.buyCultureVideo(params)
        responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
    }

    /** 关注用户列表 */
    suspend fun follows(
        followType: Int,
        pageNum: Int,
        pageSize: Int = 10,
    ): Flow<FansFollowResponse> = request {
        // followType is moved to the last API argument, after pageNum and pageSize.
        val response = mApi.follows(pageNum, pageSize, followType)
        responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
    }

    /** 通过昵称模糊查询用户 */
    suspend fun findUserByLikeNickname(nickname: String): Flow<ArrayList<User>> = request {
        // The second argument is fixed at 200 and cannot be set by callers.
        val response = mApi.findUserByLikeNickname(nickname, 200)
        responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
    }

    /** 根据关注者用户ID（followerUserId）和被关注者用户ID（followedUserId）查询是否已关注 */
    suspend fun existsFollowed(
        followerUserId: Int,
        followedUserId: Int,
    ): Flow<Boolean> = request {
        val response = mApi.existsFollowed(followerUserId, followedUserId)
        responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
    }

    /**
     * 我的创建
     */
    suspend fun postMyCreated(pageNum: Int, pageSize: Int, userId: String?, layoutIf: Boolean): Flow<List<Content>> = request {
        // userId and layoutIf are forwarded untouched. The emitted list is whatever data the
        // response holds, after the handler returns.
        val response = mApi.createdPost(pageNum, pageSize, userId, layoutIf)
        responseCodeExceptionHandler(response.code, response.msg) {
        }
        emit(response.data)
    }

    /**
     * 喜欢
     */
    suspend fun likedPost(pageNum: Int, pageSize: Int, userId: String?, layoutIf: Boolean): Flow<List<Content>> = request {
        val response = mApi.likedPost(pageNum, pageSize, userId, layoutIf)
        responseCodeExceptionHandler(response.code, response.msg) {
        }
        emit(response.data)
    }

    suspend fun favoritePost(
        pageNum: Int,
        pageSize: Int,
        userId: String?,
        layoutIf: Boolean
    ) =
        request {
            // userId is passed positionally after named arguments. Kotlin accepts this only while
            // every argument before it sits in its declared position, so swapping the named
            // pageNum and pageSize would stop this compiling.
            val resp = mApi.favoritePost(
                pageNum = pageNum,
                pageSize = pageSize,
                userId,
                layoutIf = layoutIf,
            )

            responseCodeExceptionHandler(
                code = resp.code,
                msg = resp.msg,
            ) {
            }

            emit(resp.data)
        }

    suspend fun danmuData(postId: Int) = request {
        // The named argument postId must match the API method's parameter name, so renaming that
        // parameter breaks this call.
        val resp = mApi.danmuData(postId = postId)

        responseCodeExceptionHandler(
            code = resp.code,
            msg = resp.msg,
        ) {
        }

        emit(resp.data)
    }

    suspend fun sendDanmu(sendDanmuReq: DanmuSendReqBean) = request {
        val resp = mApi.sendDanmu(sendDanmuReq = sendDanmuReq)

        responseCodeExceptionHandler(
            code = resp.code,
            msg = resp.msg,
        ) {
        }

        // Besides the handler, the code is compared directly with ResponseCodeEnum.SUCCESS. Only a
        // success response emits; otherwise the flow completes without a value.
        if (resp.code == ResponseCodeEnum.SUCCESS.code) emit(resp.data)
    }

    suspend fun copyrightHistory(reqBean: CopyrightHistoryReqBean) = request {
        val resp = mApi.copyrightHistory(reqBean = reqBean)

        responseCodeExceptionHandler(
            code = resp.code,
            msg = resp.msg,
        ) {
        }

        emit(resp.data)
    }

    suspend fun getVideoExtraContent(postId: Int) = request {
        val resp = mApi.getVideoExtraContent(postId = postId)

        responseCodeExceptionHandler(
            code = resp.code,
            msg = resp.msg,
        ) {
        }

        emit(resp.data)
    }

    suspend fun getPublishRecommendLabels(): Flow<List<String>> = request {
        val result = mApi.getPublishRecommendLabels()
        responseCodeExceptionHandler(
            result.code,
            result.msg
        ) {
        }
        emit(result.data)
    }

    suspend fun getPublishPrepare(): Flow<PublishPrepareResBean> = request {
        val result = mApi.getPublishPrepare()
        responseCodeExceptionHandler(
            result.code,
            result.msg
        ) {
        }
        emit(result.data)
    }

    suspend fun getCreationList(reqBean: CreationListReqBean): Flow<List<VideoDetailsBean>> =
        request {
            val result = mApi.getCreationList(reqBean)
            responseCodeExceptionHandler(
                result.code,
                result.msg
            ) {
            }
            emit(result.data)
        }

    suspend fun getRecommendUser(): Flow<RecommendUserResBean> = request {
        val result = mApi.getRecommendUser()
        responseCodeExceptionHandler(
            result.code,
            result.msg
        ) {
        }
        emit(result.data)
    }

    suspend fun getCircularRecommendUser(): Flow<List<RecommendUserCircularBean>> = request {
        val result = mApi.getCircularRecommendUser()
        responseCodeExceptionHandler(
            result.code,
            result.msg
        ) {
        }
        emit(result.data)
    }

    suspend fun searchLabelFeeds(req: TopicReq): Flow<TopicBean> = request {
        val result = mApi.searchLabelFeeds(req)
        responseCodeExceptionHandler(
            result.code,
            result.msg
        ) {
        }
        emit(result.data)
    }

    /**
     * Typed Flow<Any?> because the response data is emitted untyped and may be null.
     */
    suspend fun addHistoryRecord(req: HistoryRecordReq): Flow<Any?> = request {
        val resp = mApi.addHistoryRecord(req)
        responseCodeExceptionHandler(resp.code, resp.msg) {
        }
        emit(resp.data)
    }

    fun checkIsLiving(roomNum: Int): Flow<Boolean> = request {
        val resp = mApi.checkIsLiving(roomNum)
        responseCodeExceptionHandler(resp.code, resp.msg) {
        }
        // Null data becomes false, so the collector always receives a Boolean once emit is
        // reached. Like recommendFeedsByVideo, this function is not suspend.
        emit(resp.data ?: false)
    }

    suspend fun queryVideoCollection(videoId: Long): Flow<VideoCollectionResp> = request {
        val resp = mApi.queryVideoCollection(videoId)
        responseCodeExceptionHandler(resp.code, resp.msg) {
        }
        emit(resp.data)
    }

    /**
     * videoId may be null and is forwarded as-is, together with collectionId and pageNum.
     */
    suspend fun queryCollectionVideos(collectionId: Long, videoId: Long?, pageNum: Int): Flow<CollectionRelatedVideosResp> = request {
        val resp = mApi.queryCollectionVideos(collectionId, videoId, pageNum)
        responseCodeExceptionHandler(resp.code, resp.msg) {
        }
        emit(resp.data)
    }

    /**
     * This getPostDetail overload is selected by the Int userId. Unlike the first overload, it
     * emits data with no code check at all.
     */
    suspend fun getPostDetail(
        postId: String?,
        userId: Int,
    ): Flow<PostDetailBean> = request {
        mApi.getPostDetail(postId, userId).run {
            emit(data)
        }
    }
}
