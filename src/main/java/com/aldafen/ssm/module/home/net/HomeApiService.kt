/*
 * Declares the home module's HTTP contract as a Retrofit interface, so there is no hand-written
 * request code here. Retrofit builds the implementation at runtime from the annotations: Query
 * arguments are appended to the URL, and Body arguments are serialized by the configured
 * converter. Each method is a suspend function that performs one independent request and returns
 * the decoded envelope; no state is shared between calls. Some paths are declared more than once
 * with different parameter or result types, such as user/follow, post/detail and user/friends, and
 * Kotlin picks the overload from the argument types at the call site.
 */
package com.aldafen.ssm.module.home.net

import com.aldafen.ssm.common.bean.ApiResponse
import com.aldafen.ssm.common.bean.AppVersionResponse
import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.BaseResponseNullable
import com.aldafen.ssm.common.bean.BindUserInfo
import com.aldafen.ssm.common.bean.CriticizeFeedsResp
import com.aldafen.ssm.common.bean.CriticizeStarResp
import com.aldafen.ssm.common.bean.EmptyRequest
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.InteractChatRequest
import com.aldafen.ssm.common.bean.InteractScoreRequest
import com.aldafen.ssm.common.bean.InviteChatRequest
import com.aldafen.ssm.common.bean.LivingDto
import com.aldafen.ssm.common.bean.LoginSuccessfulBean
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
import com.aldafen.ssm.module.home.net.bean.LiveCheckOutageExit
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every method suspends until the response is decoded, so it must be called from a coroutine.
 * Because the return types are body envelopes rather than Retrofit's Response wrapper, a non-2xx
 * status or a network failure surfaces to the caller as a thrown exception, not as an envelope
 * value.
 */
interface HomeApiService {

    /**
     * Despite the post prefix in its name, this is a parameterless GET that returns the current
     * user's personal-center data.
     */
    @GET("ssm-app/api/app/user/me")
    suspend fun postMyPersonal(): BaseResponse<MyPersonalCenterBean>

    //让用户停止看到
    @GET("ssm-app/api/app/user/iDislike")
    suspend fun dislikeAuthor(@Query("userId") body: String): BaseResponse<String>

    //让用户停止看到
    @GET("ssm-app/api/app/postOperate/iDislike")
    suspend fun dislikePost(@Query("postId") body: String): BaseResponse<String>

    // 某个群的所有支付成员全部支付成功，解锁图片/文字
    @GET("ssm-app/api/app/inviteMember/allPayedPlusMeili")
    suspend fun allPayedPlusMeili(@Query("groupId") postId: String, @Query("targetUserId") targetUserId: Int): BaseResponse<String>

    // 强制解锁图片/文字
    @GET("ssm-app/api/app/inviteMember/allPayed")
    suspend fun allPayed(@Query("groupId") postId: String, @Query("allPayed") pageNum: Boolean): BaseResponse<String>

    // 所有成员
    @GET("ssm-app/api/app/inviteMember/allPayedMemberContext")
    suspend fun allPayedMember(@Query("groupId") groupId: String): BaseResponse<PayAllSuccessBean>

    // 新增反馈意见
    @POST("ssm-app/api/app/user/addFeedback")
    suspend fun addFeedback(@Body body: SearchFeedBackRequest): BaseResponse<SuggestionResponse>


    //绑定用户邀请县城 邀请授权帖子
    @GET("ssm-app/api/app/user/bindInviteCode")
    suspend fun bindInviteCode(
        @Query("inviteType") spendTime: String,
        @Query("inviteCode") postId: String,
        @Query("invitePostId") postType: String,
    ): BaseResponse<String>

    // 推流过程中，检查该群组是否已签到
    @GET("ssm-app/api/app/inviteMember/checkInInvite")
    suspend fun checkInInvite(@Query("postId") postId: Int): BaseResponse<String>

