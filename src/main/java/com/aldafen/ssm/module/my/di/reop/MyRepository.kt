/*
 * Wraps calls on MyApiService in the inherited request builder, so callers get a Flow of each
 * response's data field. Most methods use one of two orders. In the first, code and msg go to
 * responseCodeExceptionHandler with an empty block and data is emitted once the handler returns.
 * In the second, emit sits inside that block, so whether it runs depends on the handler invoking
 * it. A few methods emit data without calling the handler at all, and some fix page sizes or build
 * request beans from plain arguments first. The only state is the field-injected mApi.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.base.mvvm.m.BaseRepository
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.ui.comment.Counter
import com.aldafen.ssm.module.my.bean.QuickActionList
import com.aldafen.ssm.module.my.bean.SaveQuickActionReq
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import com.aldafen.ssm.module.my.di.bean.QueryUserPostFlowCountResponse
import com.aldafen.ssm.module.my.di.bean.UserDetailBean
import com.aldafen.ssm.module.my.net.MyApiService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import com.aldafen.ssm.common.bean.BindLabelRequst
import com.aldafen.ssm.common.bean.LabelSelectItem
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.module.my.activity.myvideoimage.MyVideoImageCollectionBean
import com.aldafen.ssm.module.my.bean.OtherVideoImageCollectionLabelBean
import com.aldafen.ssm.common.bean.QueryPostReqBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.my.activity.myvideoimage.CollectionRelatedVideosResp
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestDeleteCollectionBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestNewCollectionBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestRenameCollectionBean
import com.aldafen.ssm.common.bean.RequestOtherCollectionVideoImageBean
import com.aldafen.ssm.common.bean.RequestOtherLabelVideoImageBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestAddOrDeleteCollectionVideoImageBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestExcludeCollectionVideoImageBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestIncludeCollectionVideoImageBean
import com.aldafen.ssm.common.bean.HistoryDeleteReqBean
import com.aldafen.ssm.common.bean.HistoryPostReqBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestVideoImageReeditedBean
import com.aldafen.ssm.module.my.activity.myvideoimage.VideoImageReeditedBean
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.bean.UpdateUserInfoRequest
import com.aldafen.ssm.common.bean.PrivacyBeanResponse
import com.aldafen.ssm.common.bean.SuggestionListRequest
import com.aldafen.ssm.common.bean.SuggestionListResponse
import com.aldafen.ssm.common.bean.SuggestionRequest
import com.aldafen.ssm.common.bean.SuggestionResponse
import com.aldafen.ssm.common.bean.SupplementaryRequest
import com.aldafen.ssm.common.bean.SupplementaryResponse
import com.aldafen.ssm.module.my.di.bean.MyJoinBeanResponse
import com.aldafen.ssm.common.bean.BindSocialRequest
import com.aldafen.ssm.module.my.di.bean.BlackListResponse
import com.aldafen.ssm.module.my.di.bean.CollectBeanResponse
import com.aldafen.ssm.common.bean.BindUserInfo
import com.aldafen.ssm.common.bean.EmptyRequest
import com.aldafen.ssm.common.bean.HistoryRequest
import com.aldafen.ssm.common.bean.HistoryResponse
import com.aldafen.ssm.common.bean.WalletBeanResponse
import com.aldafen.ssm.module.my.di.bean.RechargeRecordResponse
import com.aldafen.ssm.module.my.di.bean.RechargeTypeResponse
import com.aldafen.ssm.common.bean.BindCardResponse
import com.aldafen.ssm.common.bean.RewardInfo
import com.aldafen.ssm.common.bean.RewardInfoResponse
import com.aldafen.ssm.common.bean.WithDrawApplyRecordRequest
import com.aldafen.ssm.common.bean.WithdrawApplyRequest
import com.aldafen.ssm.module.my.di.bean.ApplyRefundRequest
import com.aldafen.ssm.module.my.di.bean.RefundApplyReqBean
import com.aldafen.ssm.module.my.di.bean.WithDrawRecordResponse
import com.aldafen.ssm.common.bean.IncomeExpendBean
import com.aldafen.ssm.common.bean.IncomeExpendResponse
import com.aldafen.ssm.common.bean.IncomeInfo
import com.aldafen.ssm.common.bean.IncomeInfoRequest
import com.aldafen.ssm.common.bean.OrderInfoResponse
import com.aldafen.ssm.common.bean.RewardAddressRequest
import java.util.ArrayList
import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.IdBean
import com.aldafen.ssm.module.my.bean.MerchantListBean
import com.aldafen.ssm.module.my.di.bean.WithdrawBindCardInfo
import com.aldafen.ssm.module.my.bean.MyAggregatorInformationBean
import com.aldafen.ssm.module.my.bean.ShopWindowStateBean

/**
 * The constructor is injectable and takes no arguments; mApi is assigned by field injection after
 * construction, so no method here may run before injection has finished.
 */