    // 分页获取群组成员签到情况
    @GET("ssm-app/api/app/inviteMember/checkInPageQuery")
    suspend fun checkInPageQuery(
        @Query("postId") postId: Int,
        @Query("pageNum") pageNum: Int,
        @Query("checkInIf") pageSize: Boolean,
        @Query("pageSize") cursor: Int,
    ): BaseResponse<InviteCheckListResponse>

    /**
     * 主播检查是否有未结束直播
     */
    @GET("ssm-live/api/live/room/checkIsExistLiving")
    suspend fun checkIsExistLiving(): BaseResponse<LiveCheckOutageExit>

    // 获取他人的人脸核身信息
    @POST("ssm-app/api/app/txFaceVerify/getOthersVerifyId")
    suspend fun checkTXVerifID(
        @Body postId: VerifyIdPost,
    ): BaseResponse<TXFaceInfoBean>

    // 设置青少年模式密码
    @POST("ssm-app/api/app/user/childrenModel")
    suspend fun childrenModel(
        @Body body: SetTeenPasswordRequest,
    ): BaseResponse<String>


    // 设置青少年模式密码
    @POST("ssm-app/api/app/user/childrenModelEnable")
    suspend fun childrenModelEnable(
        @Body body: SetTeenPasswordRequest,
    ): BaseResponse<String>


    // 记录首页邀请拉新 记录设备信息
    @GET("ssm-app/api/app/user/collect")
    suspend fun collect(
        @Query("deviceId") deviceId: String,
        @Query("originalDeviceId") originalDeviceId: String, //本地生成唯一id
    ): BaseResponse<String>

    /**
     * 记录下载激活信息
     */
    @GET("ssm-app/api/app/download/collect")
    suspend fun download(@Query("ssmChannel") postId: String): BaseResponse<String>

    /**
     * Sits beside user/collect and download/collect as a third collect-style GET, and sends only
     * the device identifier, under the deviceId query key.
     */
    @GET("ssm-app/api/app/activate/collect")
    suspend fun activite(@Query("deviceId") device: String): BaseResponse<String>

    //收藏某人
    @GET("ssm-app/api/app/user/follow")
    suspend fun concernUser(
        @Query("followedUserId") id: Number,
        @Query("cancel") text: String,
    ): BaseResponse<String>

    //连线-检验指标是否满足直播间连麦条件
    @GET("ssm-live/api/live/interact/score/conditionIsOk")
    suspend fun conditionIsOk(@Query("toUserId") text: Int): BaseResponse<Boolean>

    //主播继续直播
    @POST("ssm-live/api/live/room/continueLive")
    suspend fun continueLive(): BaseResponse<Any>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL. The relative ssm-app paths keep that segment. The pay service is
     * therefore reached even if the base URL carries a prefix.
     */
    @POST("/ssm-pay/api/pay/order/WECHAT")
    suspend fun createOrderByWx(@Body params: CreateOrderRequest): BaseResponse<CreateOrderRes>

    /**
     * Mirrors the WECHAT order call above and sends the same CreateOrderRequest body, so one
     * request object can be built and passed to either method. It also uses a root-relative path.
     */
    @POST("/ssm-pay/api/pay/order/ALI")
    suspend fun createOrderByAli(@Body params: CreateOrderRequest): BaseResponse<CreateOrderRes>

    /**
     * Even though no data is sent, the logout POST carries a serialized EmptyRequest body instead
     * of having no body at all.
     */
    @POST("ssm-app/api/app/login/logout")
    suspend fun logout(
        @Body params: EmptyRequest,
    ): BaseResponse<String>

    /**
     * The push token is sent as a JSON body, and the reply is decoded as an untyped
     * BaseResponse<Any>, so callers can only inspect the envelope.
     */
    @POST("ssm-app/api/app/push/binding")
    suspend fun pushBindToken(
        @Body req: PushBindTokenBean,
    ): BaseResponse<Any>

    /**
     * Returns the vendor type as a bare Int inside the envelope, and the mapping of values is left
     * to callers.
     */
    @GET("ssm-app/api/app/push/getVendorType")
    suspend fun pushGetVendorType(): BaseResponse<Int>

    /**
     * Profile edits go through a POST body of type UpDataUserInfoPost, and the reply carries only
     * a String.
     */
    @POST("ssm-app/api/app/user/updateInfo")
    suspend fun postUpDateInfo(@Body postId: UpDataUserInfoPost): BaseResponse<String>

    /**
     * Uses the same VerifyIdPost body as postTXVerifID and the id2Verify call, but targets the
     * faceVerify path and returns a String. Its result is looked up later through queryResult on
     * the same faceVerify prefix.
     */
    @POST("ssm-app/api/app/faceVerify/getVerifyId")
    suspend fun postVerifID(@Body postId: VerifyIdPost): BaseResponse<String>

    /**
     * Unlike most calls here, this one is wrapped in BaseResponseNullable, so callers unwrap it
     * through that type rather than BaseResponse.
     */
    @GET("ssm-app/api/app/criticism/query/star")
    suspend fun getCriticizeStar(): BaseResponseNullable<CriticizeStarResp>


    /**
     * The Int id is sent as the id query key, for example id=12. The activity info comes back in
     * the nullable envelope.
     */
    @GET("ssm-promotion/api/sysActivity/detail")
    suspend fun queryActivityDetail(@Query("id") id: Int): BaseResponseNullable<SysActivityInfo>

    /**
     * Takes a numeric roomNum query and returns the LivingDto for that room from the live
     * service's open path.
     */
    @GET("ssm-live/api/live/open/playInfo")
    suspend fun queryLiveInfo(@Query("roomNum") roomNum: Int): BaseResponse<LivingDto>

    /**
     * Returns the recommended feed list inside BaseResponseNullable, so both the envelope type and
     * its list must be handled by callers.
     */
    @GET("ssm-app/api/app/criticism/query/recommend/feeds")
    suspend fun getCriticizeFeeds(): BaseResponseNullable<List<CriticizeFeedsResp>>

    /**
     * Fetches the banner list from the promotion service's open path, with no parameters, inside
     * the nullable envelope.
     */
    @GET("ssm-promotion/api/promotion/open/sysActivity/appBannerList")
    suspend fun getActivityBannerList(): BaseResponseNullable<SysActivityBannerResp>

    /**
     * Sends the InviteChatRequest as a JSON POST body, and the reply carries only a String.
     */
    @POST("ssm-app/api/app/invite-chat")
    suspend fun inviteChat(@Body params: InviteChatRequest): BaseResponse<String>

    /**
     * Uses the same VerifyIdPost body as the face-verify calls, but targets the aliIdVerify
     * id2Verify path and returns a String.
     */
    @POST("ssm-app/api/app/aliIdVerify/id2Verify")
    suspend fun posttwoElementRealNameAuthentication(
        @Body postId: VerifyIdPost,
    ): BaseResponse<String>

    // 查看某个用户是否关注自己
    @GET("ssm-app/api/app/user/followStatus")
    suspend fun followStatus(
        @Query("followerUserId") followerUserId: String, @Query("followedUserId") followedUserId: String
    ): BaseResponse<String>

    /**
     * This is one of three declarations on user/follow. Here both ids are Strings and cancel is
     * passed through as text. concernUser takes a Number, and getFollowUsers takes an Int and a
     * Boolean, which Retrofit sends as true or false.
     */
    @GET("ssm-app/api/app/user/follow")
    suspend fun followedUserId(
        @Query("followedUserId") followedUserId: String, @Query("cancel") cancel: String
    ): BaseResponse<String>

    /**
     * Unlike postFeedCreate, which returns BaseResponse, this update call returns ApiResponse, so
     * callers of create and update must handle different envelope types.
     */
    @POST("ssm-app/api/app/post/update")
    suspend fun postFeedUpdate(@Body body: PostFeed): ApiResponse<String>