class MyRepository @Inject constructor() : BaseRepository() {

    /**
     * Because this is lateinit, reading it before the injector assigns it throws
     * UninitializedPropertyAccessException; all methods except follows read it directly inside
     * their request blocks.
     */
    @Inject
    lateinit var mApi: MyApiService

    /** 获取个人主页 */
    suspend fun postMyPersonal() =
        request<MyPersonalCenterBean> {
            val res = mApi.postMyPersonal()
            // The handler gets an empty block, so the emit below runs only after the handler call
            // returns; if the handler throws for a code, nothing is emitted.
            responseCodeExceptionHandler(res.code, res.msg) { }
            emit(res.data)
        }

    /** 获取个人主页 */
    suspend fun postMyPersonal(id: String) =
        request<MyPersonalCenterBean> {
            // Unlike the no-argument overload, this one emits res.data without passing res.code or
            // res.msg to responseCodeExceptionHandler, so the response code is not examined here.
            val res = mApi.postMyPersonal(id)
            emit(res.data)
        }

    /** 获取用户计数 */
    suspend fun queryUserCounter(userId: String) =
        request<Counter> {
            // The counter data is emitted directly, with no handler call on the response code.
            val res = mApi.queryUserCounter(userId)
            emit(res.data)
        }

    /** 查询用户动态计数 */
    suspend fun queryUserPostFlowCount(id: String) =
        request<QueryUserPostFlowCountResponse> {
            // Same direct pattern as queryUserCounter: the id is forwarded unchanged and data is
            // emitted without a handler call.
            val res = mApi.queryUserPostFlowCount(id)
            emit(res.data)
        }

    /** 详情-我 */
    suspend fun postMyPersonalDetail() =
        request<UserDetailBean> {
            val res = mApi.postMyPersonalDetail()
            responseCodeExceptionHandler(res.code, res.msg) { }
            emit(res.data)
        }

    /** 快捷操作列表  */
    suspend fun getQuickActionList() =
        request<QuickActionList> {
            val res = mApi.getQuickActionList()
            responseCodeExceptionHandler(res.code, res.msg) { }
            emit(res.data)
        }

    /** 保存快捷操作  */
    suspend fun saveQuickAction(params: SaveQuickActionReq) = request<String> {
        // The explicit type argument String fixes the Flow element type, matching the data type
        // returned for this call.
        val res = mApi.saveQuickAction(params)
        responseCodeExceptionHandler(res.code, res.msg) { }
        emit(res.data)
    }





    /**
     * 获取用户标签
     */
    suspend fun getUserLabels(): Flow<ArrayList<String>> = request {
        // The request type parameter is inferred from the declared return type
        // Flow<ArrayList<String>>, so no explicit type argument is needed.
        val response = mApi.getUserLabels()
        responseCodeExceptionHandler(response.code, response.msg) {}
        emit(response.data)
    }

    /**
     * 获取所有标签
     */
    suspend fun getLabelsWithType(): Flow<ArrayList<LabelSelectItem>> = request {
        val response = mApi.getLabelsWithType()
        responseCodeExceptionHandler(response.code, response.msg) {}
        emit(response.data)
    }

    /**
     * 绑定标签
     */
    suspend fun bindLabelsWithType(requst:BindLabelRequst): Flow<String> = request {
        // The request bean is forwarded unchanged; the parameter's spelling matches the
        // BindLabelRequst type as declared.
        val response = mApi.bindLabelsWithType(requst)
        responseCodeExceptionHandler(response.code, response.msg) {}
        emit(response.data)
    }

    /**
     * 获取我创建的
     */
    suspend fun postMyCreated(
        pageNum: Int,
        pageSize: Int,
        userId: String?,
        layoutIf: Boolean
    ): Flow<List<Content>> = request {
        // All four arguments, including a possibly null userId, are passed to createdPost in the
        // same order they arrive.
        val response = mApi.createdPost( pageNum,pageSize,userId,layoutIf)
        responseCodeExceptionHandler(response.code, response.msg) {}
        emit(response.data)
    }