    /**
     * The authToken is sent as a query parameter, and the reply has the same LoginSuccessfulBean
     * shape as loginDevice, so both login paths can feed the same handling.
     */
    @GET("ssm-app/api/app/login/ssoStep1")
    suspend fun getSsoStep(@Query("authToken") authToken: String): BaseResponse<LoginSuccessfulBean>

    /**
     * A parameterless GET that also yields LoginSuccessfulBean.
     */
    @GET("ssm-app/api/app/login/loginDevice")
    suspend fun loginDevice(): BaseResponse<LoginSuccessfulBean>

    /**
     * Looks up post-type data by groupId and returns the structured PostTypeResponse. The postType
     * query by postId returns only a String.
     */
    @GET("ssm-app/api/app/post/query/baseForGroupId")
    suspend fun postType(@Query("groupId") groupId: String): BaseResponse<PostTypeResponse>

    /**
     * Reads a group by its String id, sent as groupId. It pairs with updateGroupInfo below, which
     * writes through a GroupInfoRequest body.
     */
    @GET("ssm-app/api/app/inviteGroup/detail")
    suspend fun getGroupDetail(@Query("groupId") id: String): BaseResponse<GroupDetailBean>

    /**
     * The group edit is sent as a POST body, and the reply carries only a String.
     */
    @POST("ssm-app/api/app/inviteGroup/updateInfo")
    suspend fun updateGroupInfo(@Body body: GroupInfoRequest): BaseResponse<String>

    /**
     * Both coordinates are Doubles rendered with toString, for example
     * longitude=116.4&latitude=39.9. The menu comes back as an ArrayList.
     */
    @GET("ssm-app/api/cpt/dict/queryAppMenuNew")
    suspend fun queryAppMenu(
        @Query("longitude") longitude: Double,
        @Query("latitude") latitude: Double,
    ): BaseResponse<ArrayList<QueryAppMenuResponse>>

    /**
     * Shares VerifyIdPost with postVerifID but uses the txFaceVerify path and returns
     * TXFaceInfoBean instead of a String.
     */
    @POST("ssm-app/api/app/txFaceVerify/getVerifyId")
    suspend fun postTXVerifID(@Body postId: VerifyIdPost): BaseResponse<TXFaceInfoBean>

    // 获取版本信息
    @GET("ssm-app/api/app/appVersion/getLatestVersion")
    suspend fun getLatestVersion(
        @Query("appVersion") appVersion: String,
        @Query("appType") device: String,
        @Query("ssmChannel") channel: String?,
    ): BaseResponse<AppVersionResponse>

    /**
     * Joins by postId. unJoin below is the same call on the inverse path.
     */
    @GET("ssm-app/api/app/inviteMember/join")
    suspend fun getJoinInvitation(@Query("postId") postId: String): BaseResponse<String>

    /**
     * Reverses getJoinInvitation with the same String postId key.
     */
    @GET("ssm-app/api/app/inviteMember/unJoin")
    suspend fun unJoin(@Query("postId") postId: String): BaseResponse<String>

    //取消签到
    @GET("ssm-app/api/app/inviteMember/unCheckInInvite")
    suspend fun unCheckInInvite(@Query("postId") postId: Int): BaseResponse<String>

    /**
     * The userId query selects whose token is returned, and the token comes back as a plain
     * String.
     */
    @GET("ssm-app/api/app/user/getImUserToken")
    suspend fun getImToken(@Query("userId") id: String): BaseResponse<String>

    /**
     * Takes the user id as a String under userId and returns UserDetailBean.
     */
    @GET("ssm-app/api/app/user/detail")
    suspend fun getUserDetail(@Query("userId") id: String): BaseResponse<UserDetailBean>

    /**
     * A parameterless GET that returns BindUserInfo.
     */
    @GET("ssm-app/api/app/user/bindInfo")
    suspend fun getBindInfo(): BaseResponse<BindUserInfo>

    //获取邀约信息
    @GET("ssm-app/api/app/inviteMember/list")
    suspend fun getInviteList(@Query("postId") id: String): BaseResponse<PostInviationListBean>

    //获取推荐的关键字
    @GET("ssm-app/api/app/post/query/recommendSearchWord")
    suspend fun getRecommendSearch(): BaseResponse<RecommendSearchResBean>

    //获取发布详情的状态
    @GET("ssm-app/api/app/post/query/postType")
    suspend fun getPostType(@Query("postId") postId: String): BaseResponse<String>

    //根据关键字展示历史的发现
    @POST("ssm-app/api/app/post/query/searchFeeds")
    suspend fun getSearchFeeds(@Body body: PostFeedListBody): BaseResponse<FeedListBean>

    //根据关键字展示历史的发现
    @POST("ssm-app/api/app/user/searchGlobalFeeds")
    suspend fun getSearchGlobalFeeds(@Body body: PostGlobalFeedRequestBody): BaseResponse<FeedGlobalResBean>

    //获取隐私协议
    @GET("ssm-app/api/app/user/privacy")
    suspend fun getPrivacy(): BaseResponse<PrivacyBeanResponse>

    //关注或取消关注某人
    @GET("ssm-app/api/app/user/follow")
    suspend fun getFollowUsers(
        @Query("followedUserId") id: Int,
        @Query("cancel") postId: Boolean,
    ): BaseResponse<String>

    //获取推荐用户的列表
    @GET("ssm-app/api/app/post/query/recommendUsers")
    suspend fun getRecommendUsers(): BaseResponse<FollowUsersListBean>

    /**
     * The Kotlin parameter keywords is sent as the term query key. The result is a list of strings
     * inside the envelope.
     */
    @GET("ssm-app/api/app/user/searchTerms")
    suspend fun searchTerms(
        @Query("term") keywords: String,
    ): BaseResponse<ArrayList<String>>

    //分页获取邀约动态列表
    @GET("ssm-app/api/app/inviteMoment/list")
    suspend fun getShowSelfList(@Query("postId") postId: String, @Query("pageNum") type: String, @Query("pageSize") page: String):
            BaseResponse<ShowSelfListPagBean>

    /**
     * The certifyId query selects which faceVerify result to read, and the outcome is returned as
     * a String.
     */
    @GET("ssm-app/api/app/faceVerify/queryResult")
    suspend fun getQueryResult(@Query("certifyId") certifyId: String): BaseResponse<String>

    /**
     * The Kotlin parameter is named certifyId, but it is sent as the orderNo query key, which
     * differs from the faceVerify variant above.
     */
    @GET("ssm-app/api/app/txFaceVerify/queryResult")
    suspend fun getTXQueryResult(@Query("orderNo") certifyId: String): BaseResponse<String>

    // 获取视频点赞信息
    @GET("ssm-app/api/app/post/detail")
    suspend fun getPostDetail(@Query("postId") postId: String, @Query("currUserId") currUserId: String?): BaseResponse<VideoDetailsBean>

    // 获取视频点赞信息
    @GET("ssm-app/api/app/post/detail")
    suspend fun getPostDetail(@Query("postId") postId: String, @Query("currUserId") currUserId: Int?): BaseResponse<PostDetailBean>

    /**
     * 获取附近的数据
     */
    @POST("ssm-app/api/app/post/query/lbsFeeds")
    suspend fun postLbsfeeds(@Body body: PostFeedListBody): BaseResponse<FeedListBean>

    //获取推荐数据
    @POST("ssm-app/api/app/post/query/recommendFeeds")
    suspend fun postFeedFlows(@Body body: PostFeedListBody): BaseResponse<FeedListBean>

    //获取关注数据
    @POST("ssm-app/api/app/post/query/followFeeds")
    suspend fun postFollowfeeds(@Body body: PostFeedListBody): BaseResponse<FeedListBean>