    /**
     * 查询用户作品合集或标签
     */
    suspend fun queryUserPostCollectionOrLabel(
        userId: Int,
        type: Int
    ): Flow<OtherVideoImageCollectionLabelBean> = request {
        val response = mApi.queryUserPostCollectionOrLabel( userId,type)
        // Here emit sits inside the handler's trailing lambda instead of after it, so the data
        // reaches the Flow only if the handler runs that block.
        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    /**
     * 获取合集列表
     */
    suspend fun queryCollectionList(
        type: Int,
    ): Flow<ArrayList<MyVideoImageCollectionBean>> = request {
        val response = mApi.queryCollectionList( type)
        // Same emit-inside-handler order as queryUserPostCollectionOrLabel; type is the only
        // argument sent.
        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }




    /**
     * 查询收藏中候选视频列表
     * @param minPostId 最小视频帖子ID
     * @param pageSize 查询条目
     */
    suspend fun queryCollectionCandidateVideos(
        minPostId: Long,
        pageSize: Int
    ): Flow<ArrayList<VideoDetailsBean>> {
        return request {
            // Both paging values are forwarded unchanged, and the body's data is emitted only from
            // within the handler block.
            val body = mApi.queryCollectionCandidateVideos(minPostId, pageSize)
            responseCodeExceptionHandler(body.code, body.msg) {
                emit(body.data)
            }
        }
    }

    /**
     * 分页查询收藏合集包含的视频列表
     * @param collectionId 影片合集ID
     * @param pageNum 页数
     */
    suspend fun queryCollectionVideos(
        collectionId: Long,
        videoId: Long,
        pageNum: Int
    ): Flow<CollectionRelatedVideosResp> {
        return request {
            // The three arguments are passed positionally in this order: collectionId, videoId,
            // pageNum.
            val body = mApi.queryCollectionVideos(collectionId,videoId, pageNum)
            responseCodeExceptionHandler(body.code, body.msg) {
                emit(body.data)
            }
        }
    }

    /**
     * Sends the bean as-is and emits the Long carried in data, from inside the handler block.
     */
    suspend fun addVideoImageCollection(body: RequestNewCollectionBean): Flow<Long> {
        return request {
            val response = mApi.addVideoImageCollection(body)
            responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
        }
    }

    /**
     * Same shape as addVideoImageCollection, except the emitted data is a String.
     */
    suspend fun renameVideoImageCollection(body: RequestRenameCollectionBean): Flow<String> {
        return request {
            val response = mApi.renameVideoImageCollection(body)
            responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
        }
    }

    /**
     * Same shape as renameVideoImageCollection, but a RequestDeleteCollectionBean is sent instead.
     */
    suspend fun deleteVideoImageCollection(body: RequestDeleteCollectionBean): Flow<String> {
        return request {
            val response = mApi.deleteVideoImageCollection(body)
            responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
        }
    }

    /**
     * 查询用户帖子信息
     * @param reqBean 查询入参
     */
    suspend fun queryUserPostFlow(reqBean: QueryPostReqBean): Flow<ArrayList<VideoDetailsBean>> {
        return request {
            val responseBean = mApi.queryUserPostFlow(reqBean)
            // Handler-then-emit order: the check runs with an empty block and data is emitted
            // after it returns.
            responseCodeExceptionHandler(responseBean.code, responseBean.msg) { }
            emit(responseBean.data)
        }
    }

    /**
     * The explicit type argument pins request to ArrayList<VideoDetailsBean>. Because of generic
     * erasure, the cast below is checked at runtime only for the ArrayList part, so a non-list
     * value throws ClassCastException while the element type goes unchecked.
     */
    suspend fun queryOtherPostFlowInCollection(reqBean: RequestOtherCollectionVideoImageBean) : Flow<ArrayList<VideoDetailsBean>> {
        return request<ArrayList<VideoDetailsBean>>
        {
            val result = mApi.queryOtherPostFlowInCollection(reqBean)
            responseCodeExceptionHandler(result.code, result.msg) {
                val data = result.data
                emit(data as ArrayList<VideoDetailsBean>)
            }
        }
    }

    /**
     * Same cast-and-emit shape as queryOtherPostFlowInCollection, but the bean is sent to the
     * label endpoint.
     */
    suspend fun queryOtherUserPostFlowInLabel(reqBean: RequestOtherLabelVideoImageBean) : Flow<ArrayList<VideoDetailsBean>> {
        return request<ArrayList<VideoDetailsBean>>
        {
            val result = mApi.queryOtherUserPostFlowInLabel(reqBean)
            responseCodeExceptionHandler(result.code, result.msg) {
                val data = result.data
                emit(data as ArrayList<VideoDetailsBean>)
            }
        }
    }

    /**
     * Same shape again, using the include-collection request bean.
     */
    suspend fun queryUserPostFlowInCollection(requestBean: RequestIncludeCollectionVideoImageBean) : Flow<ArrayList<VideoDetailsBean>> {
        return request<ArrayList<VideoDetailsBean>>
        {
            val result = mApi.queryUserPostFlowInCollection(requestBean)
            responseCodeExceptionHandler(result.code, result.msg) {
                val data = result.data
                emit(data as ArrayList<VideoDetailsBean>)
            }
        }
    }

    /**
     * Same shape again, using the exclude-collection request bean.
     */
    suspend fun queryUserPostFlowOutCollection(requestBean: RequestExcludeCollectionVideoImageBean) : Flow<ArrayList<VideoDetailsBean>> {
        return request<ArrayList<VideoDetailsBean>>
        {
            val result = mApi.queryUserPostFlowOutCollection(requestBean)
            responseCodeExceptionHandler(result.code, result.msg) {
                val data = result.data
                emit(data as ArrayList<VideoDetailsBean>)
            }
        }
    }

    suspend fun addCollectionVideoImage(requestBean: RequestAddOrDeleteCollectionVideoImageBean) : Flow<String> {
        return request<String>
        {
            val result = mApi.addCollectionVideoImage(requestBean)
            responseCodeExceptionHandler(result.code, result.msg) {
                // data is read as String? and turned into text with toString(), so a null data
                // field is emitted as the four-character string "null" rather than causing a
                // failure.
                val data = result.data as String?
                emit(data.toString())
            }
        }
    }

    suspend fun deleteCollectionVideoImage(requestBean: RequestAddOrDeleteCollectionVideoImageBean) : Flow<String> {
        return request<String>
        {
            val result = mApi.deleteCollectionVideoImage(requestBean)
            responseCodeExceptionHandler(result.code, result.msg) {
                // Same conversion as addCollectionVideoImage: null data becomes the text "null".
                val data = result.data as String?
                emit(data.toString())
            }
        }
    }



    /**
     * 获取我的视频/我的形象下的 who re-edit list
     */
    suspend fun getVideoImageWhoReeditedList(
        requestBean: RequestVideoImageReeditedBean
    ): Flow<ArrayList<VideoImageReeditedBean>> = request {
        // This method and the next take the same request bean and return the same element type;
        // they differ only in which mApi method they call.
        val response = mApi.getVideoImageWhoReeditedList(requestBean)
        // The list is only emitted once the response code has been accepted
        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    /**
     * 获取我的视频/我的形象下的 who re-edit list
     */
    suspend fun getVideoImageReeditedWhoList(
        requestBean: RequestVideoImageReeditedBean
    ): Flow<ArrayList<VideoImageReeditedBean>> = request {
        val response = mApi.getVideoImageReeditedWhoList(requestBean)
        // The list is only emitted once the response code has been accepted
        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    /**
     * 查询历史帖子列表
     */
    suspend fun queryHistoryPost(
        pageNum: Int, pageSize: Int, searchWord: String?, historyCategory: Int
    ): Flow<ArrayList<VideoDetailsBean>> = request {
        // The four arguments are packed positionally into HistoryPostReqBean; searchWord may be
        // null and is passed on unchanged.
        val response = mApi.queryHistoryPost(
            HistoryPostReqBean(
                pageNum,
                pageSize,
                searchWord,
                historyCategory
            )
        )
        responseCodeExceptionHandler(response.code, response.msg) { }
        emit(response.data)
    }

    /**
     * 删除历史帖子列表
     */
    suspend fun deleteHistoryPost(historyCategory: Int): Flow<Any?> = request {
        // Only the category is sent, wrapped in HistoryDeleteReqBean. The Flow is typed Any?, so
        // data is emitted without conversion, null included.
        val response = mApi.deleteHistoryPost(
            HistoryDeleteReqBean(historyCategory)
        )
        responseCodeExceptionHandler(response.code, response.msg) { }
        emit(response.data)
    }

    /**
     * 查询喜欢的帖子
     */
    suspend fun likedPost(
        pageNum: Int,
        pageSize: Int,
        userId: String?,
        layoutIf: Boolean
    ): Flow<List<Content>> = request {
        // Same parameter list and order as postMyCreated, forwarded to likedPost.
        val response = mApi.likedPost(pageNum, pageSize, userId, layoutIf)
        responseCodeExceptionHandler(response.code, response.msg) { }
        emit(response.data)
    }




    //收藏帖子
    suspend fun favoritePost(pageNum: Int, pageSize: Int, userId: String?, layoutIf: Boolean): Flow<List<Content>> = request {
        // Same four-argument forwarding as likedPost, with handler-then-emit order.
        val res = mApi.favoritePost(pageNum, pageSize,userId, layoutIf)
        responseCodeExceptionHandler(res.code, res.msg) { }
        emit(res.data)
    }


    //关注取关，用这个
    suspend fun followedUserId(followedUserId: Int, cancel: String): Flow<String> = request {
        // The user id and the cancel text are forwarded unchanged; the meaning of cancel's values
        // is left to the API.
        val res = mApi.followedUserId(followedUserId, cancel)
        responseCodeExceptionHandler(res.code, res.msg) { }
        emit(res.data)
    }

    //查询是否关注用户  用这个
    suspend fun followStatus(followedUserId: Int,  followerUserId: Int): Flow<String> = request {
        // The argument order flips here. This method takes followedUserId first, but the API
        // receives followerUserId first, so callers must follow this method's order, not the
        // API's.
        val res = mApi.followStatus(followerUserId, followedUserId)
        responseCodeExceptionHandler(res.code, res.msg) { }
        emit(res.data)
    }

    suspend fun getOSSVoucher(): Flow<UGSCOSSConfigBean> = request {
        // Takes no arguments and emits the UGSCOSSConfigBean from data once the handler returns.
        val res = mApi.getOSSVoucher()
        responseCodeExceptionHandler(res.code, res.msg) { }
        emit(res.data)
    }

    //更新用户信息
    suspend fun updateInfo(body: UpdateUserInfoRequest): Flow<String> = request {
        // The update bean is sent as-is and the String data is emitted after the handler check.
        val res = mApi.updateInfo(body)
        responseCodeExceptionHandler(res.code, res.msg) { }
        emit(res.data)
    }

    //获取所有标签
    suspend fun labels(): Flow<ArrayList<String>> = request {
        val res = mApi.labels()
        responseCodeExceptionHandler(res.code, res.msg) { }
        emit(res.data)
    }


    /**
     * 我参与的邀约列表
     */
    suspend fun myJoinedInvites(pageNum: Int): Flow<MyJoinBeanResponse> = request {
        // apply makes the response the receiver, so the bare code, msg and data inside this block
        // are the response's own members.
        mApi.myJoinedInvites(pageNum).apply {
            responseCodeExceptionHandler(code, msg) {
            }
            emit(data)
        }
    }

    /**
     * 隐私政策协议
     */
    suspend fun getPrivacy(): Flow<PrivacyBeanResponse> = request {
        // Same apply pattern as myJoinedInvites, with no request arguments.
        mApi.getPrivacy().apply {
            responseCodeExceptionHandler(code, msg) {
            }
            emit(data)
        }
    }

    /**
     * 解绑第三方登录
     */
    suspend fun unbindSocial(socialType: String): Flow<String> = request {
        // socialType is the only argument and is forwarded unchanged.
        mApi.unbindSocial(socialType).apply {
            responseCodeExceptionHandler(code, msg) {
            }
            emit(data)
        }
    }

    /**
     * 注销账号（无手机号）
     */
    suspend fun deletionForNoMobile(): Flow<String> = request {
        // The call takes no arguments; its String data is emitted after the handler returns.
        mApi.deletionForNoMobile().apply {
            responseCodeExceptionHandler(code, msg) {
            }
            emit(data)
        }
    }

    /**
     * -----------------------------------------意见反馈APP----------------------------------------
     */
    suspend fun addFeedback(request: SuggestionRequest): Flow<SuggestionResponse> = request {
        // Inside the block, request names the SuggestionRequest parameter, which is sent as the
        // API argument.
        mApi.addFeedback(request).apply {
            responseCodeExceptionHandler(code, msg) {
            }
            emit(data)
        }
    }

    /**
     * 补充提交反馈信息
     */
    suspend fun addFeedbackSupplementary(request: SupplementaryRequest): Flow<SupplementaryResponse> = request {
        // Same apply and handler-then-emit order as addFeedback, using the supplementary request
        // and response types.
        mApi.addFeedbackSupplementary(request).apply {
            responseCodeExceptionHandler(code, msg) {
            }
            emit(data)
        }
    }


    /**
     * 反馈列表
     */
    suspend fun feedbackList(request: SuggestionListRequest): Flow<SuggestionListResponse> = request {
        // The list request is forwarded unchanged, and the whole SuggestionListResponse is
        // emitted.
        mApi.feedbackList(request).apply {
            responseCodeExceptionHandler(code, msg) {
            }
            emit(data)
        }
    }




    /**
     * ============   书城设置--黑名单  开始 ===============
     *
     * @param pageNum
     * @param pageSize
     */
    suspend fun blacklist(pageNum: Int, pageSize: Int): Flow<BlackListResponse> = request {
        // also passes the response as it, so its fields are read as it.code, it.msg and it.data;
        // emission follows the handler call.
        mApi.blacklist(pageNum, pageSize).also {
            responseCodeExceptionHandler(it.code, it.msg) {
            }
            emit(it.data)
        }
    }

    /**
     * ============   书城设置--黑名单  开始 ===============
     *
     * @param blockedUserId
     * @param type
     * @param blockIf
     */
    suspend fun blockUser(blockedUserId: String, type: Int, blockIf: Boolean): Flow<BlackListResponse> = request {
        // All three arguments go to the API unchanged, and the emitted data uses the same
        // BlackListResponse type as blacklist.
        mApi.blockUser(blockedUserId, type, blockIf).also {
            responseCodeExceptionHandler(it.code, it.msg) {
            }
            emit(it.data)
        }
    }

    /**
     * ============   检测是否可以添加黑名单  开始 ===============
     *
     * @param blockedUserId
     */
    suspend fun blockStatus(blockedUserId: String): Flow<String> = request {
        // blockedUserId is forwarded unchanged and the String data is emitted after the handler
        // returns.
        mApi.blockStatus(blockedUserId).also {
            responseCodeExceptionHandler(it.code, it.msg) {
            }
            emit(it.data)
        }
    }

    /**
     * ============   开始绑定第三方账号 ===============
     *
     * @param body
     */
    suspend fun bindSocial(body: BindSocialRequest): Flow<Any?> = request {
        // With a Flow<Any?> element type, data is emitted without any conversion or null check.
        mApi.bindSocial(body).also {
            // the result is emitted from inside the handler callback
            responseCodeExceptionHandler(it.code, it.msg) {
                emit(it.data)
            }
        }
    }

    /**
     * ============   用户已发评论  ===============
     *
     * @param pageNum 页数
     * @param commentType
     */
    suspend fun userComment(pageNum: Int,commentType:String): Flow<CollectBeanResponse?> =
        request {
            // The page size is fixed at 10, so callers choose only the page number and comment
            // type. For example, userComment(2, t) requests page 2 with 10 items.
            mApi.userComment(pageNum, 10, commentType).also {
                responseCodeExceptionHandler(it.code, it.msg) {
                }
                emit(it.data)
            }
        }

    /**
     * ============   用户我的收藏  ===============
     *
     * @param pageNum 页数
     */
    suspend fun favoriteComment(pageNum: Int): Flow<CollectBeanResponse?> = request{
        // The page size is likewise fixed at 10 here.
        mApi.favoriteComment(pageNum, 10).also {
            responseCodeExceptionHandler(it.code, it.msg) {
            }
            emit(it.data)
        }
    }


    /**
     * The HistoryRequest is passed through unchanged.
     */
    suspend fun historyNewsQuery(params: HistoryRequest): Flow<HistoryResponse> = request {
        val response = mApi.historyNewsQuery(params)

        // The response code is checked first; the data is emitted afterwards
        responseCodeExceptionHandler(response.code, response.msg) {}
        emit(response.data)
    }

    suspend fun bindInviteCode(inviteCode: String): Flow<String> = request {
        // Only the invite code string is sent, and data is emitted from inside the handler block.
        val response = mApi.bindInviteCode(inviteCode)

        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    suspend fun getBindInfo(): Flow<BindUserInfo> = request {
        // Takes no arguments; BindUserInfo is emitted only from within the handler block.
        val response = mApi.getBindInfo()

        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    suspend fun userWallet(): Flow<WalletBeanResponse> = request {
        // Same emit-inside-handler order as getBindInfo, for the wallet data.
        val response = mApi.userWallet()

        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    suspend fun logout(): Flow<String> = request {
        // The API call takes an argument, so a new EmptyRequest is built on each call.
        val response = mApi.logout(EmptyRequest())

        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    /**
     * minId is forwarded unchanged together with the fixed page size set below.
     */
    suspend fun rechargeDetail(minId: Long): Flow<RechargeRecordResponse> = request {
        // Records are requested in pages of 30
        val response = mApi.rechargeDetail(minId, 30)

        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }

    suspend fun getWithdrawType(withdrawType: Int): Flow<RechargeTypeResponse> = request {
        // withdrawType is forwarded unchanged, and the emitted data is a RechargeTypeResponse.
        val response = mApi.getWithdrawType(withdrawType)

        responseCodeExceptionHandler(response.code, response.msg) {
            emit(response.data)
        }
    }



    /**
     * 绑定银行卡信息
     */
    suspend fun bindCard(params: BindCardResponse): Flow<String> {
        return request {
            // The BindCardResponse bean is sent as-is as the API argument.
            val response = mApi.bindCard(params)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    /**
     * 提现申请
     */
    suspend fun withdrawApply(params: WithdrawApplyRequest): Flow<String> {
        return request {
            // The withdrawal request bean is forwarded unchanged, and the String data is emitted
            // inside the handler block.
            val response = mApi.withdrawApply(params)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    /**
     * 查看申请明细
     */
    suspend fun withdrawApplyDetail(params: WithDrawApplyRecordRequest): Flow<ArrayList<WithDrawRecordResponse>> {
        return request {
            // The bean is not sent whole. Its minId, pageSize and withdrawType fields are unpacked
            // into three separate API arguments, in that order.
            val response = mApi.withdrawApplyDetail(
                params.minId,
                params.pageSize,
                params.withdrawType,
            )
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    /**
     * 申请退款
     */
    suspend fun applyRefund(params: ApplyRefundRequest): Flow<String> {
        return request {
            // Same forwarding and emit order as withdrawApply, using ApplyRefundRequest.
            val response = mApi.applyRefund(params)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    /**
     * 提交未成年退款申请
     */
    suspend fun applyRefundUnderage(params: RefundApplyReqBean): Flow<Boolean> {
        return request {
            // Unlike applyRefund, the emitted data here is a Boolean.
            val response = mApi.applyRefundUnderage(params)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    /**
     * 获取收益列表
     */
    suspend fun rewardList(pageNum: Int): Flow<RewardInfoResponse> {
        return request {
            // Fixed page size of 20
            val response =
                mApi.rewardList(pageNum, 20)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    /**
     * 获取收益详情
     */
    suspend fun rewardDetail(id: Int): Flow<RewardInfo> {
        // The Int id is the only argument, and the RewardInfo is emitted inside the handler block.
        return request {
            val response =
                mApi.rewardDetail(id)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }


    /**
     * 设置打赏地址
     */
    suspend fun setAddress(params: RewardAddressRequest): Flow<String> = request {
        // Here the apply receiver supplies code, msg and data, and emit runs inside the handler
        // block.
        mApi.setAddress(params).apply {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    /**
     * 我的订单
     */
    suspend fun myOrder(pageNum: Int, pageSize: Int,status:String?): Flow<OrderInfoResponse> = request {
        // status may be null and is forwarded as null, while both paging values pass through
        // unchanged.
        mApi.myOrder(pageNum,pageSize,status).apply {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    /**
     * 获取收入解析
     */
    suspend fun incomeExpend(): Flow<IncomeExpendResponse> = request {
        // Takes no arguments and emits a single IncomeExpendResponse from inside the handler
        // block.
        mApi.incomeExpend().apply {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    /**
     * 获取收入解析
     */
    suspend fun incomeExpendV1(): Flow<ArrayList<IncomeExpendBean>> = request {
        // Same shape as incomeExpend, but this variant calls incomeExpendV1 and emits a list of
        // IncomeExpendBean instead of one response object.
        mApi.incomeExpendV1().apply {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    /**
     * 邀请收益
     */
    suspend fun inviteIncome(pageNum: Int,dateStr: String): Flow<IncomeInfoRequest> = request {
        // The page size is fixed at 10 and sits between pageNum and dateStr in the call. For
        // example, inviteIncome(3, d) asks for page 3 with 10 items for d.
        mApi.inviteIncome(pageNum,10,dateStr).apply {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    /**
     * 文化收益
     */
    suspend fun cultureIncome(pageNum: Int,dateStr: String): Flow<IncomeInfoRequest> = request {
        // Same fixed page size of 10 and argument order as inviteIncome.
        mApi.cultureIncome(pageNum,10,dateStr).apply {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    /**
     *  收支明细
     */
    suspend fun incomeExpendDetail(pageNum: Int,pageSize: Int,dateStr: String,type: String): Flow<ArrayList<IncomeInfo>> = request {
        // All four arguments are forwarded positionally, so nothing is defaulted here, unlike the
        // fixed-size income calls above.
        mApi.incomeExpendDetail(pageNum,pageSize,dateStr,type).apply {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }


    suspend fun getPostLike(postId: String, likeIf: Int): Flow<String> {
        return request {
            // The explicit BaseResponse<String> annotation makes the compiler check the API's
            // return type at this point.
            val response: BaseResponse<String> = mApi.getPostLike(postId, likeIf)
            responseCodeExceptionHandler(response.code, response.msg) { }
            emit(response.data)
        }
    }

    suspend fun fans(pageNum: Int, pageSize: Int, searchText: String?): Flow<FanListBean> {
        return request {
            // A null searchText is replaced with the empty string before the call, so the API
            // never receives null here. For example, fans(1, 20, null) sends "".
            val response: BaseResponse<FanListBean> = mApi.fans(pageNum, pageSize, searchText ?: "")
            responseCodeExceptionHandler(response.code, response.msg) { }
            emit(response.data)
        }
    }

    suspend fun follows(
        pageNum: Int,
        pageSize: Int,
        mutuallyFirstIf: Boolean,
        search: String? = null
    ): Flow<FanListBean> {
        return request {
            // Delegates the whole body to emitFollows. The labelled this@MyRepository refers to
            // the repository itself, whatever receiver the block has, and search is handed on as
            // given, including null.
            emitFollows(this@MyRepository, search, pageNum, pageSize, mutuallyFirstIf)
        }
    }

    suspend fun mutuallyFollows(
        pageNum: Int,
        pageSize: Int,
        search: String? = null
    ): Flow<FanListBean> {
        return request {
            // As in fans, a null search becomes "" before the call.
            val response: BaseResponse<FanListBean> =
                mApi.mutuallyFollows(pageNum, pageSize, search ?: "")
            responseCodeExceptionHandler(response.code, response.msg) { }
            emit(response.data)
        }
    }

    suspend fun merchantsFollowed(
        pageNum: Int,
        pageSize: Int,
        search: String? = null
    ): Flow<ArrayList<MerchantListBean>> {
        return request {
            // A null search is again replaced with "", and a list of MerchantListBean is emitted.
            val response: BaseResponse<ArrayList<MerchantListBean>> =
                mApi.merchantsFollowed(pageNum, pageSize, search ?: "")
            responseCodeExceptionHandler(response.code, response.msg) { }
            emit(response.data)
        }
    }

    suspend fun recommendFollowList(): Flow<List<Content>> {
        return request {
            // Takes no arguments and emits a List<Content> after the handler returns.
            val response: BaseResponse<List<Content>> = mApi.recommendFollowList()
            responseCodeExceptionHandler(response.code, response.msg) { }
            emit(response.data)
        }
    }

    /**
     * 银行卡绑定列表
     */
    suspend fun bankBindList(cardType: String): Flow<ArrayList<WithdrawBindCardInfo>> {
        return request {
            // cardType is forwarded unchanged, and the bound-card list is emitted after the
            // handler check.
            val response: BaseResponse<ArrayList<WithdrawBindCardInfo>> = mApi.bankBindList(cardType)
            responseCodeExceptionHandler(response.code, response.msg) { }
            emit(response.data)
        }
    }

    /**
     * 银行卡-解绑
     */
    suspend fun bankBindDel(req: IdBean): Flow<Any> {
        return request {
            // The IdBean is sent as-is, and the Any-typed data is emitted without conversion.
            val response: BaseResponse<Any> = mApi.bankBindDel(req)
            responseCodeExceptionHandler(response.code, response.msg) { }
            emit(response.data)
        }
    }


    /**
     * 获取品牌信息
     */
    suspend fun brandInfo() = request<ArrayList<Any>> {
        // The element type is ArrayList<Any>, so list entries are emitted untyped and callers must
        // cast them.
        val response = mApi.brandInfo()
        // 只校验返回码，数据在下面统一发送
        responseCodeExceptionHandler(response.code,response.msg) { }
        emit(response.data)
    }

    /**
     * 开通点亮入口主界面
     */
    suspend fun getShopWindowState() = request<ShopWindowStateBean> {
        // The state bean is emitted only from within the handler's block.
        val response = mApi.getShopWindowState()
        responseCodeExceptionHandler(
            response.code,
            response.msg
        ) {
            emit(response.data)
        }
    }

    /**
     * 判断是否点亮打开入口
     */
    suspend fun checkIsEntry(userId:Int) = request<Boolean> {
        // The Int userId is the only argument, and the Boolean data is emitted inside the handler
        // block.
        val response = mApi.checkIsEntry(userId)
        responseCodeExceptionHandler(
            response.code,
            response.msg
        ) {
            emit(response.data)
        }
    }

    /**
     * 异步查询用户聚合驱动流量卡信息
     */
    suspend fun queryUserAggregatorInf(pageNum:Int,pageSize:Int,commentType:String) = request<ArrayList<MyAggregatorInformationBean>>  {
        // The paging values and commentType are forwarded in order, and the list is emitted from
        // inside the handler block.
        val response = mApi.queryUserAggregatorInf(pageNum,pageSize,commentType)
        responseCodeExceptionHandler(response.code,response.msg) { emit(response.data) }
    }

    /**
     * 查询用户流量详情
     */
    suspend fun queryUserFlowDetail(postId:String,currUserId:Int) = request<VideoDetailsBean>  {
        // postId and currUserId go to the API unchanged; a single VideoDetailsBean is emitted
        // inside the handler block.
        val response = mApi.queryUserFlowDetail(postId,currUserId)
        responseCodeExceptionHandler(response.code,response.msg) { emit(response.data) }
    }
}