    //获取消息首页概览
    @GET("ssm-app/api/app/msg/overview")
    suspend fun postOverViewMessage(): BaseResponse<MessageHomeOverBean>

    //删除自己的帖子
    @GET("ssm-app/api/app/post/delete")
    suspend fun postDelete(@Query("postId") postId: String): BaseResponse<String>

    /**
     * Creates a post from the same PostFeed type that postFeedUpdate sends, but on the createV2
     * path and with a BaseResponse envelope.
     */
    @POST("ssm-app/api/app/post/createV2")
    suspend fun postFeedCreate(@Body body: PostFeed): BaseResponse<String>


    //读取帖子的评论详情
    @GET("ssm-app/api/app/comment/queryByCommentId")
    suspend fun queryByCommentId(
        @Query("commentId") commentId: Int,
        @Query("excludeCommentIds") body: String,
    ): BaseResponse<CommentListBean>


    /**
     * 获取点播签名
     */
    @POST("ssm-v/vod/sign")
    suspend fun getTxVodSign(): BaseResponse<String>

    /**
     * Only a page is sent: the parameter named type goes out as pageNum, and any page size is left
     * to the server.
     */
    @GET("ssm-app/api/app/user/fans")
    suspend fun fans(@Query("pageNum") type: Int): BaseResponse<FanListBean>

    /**
     * This is the fullest of the three friends overloads. The parameter type is sent as pageNum,
     * page as pageSize, and searchWord as a filter. A call with (Int, Int, String) resolves here.
     */
    @GET("ssm-app/api/app/user/friends")
    suspend fun friends(
        @Query("pageNum") type: Int,
        @Query("pageSize") page: Int,
        @Query("searchWord") searchWord: String,
    ): BaseResponse<FanListBean>

    /**
     * With a single Int argument, this overload sends only pageNum.
     */
    @GET("ssm-app/api/app/user/friends")
    suspend fun friends(
        @Query("pageNum") type: Int,
    ): BaseResponse<FanListBean>

    /**
     * A call with (Int, Boolean) resolves here and adds mutuallyFirstIf, sent as true or false, to
     * the page number.
     */
    @GET("ssm-app/api/app/user/friends")
    suspend fun friends(
        @Query("pageNum") type: Int,
        @Query("mutuallyFirstIf") mutuallyFirstIf: Boolean,
    ): BaseResponse<FanListBean>

    /**
     * Retrofit repeats the query key for each array element, so names = ["a", "b"] becomes
     * names=a&names=b. An empty array sends no names key and leaves only group.
     */
    @GET("ssm-app/api/cpt/dict/queryList")
    suspend fun queryList(
        @Query("names") names: Array<String>,
        @Query("group") group: String,
    ): BaseResponse<List<QueryListResponse>>

    /**
     * Reads the launch-page activity from the promotion service, with no parameters, inside the
     * nullable envelope.
     */
    @GET("ssm-promotion/api/sysActivity/launchPage")
    suspend fun getLaunchPage(): BaseResponseNullable<ActivityLaunchPageResp>

    /**
     * Although it ends a live session, this is a GET keyed by liveRecordDetailId, and its reply is
     * decoded as untyped Any.
     */
    @GET("ssm-live/api/live/room/playOver")
    suspend fun endLive(
        @Query("liveRecordDetailId") liveRecordDetailId: Int,
    ): BaseResponse<Any>

    /**
     * Shares the live interact path prefix with conditionIsOk and sends an InteractChatRequest
     * POST body.
     */
    @POST("ssm-live/api/live/interact/chat")
    suspend fun interactChat(@Body params: InteractChatRequest): BaseResponse<String>

    /**
     * Uses the same interact prefix with an InteractScoreRequest body, and the reply carries only
     * a String.
     */
    @POST("ssm-live/api/live/interact/score")
    suspend fun interactScore(@Body params: InteractScoreRequest): BaseResponse<String>
}
